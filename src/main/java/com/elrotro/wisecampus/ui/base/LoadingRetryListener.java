/*
 * Click handler for loadingIcon. It calls retryLoad only when the last outcome was showError and
 * ignores all other taps.
 */
package com.elrotro.wisecampus.ui.base;

import android.view.View;

class LoadingRetryListener implements View.OnClickListener {
    final BaseStatusFragment fragment;

    LoadingRetryListener(BaseStatusFragment baseStatusFragment) {
        fragment = baseStatusFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.failed) {
            fragment.retryLoad();
        }
    }
}
