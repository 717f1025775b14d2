// Stand-in for MPAndroidChart's ComponentBase: the enabled flag, offsets and text style shared by
// axes, legend and description. Offsets and text size are given in dp and kept in pixels.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected Typeface mTypeface = null;
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float xOffsetDp) {
        mXOffset = Utils.convertDpToPixel(xOffsetDp);
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffsetDp) {
        mYOffset = Utils.convertDpToPixel(yOffsetDp);
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * MPAndroidChart clamps the size to 6..24 dp before converting; this stub converts any value
     * as given.
     */
    public void setTextSize(float sizeDp) {
        mTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
