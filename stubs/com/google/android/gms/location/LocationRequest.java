// Stand-in for play-services-location's LocationRequest: the priority of a location request.
package com.google.android.gms.location;

public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int mPriority = PRIORITY_BALANCED_POWER_ACCURACY;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() {
        return mPriority;
    }

    /**
     * Keeps any int; play-services throws on an unknown priority.
     */
    public void setPriority(int priority) {
        mPriority = priority;
    }
}
