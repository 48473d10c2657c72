// Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): there is no ad
// network, so every ad load fails and the app shows its own house ads instead.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing in this stub, whereas the real call initializes the Audience Network SDK.
     */
    public static void initialize(Context context) {
    }
}
