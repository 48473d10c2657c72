/*
 * Drives EMICalculaterActivity the way a user reaches it, from the category screen, with
 * Device.handOn starting the intent the click produced. afterSplash leaves no promoted apps, so
 * each click starts its screen at once and a single idle finds the intent. Results are read as
 * on-screen text, including the rupee sign and the two decimals the formatter adds.
 */
package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EmiCalculatorTest {
    private Category_CalculaterActivity categories;

    @Before
    public void setUp() {
        Device.afterSplash();
        categories = Robolectric.buildActivity(Category_CalculaterActivity.class).setup().get();
    }

    private EMICalculaterActivity calculate(String amount, String rate, String years) throws Exception {
        // Home is just one category for the helper; calculate does not use the "bus" extra, so the
        // numbers are the same for every category.
        categories.findViewById(R.id.home_btn).performClick();
        EMICalculaterActivity calculator = Device.handOn();
        ((EditText) calculator.findViewById(R.id.amountET)).setText(amount);
        ((EditText) calculator.findViewById(R.id.interestET)).setText(rate);
        ((EditText) calculator.findViewById(R.id.yearET)).setText(years);
        calculator.findViewById(R.id.calculatebutton).performClick();
        return calculator;
    }

    private static String shown(View screen, int id) {
        // Grouping differs between Android's ICU and the JVM's DecimalFormat: compare without it.
        return ((TextView) screen.findViewById(id)).getText().toString().replace(",", "");
    }

    @Test
    public void eachCategoryOpensTheCalculatorWithItsName() throws Exception {
        // Buttons and names are paired by index. Each name must arrive as the "bus" extra and
        // appear in the title.
        int[] buttons = {R.id.bus_cal, R.id.edu_btn, R.id.home_btn, R.id.instant_btn, R.id.other_btn, R.id.vehicle_btn, R.id.personal_id};
        String[] names = {"Business", "Education", "Home", "Instant", "Other", "Vehicle", "Personal"};
        for (int i = 0; i < buttons.length; i++) {
            categories.findViewById(buttons[i]).performClick();
            Intent intent = Device.nextStarted(0);
            assertEquals(names[i], intent.getStringExtra("bus"));
            EMICalculaterActivity calculator = Device.start(intent);
            assertEquals(names[i] + " Loan EMI", ((TextView) calculator.findViewById(R.id.tvTitle)).getText().toString());
        }
    }

    @Test
    public void calculatesTheReducingBalanceEmi() throws Exception {
        // 10 percent over 2 years is 24 payments at 10 / 1200 a month: EMI ≈ 4614.49, total 24 ×
        // EMI ≈ 110747.82, interest 10747.82.
        View screen = calculate("100000", "10", "2").getWindow().getDecorView();

        assertEquals("\u20B9 4614.49", shown(screen, R.id.monthlyEmiTV));
        assertEquals("\u20B9 10747.82", shown(screen, R.id.totalinterestTV));
        assertEquals("\u20B9 110747.82", shown(screen, R.id.totalamountTV));
        // The EMI is linear in the amount, so 100 times the amount gives 100 times the total. This
        // shows the cents that the smaller case rounds away.
        screen = calculate("10000000", "10", "2").getWindow().getDecorView();
        assertEquals("\u20B9 11074782.32", shown(screen, R.id.totalamountTV));
    }

    @Test
    public void emptyAmountWarns() throws Exception {
        // An empty amount must end in the alert, with the results still hidden.
        EMICalculaterActivity calculator = calculate("", "10", "2");

        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals(View.GONE, calculator.findViewById(R.id.result_layout).getVisibility());
    }
}
