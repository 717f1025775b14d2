// Stand-in for play-services-location's LocationAvailability: whether a fix can be had now.
package com.google.android.gms.location;

public final class LocationAvailability {

    private final boolean mAvailable;

    LocationAvailability(boolean available) {
        mAvailable = available;
    }

    public boolean isLocationAvailable() {
        return mAvailable;
    }
}
