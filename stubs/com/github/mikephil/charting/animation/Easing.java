/* Stand-in for MPAndroidChart (a chart renderer that is not served here): only what the pages call. */
package com.github.mikephil.charting.animation;

public class Easing {
    public static final Easing EaseInCubic = new Easing();
}
