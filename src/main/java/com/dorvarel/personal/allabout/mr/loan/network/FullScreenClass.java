package com.dorvarel.personal.allabout.mr.loan.network;

import android.app.Activity;
import android.content.Intent;

import com.dorvarel.personal.allabout.mr.loan.Glob;

/**
 * Goes on to the given intent: at once when there are no promoted apps, otherwise after the house
 * full-screen ad is closed with its button or the back key.
 */
public class FullScreenClass {
    /**
     * This is static so the ad's dialog can start it after closing. A later call replaces it, so
     * only the latest navigation is kept.
     */
    public static Intent transfer_intent;

    public FullScreenClass(Activity activity, Intent intent) {
        transfer_intent = intent;
        // With no promoted apps there is no ad, so the next screen starts at once.
        if (Glob.modelclsList.isEmpty()) {
            activity.startActivity(intent);
            return;
        }
        final SDKFullScreenAds ads = new SDKFullScreenAds(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Closing goes the same way as the back key: dismiss, then start transfer_intent once.
        ads.setOnCloseListener(new SDKFullScreenAds.OnCloseListener() {
            @Override
            public void onAdsCloseClick() {
                ads.onBackPressed();
            }
        });
        ads.show();
    }
}
