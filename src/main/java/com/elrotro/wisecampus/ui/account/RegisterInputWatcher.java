/*
 * Enables the register button only when password, phone and verify code are all non-empty and a
 * code has already been sent. It is attached to all three fields and rechecks the whole set on
 * every edit.
 */
package com.elrotro.wisecampus.ui.account;

import android.text.Editable;

import com.elrotro.wisecampus.support.util.SimpleTextWatcher;

class RegisterInputWatcher extends SimpleTextWatcher {
    final RegisterFragment fragment;

    RegisterInputWatcher(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // verifyCodeSent is read here but not watched, so the button state changes only on the
        // next text edit after the flag is set.
        if (!fragment.passwordInput.getText().toString().equals("") && !fragment.phoneInput.getText().toString().equals("") && !fragment.verifyCodeInput.getText().toString().equals("") && fragment.verifyCodeSent) {
            fragment.registerButton.setEnabled(true);
        } else {
            fragment.registerButton.setEnabled(false);
        }
    }
}
