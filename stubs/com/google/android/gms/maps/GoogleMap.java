// Stand-in for Google Maps' GoogleMap: keeps the markers added to it (until clear), the last camera
// update and the padding; nothing is drawn.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> mMarkers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private final int[] mPadding = new int[4];
    private CameraUpdate mCameraUpdate;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public void clear() {
        mMarkers.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(mMarkers);
    }

    /**
     * Only records the update for getCameraUpdate, unlike Google Maps, which moves the camera to
     * fit the bounds.
     */
    public void animateCamera(CameraUpdate update) {
        mCameraUpdate = update;
    }

    public CameraUpdate getCameraUpdate() {
        return mCameraUpdate;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }
}
