/*
 * Drives the loan guide screen under Robolectric. Clicking each loan-kind tile must open a
 * Loan_text_Activity showing that kind's title, picture and paragraph. The promo tiles branch on
 * KeyPlace.add_status: "1" opens the quiz link and "0" shows an ad dialog.
 */
package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoanGuideTest {
    private LoanGuideActivity guide;

    @Before
    public void setUp() {
        Device.afterSplash();
        // setup() takes the activity through create, start and resume, so its tiles can take
        // clicks.
        guide = Robolectric.buildActivity(LoanGuideActivity.class).setup().get();
    }

    @Test
    public void eachKindOpensItsTitlePictureAndParagraph() throws Exception {
        // The four arrays are parallel: index i of each belongs to the same tile, so the car tile
        // must show the title "Vehicle Loan".
        int[] kinds = {R.id.llPersonalLoan, R.id.llHomeLoan, R.id.llBusinessLoan, R.id.llCarLoan, R.id.llEducationLoan, R.id.llGoldLoan};
        String[] titles = {"Personal Loan", "Home Loan", "Business Loan", "Vehicle Loan", "Education Loan", "Gold Loan"};
        int[] pictures = {R.drawable.personal, R.drawable.home, R.drawable.business, R.drawable.car, R.drawable.education, R.drawable.gold};
        int[] paragraphs = {R.string.personal_loan_paragraph, R.string.home_loan_paragraph, R.string.business_loan_paragraph,
                R.string.car_loan_paragraph, R.string.education_loan_paragraph, R.string.gold_loan_paragraph};
        for (int i = 0; i < kinds.length; i++) {
            guide.findViewById(kinds[i]).performClick();
            // Each pass checks the text screen that this pass's click started.
            Loan_text_Activity text = Device.handOn();

            assertEquals(titles[i], ((TextView) text.findViewById(R.id.header_loan)).getText().toString());
            // The shadow reports the drawable resource the image was created from, so the picture
            // is checked by resource id.
            assertEquals(pictures[i], shadowOf(((ImageView) text.findViewById(R.id.imagemain)).getDrawable()).getCreatedFromResId());
            assertEquals(text.getString(paragraphs[i]), ((TextView) text.findViewById(R.id.tvmain)).getText().toString());
            // backclick must finish the text screen before the loop clicks the next tile on the
            // same guide.
            text.backclick(null);
            assertTrue(text.isFinishing());
        }
    }

    @Test
    public void promoTileOpensTheQuizLinkWhenStatusIsOne() throws Exception {
        // add_status is a static field, so each promo test sets its own value.
        KeyPlace.add_status = "1";
        Splash.appPreferance.setQureca_add("https://quiz.example.com/play");
        guide.findViewById(R.id.prize_win).performClick();

        Intent link = Device.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://quiz.example.com/play"), link.getData());
    }

    @Test
    public void promoTileShowsTheAdDialogWhenStatusIsZero() {
        KeyPlace.add_status = "0";
        // With status "0", this tile opens a dialog rather than starting an activity.
        guide.findViewById(R.id.ipl_quiz).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ViewGroup) dialog.findViewById(R.id.ad_view)).findViewById(R.id.native_imge));
        // btnNo must dismiss the dialog.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
    }
}
