/*
 * Fills a given LinearLayout with a native ad as soon as the object is built. The constructor
 * calls AdMost_Native, which loads a com.facebook.ads NativeAd using the placement ID from
 * Splash.appPreferance. If the load succeeds, the listener renders the ad into a fixed-height
 * template and swaps it into the layout. If the load fails, it falls back to the static sdkNative.
 * sdkNative inflates a local layout whose image opens the preference-stored URL in a Custom Tab.
 * sdkNative takes any ViewGroup, so it can also be called on its own without loading an SDK ad.
 */
package com.dorvarel.personal.allabout.mr.loan.network;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.dorvarel.personal.allabout.mr.loan.R;
import com.dorvarel.personal.allabout.mr.loan.Splash;

public class NativeClass {
    public static int sdkpos;
    private static final String TAG = "NativeClass";
    /**
     * Kept as a field because the listener's onAdLoaded reads this field, not its own argument,
     * when rendering; calling AdMost_Native again replaces the ad that a pending listener will
     * render.
     */
    private NativeAd nativeAd;
    Activity activity;

    /**
     * Loading starts here, so callers only construct the object and never call AdMost_Native
     * themselves.
     */
    public NativeClass(Activity activity, LinearLayout ad_view) {
        this.activity = activity;
        AdMost_Native(activity, ad_view);
    }

    public void AdMost_Native(final Activity mcontext, final LinearLayout relativeLayout) {
        nativeAd = new NativeAd(mcontext, Splash.appPreferance.getFB_native());

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                // Any load error replaces the container's contents with the local placeholder.
                sdkNative(mcontext, relativeLayout);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");

                // Renders the loaded ad into the SDK's fixed-height template, sized by HEIGHT_300.
                View adView = NativeAdView.render(mcontext, nativeAd, NativeAdView.Type.HEIGHT_300);

                // Clears the container first so a previous ad or fallback is replaced rather than
                // stacked beside the new view.
                relativeLayout.removeAllViews();
                relativeLayout.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

    }


    public static void sdkNative(final Context context, ViewGroup relativeLayout) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params;
        // the view is added only below, after the container is cleared.
        View adView = LayoutInflater.from(context).inflate(R.layout.sdk_large_native_ads, relativeLayout, false);
        ImageView imageView = adView.findViewById(R.id.native_imge);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.g2));
                CustomTabsIntent customTabsIntent = intentBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                // The URL is read from preferences at click time, so a value changed after the
                // view was built still applies.
                customTabsIntent.launchUrl(context, Uri.parse(Splash.appPreferance.getQureca_add()));
            }
        });
        relativeLayout.removeAllViews();
        relativeLayout.addView(adView);
    }

}
