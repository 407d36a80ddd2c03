// Stand-in for the support library's Fragment: a part of an activity with its own view and life.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    View view;
    int id;
    boolean hidden;
    boolean hasMenu;

    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /** The hosting activity, or null when not attached. */
    public final AppCompatActivity getActivity() {
        return (AppCompatActivity) activity;
    }

    public final boolean isAdded() {
        return activity != null;
    }

    /**
     * Unattached, this method, getString and startActivity fail with a NullPointerException in
     * this stub, unlike the support library, which throws IllegalStateException.
     */
    public final Resources getResources() {
        return activity.getResources();
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    /** Whether this fragment adds to the options menu while shown. */
    public void setHasOptionsMenu(boolean hasMenu) {
        this.hasMenu = hasMenu;
        if (activity != null && !hidden) {
            activity.invalidateOptionsMenu();
        }
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
