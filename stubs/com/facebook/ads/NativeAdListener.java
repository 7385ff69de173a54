/* Stand-in for the Facebook Audience Network SDK (an ad service, not served here): only what the pages call. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
