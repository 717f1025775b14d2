// Stand-in for MPAndroidChart's Legend: a row of entries (custom ones, or else one per labelled
// data set) and where the chart draws it. MAX_LEFT starts at the view's left edge rather than the
// content's; TOP_CENTERED centres it in the space above the content.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE,
        EMPTY,
        DEFAULT,
        SQUARE,
        CIRCLE,
    }

    public enum LegendHorizontalAlignment {
        MAX_LEFT,
        LEFT,
        CENTER,
        RIGHT,
    }

    public enum LegendVerticalAlignment {
        TOP,
        TOP_CENTERED,
        CENTER,
        BOTTOM,
    }

    private LegendEntry[] mCustomEntries;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setCustom(LegendEntry[] entries) {
        mCustomEntries = entries;
    }

    public LegendEntry[] getCustomEntries() {
        return mCustomEntries;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }
}
