/*
 * Routes taps on the start screen's back button to StartActivity.onBackPressed, so the button and
 * the system back key share one step logic.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final StartActivity activity;

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

    BackClickListener(StartActivity activity) {
        this.activity = activity;
    }
}
