/* Stand-in for JellyToggleButton (a toggle library not served here): a Switch with the texts and colours that Unit_Settings sets. */
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Unchecked shows the left text and background colour, checked the right ones.
 */
public class JellyToggleButton extends Switch {
    private int leftBackgroundColor, rightBackgroundColor;

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowText(true);
    }

    public void setLeftText(String text) {
        setTextOff(text);
    }

    public void setRightText(String text) {
        setTextOn(text);
    }

    public void setThumbColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setLeftBackgroundColor(int color) {
        leftBackgroundColor = color;
        setTrackColors();
    }

    public void setRightBackgroundColor(int color) {
        rightBackgroundColor = color;
        setTrackColors();
    }

    private void setTrackColors() {
        setTrackTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{rightBackgroundColor, leftBackgroundColor}));
    }
}
