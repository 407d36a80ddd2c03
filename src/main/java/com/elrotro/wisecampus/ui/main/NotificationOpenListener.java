/*
 * Click listener on the drawer footer that opens the notification screen from the drawer
 * fragment's host activity. The fragment must be attached, because getActivity supplies both the
 * context and the starter.
 */
package com.elrotro.wisecampus.ui.main;

import android.content.Intent;
import android.view.View;

import com.elrotro.wisecampus.ui.home.NotificationActivity;

class NotificationOpenListener implements View.OnClickListener {
    final NavigationDrawerFragment drawerFragment;

    NotificationOpenListener(NavigationDrawerFragment drawerFragment) {
        this.drawerFragment = drawerFragment;
    }

    @Override
    public void onClick(View v) {
        drawerFragment.getActivity().startActivity(new Intent(drawerFragment.getActivity(), NotificationActivity.class));
    }
}
