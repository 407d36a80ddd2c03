/*
 * Click handler for messageView. It retries the fragment's load only while the fragment is in the
 * error state.
 */
package com.elrotro.wisecampus.ui.base;

import android.view.View;

class EmptyRetryListener implements View.OnClickListener {
    final BaseStatusFragment fragment;

    EmptyRetryListener(BaseStatusFragment baseStatusFragment) {
        fragment = baseStatusFragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.failed){
            fragment.retryLoad();
        }
    }
}
