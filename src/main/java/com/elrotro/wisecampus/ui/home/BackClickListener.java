/*
 * Click listener that closes the notification activity; it is attached to that activity's toolbar
 * navigation button.
 */
package com.elrotro.wisecampus.ui.home;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final NotificationActivity activity;

    BackClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
