// Stand-in for Facebook Audience Network (an ad service that is not rebuilt here): there is no ad
// network, so every ad load fails and the app shows its own house ads instead.
package com.facebook.ads;

public interface Ad {
}
