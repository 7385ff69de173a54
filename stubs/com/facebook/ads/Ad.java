/* Stand-in for the Facebook Audience Network SDK (an ad service, not served here): only what the pages call. */
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
