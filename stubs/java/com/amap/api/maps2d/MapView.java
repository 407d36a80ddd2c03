// Stand-in for the AMap 2D SDK's MapView: a plain placeholder view that draws no tiles.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The lifecycle calls have no renderer to drive; onResume only activates the location source
     * again while my-location is enabled.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        if (map.myLocationEnabled) {
            map.setMyLocationEnabled(true);
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public AMap getMap() {
        return map;
    }
}
