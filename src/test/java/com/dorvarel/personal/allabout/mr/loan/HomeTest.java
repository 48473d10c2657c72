/*
 * Checks the home screen's navigation with no promoted apps, so each tap starts its screen at once
 * and nextStarted(0) can pick it up. The loan list must hold ModelList's six entries, and a tap
 * passes its index to the details screen.
 */
package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private FirstActivity home;

    @Before
    public void setUp() {
        Device.afterSplash();
        home = Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void aLoanTapOpensThatLoansDetails() throws Exception {
        ListView loans = home.findViewById(R.id.loan_list);
        assertEquals(6, loans.getAdapter().getCount());
        // Position 3 is Vehicle Loan in ModelList's order; the details screen must find that name
        // from the index alone.
        loans.performItemClick(null, 3, 3);

        Intent intent = Device.nextStarted(0);
        assertEquals(3, intent.getBundleExtra("Bundle").getInt("pos"));
        LoanDetailsActivity1 details = Device.start(intent);
        assertEquals("Vehicle Loan", ((TextView) details.findViewById(R.id.app_name)).getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // Entries and screens are paired by index.
        int[] entries = {R.id.loan_guide, R.id.emi_calculator, R.id.saved_calculations};
        Class<?>[] screens = {LoanGuideActivity.class, Category_CalculaterActivity.class, MainActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Device.nextStarted(0).getComponent().getClassName());
        }
    }
}
