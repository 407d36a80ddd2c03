/*
 * Keeps RegisterFragment.canSendCode equal to whether the phone and password fields are both
 * non-empty. It only sets the flag, leaving format checks and messages to the click path.
 */
package com.elrotro.wisecampus.ui.account;

import android.text.Editable;

import com.elrotro.wisecampus.support.util.SimpleTextWatcher;

class SendCodeInputWatcher extends SimpleTextWatcher {
    final RegisterFragment fragment;

    SendCodeInputWatcher(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputed from both fields on each edit, so clearing either one turns the flag back to
        // false.
        if (!fragment.phoneInput.getText().toString().equals("") && !fragment.passwordInput.getText().toString().equals("")) {
            fragment.canSendCode = true;
        } else {
            fragment.canSendCode = false;
        }
    }
}
