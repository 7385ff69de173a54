/* Stand-in for MPAndroidChart (a chart renderer that is not served here): only what the pages call. */
package com.github.mikephil.charting.components;

/**
 * These switches only take effect in the real renderer.
 */
public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
