/*
 * Extends the app-compat drawer toggle so that the options menu is rebuilt whenever the drawer
 * opens or closes. It also records in default shared preferences the first time the user opens the
 * drawer. Both callbacks return early when the drawer fragment is no longer added, because its
 * getActivity would then return null.
 */
package com.elrotro.wisecampus.ui.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleListener extends android.support.v7.app.ActionBarDrawerToggle {
    final NavigationDrawerFragment drawerFragment;

    DrawerToggleListener(NavigationDrawerFragment drawerFragment, Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerFragment = drawerFragment;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        if (!drawerFragment.isAdded()) {
            return;
        }

        if (!drawerFragment.userLearnedDrawer) {
            // The user opened the drawer; remember that in the preferences.
            drawerFragment.userLearnedDrawer = true;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(drawerFragment.getActivity());
            // NavigationDrawerFragment.onCreate reads this key back into userLearnedDrawer; apply
            // writes it asynchronously.
            sp.edit().putBoolean("navigation_drawer_learned", true).apply();
        }
        // Rebuilds the options menu so that it reflects the new drawer state.
        drawerFragment.getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (!drawerFragment.isAdded()) {
            return;
        }
        drawerFragment.getActivity().supportInvalidateOptionsMenu();
    }
}
