package com.elrotro.wisecampus.ui.base;

import android.view.View;

/**
 * Repeats the last request call, and throws if none was made.
 */
class NetworkRetryListener implements View.OnClickListener {
    final BaseNetworkActivity activity;

    NetworkRetryListener(BaseNetworkActivity baseNetworkActivity) {
        activity = baseNetworkActivity;
    }

    @Override
    public void onClick(View v) {
        activity.retry();
    }
}
