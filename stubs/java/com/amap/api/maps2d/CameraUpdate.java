// Stand-in for the AMap 2D SDK's CameraUpdate: a zoom level to move the camera to.
package com.amap.api.maps2d;

public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
