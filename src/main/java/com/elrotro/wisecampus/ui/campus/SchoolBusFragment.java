/*
 * Shows a bus timetable web page inside a fragment. onCreateView inflates the layout and posts a
 * task that runs one second later. That task binds the WebView, enables JavaScript and loads the
 * timetable URL, so the page only starts loading after the delay. To its base class the fragment
 * reports no status views and a null container. It also inflates the menu_empty resource into the
 * options menu.
 */
package com.elrotro.wisecampus.ui.campus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;

/**
 * 校车
 */
public class SchoolBusFragment extends BaseStatusFragment {
    private WebView webView;


    View rootView;

    private BusCallback busCallback;

    public static SchoolBusFragment newInstance() {
        return new SchoolBusFragment();
    }

    private void setupViews(View view) {
        // bindWebView must run before loadTimetable, because loadTimetable uses the webView field
        // that bindWebView sets.
        bindWebView(view);
        loadTimetable();
        initData();
    }

    private void loadTimetable() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://campus-bus.example/timetable.html");
    }

    private void bindWebView(View view) {
        webView = (WebView) view.findViewById(R.id.wv_school_bus);
    }

    private void initData() {

    }

    @Override
    public boolean hasStatusViews() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public FrameLayout getContainer() {
        return null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the menu_empty resource into the shared options menu before the base class
        // handles the menu.
        inflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_school_bus, container, false);
        // A Handler created here is bound to the current thread's looper, which is the main thread
        // during onCreateView, so setupViews runs on the UI thread once the one-second delay has
        // passed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setupViews(rootView);
            }
        }, 1000);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the callback reference once the fragment leaves its activity.
        busCallback = null;
    }

}
