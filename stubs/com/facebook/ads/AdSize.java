/* Stand-in for the Facebook Audience Network SDK (an ad service, not served here): only what the pages call. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
