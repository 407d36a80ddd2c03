package com.elrotro.wisecampus.ui.campus;

import android.os.Bundle;

/**
 * Calls mapView.onCreate before initMap, which reads the map from the view.
 */
class MapInitRunnable implements Runnable{
    final MapFragment fragment;
    final Bundle savedState;

    MapInitRunnable(MapFragment mapFragment, Bundle bundle) {
        fragment = mapFragment;
        savedState = bundle;
    }

    @Override
    public void run() {
        // The fragment may have been destroyed within the delay; its map view is gone then.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.mapView.onCreate(savedState);
        fragment.initMap();
        fragment.setupMap();
    }
}
