// Stand-in for play-services-location's FusedLocationProviderClient, answering from Android's
// LocationManager: requestLocationUpdates delivers one fix on the given looper, the newest last
// known location of the GPS, network and passive providers, or else the first fix those providers
// report (high accuracy listens to GPS and network, otherwise to network); with none of those
// enabled it reports location unavailable. Robolectric tests set the location through
// ShadowLocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    private static final String[] LAST_KNOWN_PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final LocationManager mLocationManager;
    private final Map<LocationCallback, LocationListener> mRequests = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Handler handler = new Handler(looper);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                deliver(this, callback, location);
            }
        };
        synchronized (mRequests) {
            mRequests.put(callback, listener);
        }
        // The real client waits for fresh fixes and keeps sending them until removed. Here a
        // stored last known fix of any age is posted as the single result.
        Location last = getNewestLastKnownLocation();
        if (last != null) {
            handler.post(() -> deliver(listener, callback, last));
        } else {
            List<String> providers = mLocationManager.getAllProviders();
            boolean available = false;
            for (String provider : request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                    : new String[]{LocationManager.NETWORK_PROVIDER}) {
                if (providers.contains(provider)) {
                    mLocationManager.requestLocationUpdates(provider, 0L, 0f, listener, looper);
                    available |= mLocationManager.isProviderEnabled(provider);
                }
            }
            if (!available) {
                handler.post(() -> callback.onLocationAvailability(new LocationAvailability(false)));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener;
        synchronized (mRequests) {
            listener = mRequests.remove(callback);
        }
        if (listener != null) {
            mLocationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    /** Hands one fix to the callback if it is still registered, and stops listening for it. */
    private void deliver(LocationListener listener, LocationCallback callback, Location location) {
        synchronized (mRequests) {
            if (mRequests.get(callback) != listener) {
                return;
            }
            mRequests.remove(callback);
        }
        mLocationManager.removeUpdates(listener);
        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    private Location getNewestLastKnownLocation() {
        List<String> providers = mLocationManager.getAllProviders();
        Location newest = null;
        for (String provider : LAST_KNOWN_PROVIDERS) {
            if (!providers.contains(provider)) {
                continue;
            }
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}
