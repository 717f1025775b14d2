// Stand-in for MPAndroidChart's Description: a text the chart draws in the bottom right corner of
// its content when enabled and not empty.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String mText = "";

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
