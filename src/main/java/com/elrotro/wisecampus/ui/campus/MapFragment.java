/*
 * Shows an AMap 2D map centred on the device's position. onCreateView hides the map view and posts
 * MapInitRunnable 500 ms later; that runnable creates, fetches and configures the map, then shows
 * it. The fragment is the map's LocationSource: activate starts updates from LocationManagerProxy
 * and forwards error-free fixes to the map's listener until deactivate, which onPause also calls.
 * With no status views and a null container, the base class's overlay is never built.
 */
package com.elrotro.wisecampus.ui.campus;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;

public class MapFragment extends BaseStatusFragment implements LocationSource, AMapLocationListener {
    private AMap map;
    MapView mapView;
    private LocationSource.OnLocationChangedListener locationListener;
    private LocationManagerProxy locationManager;

    public static MapFragment newInstance() {
        return new MapFragment();
    }

    /**
     * Fetches the map once, and later calls keep that instance. mapView.onCreate must already have
     * run.
     */
    final void initMap() {
        if (map == null) {
            map = mapView.getMap();
        }
    }

    /**
     * Needs initMap first. Registering this fragment as the location source lets the map call
     * activate and deactivate.
     */
    final void setupMap() {
        map.setLocationSource(this);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        map.setMyLocationStyle(myLocationStyle);
        map.getUiSettings().setScaleControlsEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        map.moveCamera(CameraUpdateFactory.zoomTo(18));
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored even when a manager already exists, so a repeated activate only
        // swaps the listener.
        locationListener = onLocationChangedListener;
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(getActivity());

            if (locationManager != null) {
                // Asks for updates on the "lbs" provider, at most every 60000 ms and every 10 m of
                // movement. They are delivered to onLocationChanged(AMapLocation).
                locationManager.requestLocationData("lbs", 60 * 1000, 10, this);
            }
        }
    }

    @Override
    public boolean hasStatusViews() {
        return false;
    }

    /**
     * Also run from onPause, so updates stop while the fragment is paused. The manager is
     * destroyed and cleared, so the next activate creates a new one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        locationManager = null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public FrameLayout getContainer() {
        // A null container makes the base class skip its overlay, in line with hasStatusViews
        // returning false.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = (MapView)rootView.findViewById(R.id.map);
        mapView.setVisibility(View.GONE);
        new Handler().postDelayed(new MapInitRunnable(this, savedInstanceState),500);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView's lifecycle is driven by hand from onDestroy, onPause and onResume.
        mapView.onDestroy();
    }

    /**
     * Plain Location callbacks are ignored; only the AMapLocation overload feeds the map.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            // Only fixes with error code 0 reach the map. Failed fixes are dropped without notice.
            if (amapLocation.getAMapException().getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates while the fragment is paused.
        deactivate();
    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }
}
