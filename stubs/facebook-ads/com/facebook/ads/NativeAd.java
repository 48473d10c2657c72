// Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): there is no ad
// network, so every ad load fails and the app shows its own house ads instead.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    /**
     * Ignores the placement id, which the real NativeAd requests ads for.
     */
    public NativeAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** No ad network is reachable here: the load fails at once. */
    public void loadAd(LoadConfig config) {
        config.listener.onError(this, new AdError("No ad network"));
    }

    public static class LoadConfig {
        NativeAdListener listener;
    }

    public static class LoadConfigBuilder {
        private final LoadConfig config = new LoadConfig();

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return config;
        }
    }
}
