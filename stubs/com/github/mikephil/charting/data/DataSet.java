// Stand-in for MPAndroidChart's DataSet: a labelled list of entries sorted by x, with its
// colours, its min/max and look-up of the entry nearest to an x value.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    public enum Rounding {
        UP,
        DOWN,
        CLOSEST,
    }

    protected List<T> mEntries;
    protected String mLabel;
    protected int mColor = Color.rgb(140, 234, 255);
    protected int mHighLightColor = Color.rgb(255, 187, 115);
    protected boolean mDrawValues = true;
    protected boolean mVisible = true;
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
        calcMinMax();
    }

    protected void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
    }

    public List<T> getEntries() {
        return mEntries;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /**
     * Binary search over the x-sorted entries: DOWN gives the last entry at or before xValue, UP the
     * first at or after it, CLOSEST the nearest; out of range it gives the first or last entry.
     */
    @Override
    public int getEntryIndex(float xValue, Rounding rounding) {
        int low = 0;
        int high = mEntries.size() - 1;
        if (high < 0) {
            return -1;
        }
        while (low < high) {
            int mid = (low + high) / 2;
            if (mEntries.get(mid).getX() < xValue) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        // low is now the first entry with x >= xValue, or the last entry
        float x = mEntries.get(low).getX();
        if (x == xValue) {
            return low;
        }
        switch (rounding) {
            case DOWN:
                return x > xValue && low > 0 ? low - 1 : low;
            case UP:
                return low;
            default:
                if (x > xValue && low > 0 && xValue - mEntries.get(low - 1).getX() < x - xValue) {
                    return low - 1;
                }
                return low;
        }
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isVisible() {
        return mVisible;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
