// Stand-in for the AMap location SDK's AMapLocation: a fix from android.location.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final AMapLocException exception = new AMapLocException(0);

    /**
     * A fix the Android location service delivered, so a good one.
     */
    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocException getAMapException() {
        return exception;
    }
}
