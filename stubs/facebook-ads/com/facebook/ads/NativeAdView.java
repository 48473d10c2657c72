// Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): there is no ad
// network, so every ad load fails and the app shows its own house ads instead.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type { HEIGHT_300 }

    /** Never reached, as no ad loads; an empty view. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new View(context);
    }
}
