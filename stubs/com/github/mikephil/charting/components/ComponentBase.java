/* Stand-in for MPAndroidChart (a chart renderer that is not served here): only what the pages call. */
package com.github.mikephil.charting.components;

public class ComponentBase {
    boolean enabled = true;
    int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
