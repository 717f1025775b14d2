// Stand-in for MPAndroidChart's YAxis: the left or right value axis; without a fixed minimum or
// maximum it leaves 10% of the data range free below and above.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT,
    }

    private final AxisDependency mAxisDependency;
    private boolean mDrawTopYLabelEntryIfSingle = false;
    private final float mSpacePercent = 10f;

    public YAxis(AxisDependency axisDependency) {
        mAxisDependency = axisDependency;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        mSpaceMin = range / 100f * mSpacePercent;
        mSpaceMax = range / 100f * mSpacePercent;
        super.calculate(dataMin, dataMax);
    }

    public boolean isDrawBottomYLabelEntryEnabled() {
        return true;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return true;
    }

    /**
     * When set, the top label is left out if there are more than two labels.
     */
    public void setDrawTopYLabelEntryIfSingle(boolean enabled) {
        mDrawTopYLabelEntryIfSingle = enabled;
    }

    public boolean isDrawTopYLabelEntryIfSingleEnabled() {
        return mDrawTopYLabelEntryIfSingle;
    }

    public float getLabelXOffset() {
        return 0f;
    }
}
