/*
 * Checks the saved-calculations list on MainActivity. setUp empties the database, saves two EMI
 * inputs under the "Bank" key and builds the activity, so the list starts with exactly those two
 * rows, in the order they were saved. A tap must open LoanDetailsActivity1 filled from the tapped
 * row. A long press must remove one row, and clear must empty both the list and the database.
 */
package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvarel.personal.allabout.mr.loan.utils.DbHelper;
import com.dorvarel.personal.allabout.mr.loan.utils.EmiObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedCalculationsTest {
    private MainActivity saved;
    private ListView list;

    /**
     * Builds an EmiObject from amount, yearly interest and years with a fixed date, then stores
     * its encodeInput() form under "Bank", the key the list is read back with.
     */
    private static void save(double amount, double interest, int years) {
        EmiObject object = new EmiObject();
        object.setAmount(amount);
        object.setInterest(interest);
        object.setYear(years);
        object.setDate("01-12-2026");
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).InsertCalculation(object.encodeInput(), "Bank");
    }

    @Before
    public void setUp() {
        Device.afterSplash();
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).RemoveSavedCalculations();
        save(100000, 10, 2);
        save(250000, 8.5, 5);
        saved = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = saved.findViewById(R.id.saved_list);
    }

    @Test
    public void aTapOpensThatCalculationForEdit() throws Exception {
        // Row 1 is the second save; its 5 years are shown as 60 months.
        assertEquals("\u20B9 250000 @ Yearly 8.5% for 60 Months", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);

        assertEquals(1, MainActivity.choosedposition);
        Intent intent = Device.nextStarted(0);
        // The tapped position, 1, is kept in choosedposition, while the bundle's pos is expected
        // to be 0.
        assertEquals(0, intent.getBundleExtra("Bundle").getInt("pos"));
        LoanDetailsActivity1 details = Device.start(intent);
        // Idling the main looper runs the work the details screen posted before its fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The amount is a double and so reads "250000.0", while the int years read "5".
        assertEquals("250000.0", ((TextView) details.findViewById(R.id.amountET)).getText().toString());
        assertEquals("8.5", ((TextView) details.findViewById(R.id.interestET)).getText().toString());
        assertEquals("5", ((TextView) details.findViewById(R.id.yearET)).getText().toString());
        // 5937.5 is (250000 + 250000 × 8.5% × 5) / 60, that is 356250 / 60.
        assertEquals("5937.5", ((TextView) details.findViewById(R.id.monthlyEmiTV)).getText().toString());
        assertSame(null, MainActivity.object);
    }

    @Test
    public void longPressRemovesOneAndClearRemovesAll() {
        // Long-pressing row 0 drops the 100000 entry, which leaves the 250000 entry at index 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("\u20B9 250000 @ Yearly 8.5% for 60 Months", list.getAdapter().getItem(0));

        saved.findViewById(R.id.clear).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // Clear must also remove the stored "Bank" rows, not just empty the adapter.
        assertEquals(0, DbHelper.getInstance(saved).GetSavedCalculations("Bank").size());
    }
}
