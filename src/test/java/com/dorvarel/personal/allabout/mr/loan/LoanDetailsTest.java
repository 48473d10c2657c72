/*
 * Exercises LoanDetailsActivity1 for Personal Loan, opened with pos 0. It covers the flat-rate
 * calculator with save, share and reset, the solver modes chosen by radio buttons, the schedule
 * report, reopening a saved entry, and the rules screens. setUp clears the stored calculations so
 * counts start at zero, and one test calls it again to reopen the screen in edit mode. Helpers
 * fill fields by id and press calculate; shown reads a view's text unchanged, grouping commas
 * included.
 */
package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorvarel.personal.allabout.mr.loan.utils.DbHelper;
import com.dorvarel.personal.allabout.mr.loan.utils.EmiObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoanDetailsTest {
    private LoanDetailsActivity1 details;

    @Before
    public void setUp() {
        Device.afterSplash();
        // Removing stored calculations first makes the counts asserted below start from zero.
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).RemoveSavedCalculations();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", 0);
        // The index rides in a nested Bundle under "Bundle", the same shape FirstActivity sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanDetailsActivity1.class).putExtra("Bundle", bundle);
        details = Robolectric.buildActivity(LoanDetailsActivity1.class, intent).setup().get();
    }

    private void calculate(String amount, String rate, String years) {
        ((EditText) details.findViewById(R.id.amountET)).setText(amount);
        ((EditText) details.findViewById(R.id.interestET)).setText(rate);
        ((EditText) details.findViewById(R.id.yearET)).setText(years);
        details.findViewById(R.id.calculatebutton).performClick();
    }

    private void type(int id, String text) {
        ((EditText) details.findViewById(id)).setText(text);
    }

    /**
     * Picks the unknown with its radio, fills the listed fields in order, then presses calculate.
     * texts needs at least as many entries as fields.
     */
    private void solve(int radio, int[] fields, String... texts) {
        details.findViewById(radio).performClick();
        for (int i = 0; i < fields.length; i++) {
            type(fields[i], texts[i]);
        }
        details.findViewById(R.id.calculatebutton).performClick();
    }

    private String shown(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatesTheFlatEmiThenSavesAndSharesIt() throws Exception {
        assertEquals("Personal Loan", shown(R.id.app_name));
        // Flat rate: interest = 100000 × 10% × 2 = 20000, total 120000, spread over 24 months
        // gives 5000 a month.
        calculate("100000", "10", "2");
        assertEquals("5000", shown(R.id.monthlyEmiTV));
        assertEquals("20000", shown(R.id.totalinterestTV));
        assertEquals("120000", shown(R.id.totalamountTV));

        // Save stores one entry under "Bank"; only the leading part of that entry is checked.
        details.findViewById(R.id.savebutton).performClick();
        List<String> saved = DbHelper.getInstance(details).GetSavedCalculations("Bank");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).startsWith("100000.0:10.0:0:2:0:5000.0:3:0:"));

        details.findViewById(R.id.sharebutton).performClick();
        // The share text uses grouping and two decimals, unlike the plain numbers on screen, and
        // has two spaces after "EMI =".
        String text = Device.nextStarted(0).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Term = 2 Year(s) 0 Month(s)") && text.contains("EMI =  \u20B9 5,000.00")
                && text.contains("Total Interest = \u20B9 20,000.00"));

        details.findViewById(R.id.resetbutton).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.result_layout).getVisibility());
        // The extra 6 months count in the term: 50000 × 12% × 1.5 = 9000 interest, and 59000 over
        // 18 months gives 3277.78.
        type(R.id.monthET, "6");
        calculate("50000", "12", "1");
        assertEquals("3277.78", shown(R.id.monthlyEmiTV));
        // Save and share must be visible again after the second calculation.
        assertTrue(details.findViewById(R.id.savebutton).isShown() && details.findViewById(R.id.sharebutton).isShown());
    }

    @Test
    public void periodAmountAndInterestSolveSaveReopenAndShowTheirSchedule() throws Exception {
        // Solving the term: 8884.88 a month at 12% clears 100000 in 12 payments, shown as 1 year 0
        // months.
        solve(R.id.yearradio, new int[]{R.id.amountET, R.id.interestET, R.id.emiET}, "100000", "12", "8884.88");
        // The checked radio marks the unknown. Its field is disabled while the input fields stay
        // editable.
        assertTrue(((RadioButton) details.findViewById(R.id.yearradio)).isChecked() && !((RadioButton) details.findViewById(R.id.emiradio)).isChecked());
        assertTrue(!details.findViewById(R.id.yearET).isEnabled() && details.findViewById(R.id.emiET).isEnabled());
        assertEquals("1 0", shown(R.id.yearET) + " " + shown(R.id.monthET));
        assertEquals("\u20B9 6,618.54", shown(R.id.totalinterestTV));

        assertTrue(details.findViewById(R.id.detailsbutton).isShown());
        details.findViewById(R.id.detailsbutton).performClick();
        ReportActivity report = Device.handOn();
        List<String> texts = Device.texts(report.getWindow().getDecorView());
        // Title and date, then four cells per row: the year table's header and one year, then the
        // month table's header and 12 months, 62 texts in all. Device.texts skips empty cells, so
        // an empty cell would change this count.
        assertEquals(2 + (2 + 13) * 4, texts.size());
        // Index 6 is the first cell of the first year row.
        assertEquals(Arrays.asList("Personal Loan", "Start Date: " + shown(R.id.dateET), "Year", "Principal Paid (\u20B9)",
                "Interest Paid (\u20B9)", "Year End Balance (\u20B9)", "1"), texts.subList(0, 7));
        // Texts 10 to 14 are the month header row and the first month's number.
        assertEquals(Arrays.asList("Month", "Principal Paid (\u20B9)", "Interest Paid (\u20B9)", "Month End Balance (\u20B9)", "1"), texts.subList(10, 15));
        // Text 58 = 2 + 14 × 4 starts the fifteenth row, which is the last month.
        assertEquals("12", texts.get(58));

        // Solving the amount from the rounded EMI: 8884.88 × (1 − 1.01^−12) / 0.01 ≈ 100000.01, a
        // cent above the original.
        solve(R.id.amountradio, new int[]{R.id.emiET, R.id.interestET, R.id.yearET}, "8884.88", "12", "1");
        assertEquals("100000.01", shown(R.id.amountET));
        assertTrue(shown(R.id.totalinterestTV).startsWith("\u20B9 6,618.5"));
        // Solving the rate from the same figures gives back 12.
        solve(R.id.interestradio, new int[]{R.id.amountET, R.id.emiET, R.id.yearET}, "100000", "8884.88", "1");
        assertEquals("12", shown(R.id.interestET));
        assertTrue(shown(R.id.totalinterestTV).startsWith("\u20B9 6,618.5"));

        // The three solves saved themselves with no save click. Index 1 is the amount solve, as
        // the reopen below shows.
        List<String> saved = DbHelper.getInstance(details).GetSavedCalculations("Bank");
        assertEquals(3, saved.size());
        assertTrue(saved.get(0).startsWith("100000.0:12.0:0:0:12:8884.88:2:0:"));
        // Sets edit mode the way MainActivity's item click does: the parsed entry goes in object
        // and the calculator in choosedposition.
        MainActivity.object = new EmiObject();
        MainActivity.object.parseHistoryString(saved.get(1));
        MainActivity.choosedposition = 1;
        // setUp clears the store again, but the entry is already parsed into object, and the new
        // details screen picks up the static fields. The idle lets work posted during its creation
        // finish before the checks.
        setUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) details.findViewById(R.id.amountradio)).isChecked() && !details.findViewById(R.id.amountET).isEnabled());
        assertEquals("100000.01", shown(R.id.amountET));

        // The EMI solve shows the extra result block but no schedule button.
        solve(R.id.emiradio, new int[]{R.id.amountET, R.id.interestET, R.id.yearET}, "100000", "10", "2");
        assertTrue(details.findViewById(R.id.result_extra).isShown() && !details.findViewById(R.id.detailsbutton).isShown());

        // The payment that clears the balance counts: 22 payments leave 2,113 owing.
        solve(R.id.yearradio, new int[]{R.id.amountET, R.id.interestET, R.id.emiET}, "100000", "12", "5000");
        assertEquals("1 11", shown(R.id.yearET) + " " + shown(R.id.monthET));
    }

    @Test
    public void solversFlagEmptyFieldsAndEmisThatNoRateGives() {
        // The EMI field is left empty, so the term solve puts an error on it instead of
        // calculating.
        solve(R.id.yearradio, new int[]{R.id.amountET, R.id.interestET}, "100000", "12");
        assertEquals("Enter the EMI amount", ((EditText) details.findViewById(R.id.emiET)).getError());
        solve(R.id.amountradio, new int[]{R.id.emiET, R.id.yearET}, "5000", "1");
        assertEquals("Enter the Interest Rate", ((EditText) details.findViewById(R.id.interestET)).getError());

        // 12 × 5000 = 60000 is less than 100000, so no non-negative rate repays the loan: a dialog
        // shows and the results stay hidden.
        solve(R.id.interestradio, new int[]{R.id.amountET, R.id.emiET, R.id.yearET}, "100000", "5000", "1");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, details.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void emptyFieldToasts() {
        // In flat mode an empty rate gives a toast, not a field error; the toast text is matched
        // exactly, trailing space included.
        calculate("100000", "", "2");

        assertEquals("Empty Text Field Enter Data ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.result_layout).getVisibility());
    }

    @Test
    public void rulesAndGetMoneyShowTheLoansIconAndApplyGoesBack() throws Exception {
        // Controls, titles and texts are paired by index; get_money must lead to the screen with
        // get_money_text, the text CheckProgressActivity sets.
        int[] controls = {R.id.view_rules, R.id.get_money};
        String[] titles = {"Loan Rules", "Get Money"};
        int[] texts = {R.string.rules_text, R.string.get_money_text};
        for (int i = 0; i < controls.length; i++) {
            details.findViewById(controls[i]).performClick();
            TermsConditionActivity screen = Device.handOn();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals(screen.getString(texts[i]), ((TextView) screen.findViewById(R.id.tvmain)).getText().toString());
            // Both screens must show the icon of the loan the details screen was opened for, which
            // is personal at pos 0.
            assertEquals(R.drawable.personal, shadowOf(((ImageView) screen.findViewById(R.id.app_icon)).getDrawable()).getCreatedFromResId());
        }

        // Apply opens a dialog whose OK button must close it and finish the details screen.
        details.findViewById(R.id.apply_loan).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bttn_ok).performClick();
        assertTrue(!dialog.isShowing() && details.isFinishing());
    }
}
