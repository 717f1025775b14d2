// Stand-in for Google Maps' Marker: a marker placed on the map, as its options gave it.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return mOptions.getIcon();
    }
}
