// Stand-in for the AMap 2D SDK's MyLocationStyle (the placeholder map draws no marker).
package com.amap.api.maps2d.model;

public class MyLocationStyle {
}
