package com.dorvarel.personal.allabout.mr.loan;

/**
 * How the money is paid out once the loan is approved, shown like the rules with the loan's icon.
 */
public class CheckProgressActivity extends TermsConditionActivity {

    /**
     * Only the text differs from the rules screen; the icon, title and back control come from
     * TermsConditionActivity.
     */
    @Override
    protected int textId() {
        return R.string.get_money_text;
    }
}
