/*
 * Checks how screen changes pass through the house full-screen ad and what the ad area shows.
 * setUp resets the shared static state with Device.afterSplash, so each test starts with no
 * promoted apps. It then sets the quiz link and builds the home screen. Device.nextStarted(0)
 * idles the main looper once and returns the next started intent, or null if there is none.
 */
package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.dorvarel.personal.allabout.mr.loan.network.SDKFullScreenAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private FirstActivity home;

    @Before
    public void setUp() {
        Device.afterSplash();
        // The third test expects this exact link in the intent that the ad area's image opens.
        Splash.appPreferance.setQureca_add("https://quiz.example.com/play");
        home = Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void withoutAppsNavigationGoesStraightOn() throws Exception {
        home.findViewById(R.id.loan_guide).performClick();

        assertEquals(LoanGuideActivity.class.getName(), Device.nextStarted(0).getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void withAppsTheHouseAdGoesOnOnceAfterCloseOrBack() throws Exception {
        // One promoted app is enough for FullScreenClass to show the ad instead of starting the
        // screen at once.
        Glob.modelclsList.add(new Modelcls("1", "EMI Planner", "com.example.emiplanner", "", "", "", ""));

        home.findViewById(R.id.emi_calculator).performClick();
        SDKFullScreenAds ad = (SDKFullScreenAds) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Nothing may start while the ad is still showing.
        assertNull(Device.nextStarted(0));
        ad.findViewById(R.id.ImgClose).performClick();
        // Close followed by back must still start the screen only once; the null check below
        // proves there was no second start.
        ad.onBackPressed();
        assertFalse(ad.isShowing());
        assertEquals(Category_CalculaterActivity.class.getName(), Device.nextStarted(0).getComponent().getClassName());
        assertNull(Device.nextStarted(0));

        // Back alone, without the close button, also goes on to the chosen screen.
        home.findViewById(R.id.saved_calculations).performClick();
        ((SDKFullScreenAds) ShadowDialog.getLatestDialog()).onBackPressed();
        assertEquals(MainActivity.class.getName(), Device.nextStarted(0).getComponent().getClassName());
    }

    @Test
    public void theAdAreaShowsTheHouseAdThatOpensTheQuizLink() throws Exception {
        ViewGroup adView = home.findViewById(R.id.ad_view);
        adView.findViewById(R.id.native_imge).performClick();

        Intent link = Device.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://quiz.example.com/play"), link.getData());
    }
}
