/*
 * Holds any Activity and calls finish on it when clicked, so one class serves every screen that
 * needs a plain back button.
 */
package com.elrotro.wisecampus.ui.user;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar navigation button closes the feedback or about-us screen.
 */
class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
