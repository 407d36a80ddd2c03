/*
 * Click listener holding a LoginActivity; its switch on the view id has no cases, so any click
 * does nothing.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;

class LoginActivityClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginActivityClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
