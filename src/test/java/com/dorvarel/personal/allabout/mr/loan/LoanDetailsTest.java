package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorvarel.personal.allabout.mr.loan.utils.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {
    private LoanDetailsActivity1 details;

    @Before
    public void setUp() {
        Device.afterSplash();
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).RemoveSavedCalculations();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity1.class).putExtra("Bundle", bundle);
        details = Robolectric.buildActivity(LoanDetailsActivity1.class, intent).setup().get();
    }

    private void calculate(String amount, String rate, String years) {
        ((EditText) details.findViewById(R.id.amountET)).setText(amount);
        ((EditText) details.findViewById(R.id.interestET)).setText(rate);
        ((EditText) details.findViewById(R.id.yearET)).setText(years);
        details.findViewById(R.id.calculatebutton).performClick();
    }

    private String shown(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatesTheFlatEmiThenSavesAndSharesIt() throws Exception {
        assertEquals("Personal Loan", shown(R.id.app_name));
        calculate("100000", "10", "2");
        assertEquals("5000", shown(R.id.monthlyEmiTV));
        assertEquals("20000", shown(R.id.totalinterestTV));
        assertEquals("120000", shown(R.id.totalamountTV));

        details.findViewById(R.id.savebutton).performClick();
        List<String> saved = DbHelper.getInstance(details).GetSavedCalculations("Bank");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).startsWith("100000.0:10.0:0:2:0:5000.0:3:0:"));

        details.findViewById(R.id.sharebutton).performClick();
        String text = Device.nextStarted(0).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Term = 2 Year(s) 0 Month(s)") && text.contains("EMI =  \u20B9 5,000.00")
                && text.contains("Total Interest = \u20B9 20,000.00"));

        details.findViewById(R.id.resetbutton).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.result_layout).getVisibility());
        calculate("50000", "12", "1");
        assertEquals("4666.67", shown(R.id.monthlyEmiTV));
        assertTrue(details.findViewById(R.id.savebutton).isShown() && details.findViewById(R.id.sharebutton).isShown());
    }

    @Test
    public void emptyFieldToasts() {
        calculate("100000", "", "2");

        assertEquals("Empty Text Field Enter Data ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void rulesAndGetMoneyShowTheLoansIconAndApplyGoesBack() throws Exception {
        int[] controls = {R.id.view_rules, R.id.get_money};
        String[] titles = {"Loan Rules", "Get Money"};
        int[] texts = {R.string.rules_text, R.string.get_money_text};
        for (int i = 0; i < controls.length; i++) {
            details.findViewById(controls[i]).performClick();
            TermsConditionActivity screen = Device.handOn();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(screen.getString(texts[i]), ((TextView) screen.findViewById(R.id.tvmain)).getText().toString());
            assertEquals(R.drawable.personal, shadowOf(((ImageView) screen.findViewById(R.id.app_icon)).getDrawable()).getCreatedFromResId());
        }

        details.findViewById(R.id.apply_loan).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bttn_ok).performClick();
        assertTrue(!dialog.isShowing() && details.isFinishing());
    }
}
