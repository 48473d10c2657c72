/*
 * Requests a native ad for the banner placement id held in Splash.appPreferance as soon as it is
 * constructed, so creating one is enough to fill the area. On success the area is emptied and the
 * rendered ad put in. On error NativeClass.sdkNative gets the same activity and layout.
 */
package com.dorvarel.personal.allabout.mr.loan.network;

import android.app.Activity;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.dorvarel.personal.allabout.mr.loan.Splash;

/**
 * Banner-sized twin of NativeClass: loads the native banner placement into the given layout and,
 * if that load fails, falls back to NativeClass.sdkNative.
 */
public class NativeBanner {
    private static final String TAG = "NativeBanner";
    /**
     * Kept in a field so the listener can render this same ad once it has loaded.
     */
    private NativeAd nativeAd;

    public NativeBanner(final Activity activity, final LinearLayout ad_view) {
        nativeAd = new NativeAd(activity, Splash.appPreferance.getFB_native_banner());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native banner failed to load: " + adError.getErrorMessage());
                NativeClass.sdkNative(activity, ad_view);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Clearing first means the rendered ad replaces whatever the layout held, rather
                // than stacking below it.
                ad_view.removeAllViews();
                ad_view.addView(NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300));
            }
        }).build());
    }
}
