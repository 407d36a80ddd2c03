/*
 * Keeps the send-code button enabled only while the phone field holds text. It sits on that field
 * alongside FormTextWatcher, and the format is checked only when the button is tapped.
 */
package com.elrotro.wisecampus.ui.account;

import android.text.Editable;

import com.elrotro.wisecampus.support.util.SimpleTextWatcher;

class PhoneTextWatcher extends SimpleTextWatcher {

    final ForgetPasswordFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {

        if (fragment.phoneEdit.getText().toString().equals("")) {
            fragment.sendCodeButton.setEnabled(false);
        } else {
            fragment.sendCodeButton.setEnabled(true);
        }
    }

    PhoneTextWatcher(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
