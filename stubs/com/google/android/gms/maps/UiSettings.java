// Stand-in for Google Maps' UiSettings: the map's UI switches the app sets.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mMapToolbarEnabled = true;

    public boolean isMapToolbarEnabled() {
        return mMapToolbarEnabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mMapToolbarEnabled = enabled;
    }
}
