// Stand-in for the AMap location SDK's LocationManagerProxy: hands on to android.location.LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    private final LocationManager manager;
    private final Map<AMapLocationListener, LocationListener> listeners = new HashMap<>();

    private LocationManagerProxy(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * null without a context (a detached fragment's getActivity()).
     */
    public static LocationManagerProxy getInstance(Context context) {
        return context == null ? null : new LocationManagerProxy(context);
    }

    /**
     * Requests fixes of the provider ("lbs" is the network provider) on the main looper and hands
     * each on as an AMapLocation.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        LocationListener forward = location -> listener.onLocationChanged(new AMapLocation(location));
        listeners.put(listener, forward);
        manager.requestLocationUpdates("lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider,
                minTime, minDistance, forward, Looper.getMainLooper());
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener forward = listeners.remove(listener);
        if (forward != null) {
            manager.removeUpdates(forward);
        }
    }

    public void destroy() {
        for (LocationListener forward : listeners.values()) {
            manager.removeUpdates(forward);
        }
        listeners.clear();
    }
}
