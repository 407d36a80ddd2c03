// Stand-in for the AMap 2D SDK's AMap: keeps the camera zoom and the my-location fed by a LocationSource.
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();
    private LocationSource locationSource;
    private Location myLocation;
    private float zoom = 10;
    boolean myLocationEnabled;

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /**
     * true activates the location source, whose fixes become the my-location; false deactivates it.
     * The map remembers the setting, so that MapView.onResume can activate the source again.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            locationSource.activate(location -> myLocation = location);
        } else {
            locationSource.deactivate();
        }
    }

    /**
     * The placeholder draws no location marker, so the style is not used.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        // Only the zoom is recorded and nothing is redrawn, while the SDK's map shows the new
        // camera position.
        zoom = update.zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public Location getMyLocation() {
        return myLocation;
    }
}
