/*
 * Enables the login button only while both the username and password fields hold text. One
 * instance watches both fields, so each edit rechecks the pair.
 */
package com.elrotro.wisecampus.ui.account;

import android.text.Editable;

import com.elrotro.wisecampus.support.util.SimpleTextWatcher;

class LoginInputWatcher extends SimpleTextWatcher {
    final LoginFragment fragment;

    LoginInputWatcher(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is tested, so a single space counts as text and enables the button.
        if (!fragment.usernameInput.getText().toString().equals("") && !fragment.passwordInput.getText().toString().equals("")) {
            fragment.loginButton.setEnabled(true);
        } else {
            fragment.loginButton.setEnabled(false);
        }
    }
}
