/*
 * Enables the set-password button only while the password, phone and code fields are all non-empty
 * and codeSent is true. It runs only on text edits, so codeSent turning true takes effect at the
 * next edit.
 */
package com.elrotro.wisecampus.ui.account;

import android.text.Editable;

import com.elrotro.wisecampus.support.util.SimpleTextWatcher;

class FormTextWatcher extends SimpleTextWatcher {

    final ForgetPasswordFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {

        if (!fragment.passwordEdit.getText().toString().equals("") && !fragment.phoneEdit.getText().toString()
                .equals("") && !fragment.verifyCodeEdit.getText().toString().equals("") && fragment.codeSent) {
            fragment.setPasswordButton.setEnabled(true);
        } else {
            fragment.setPasswordButton.setEnabled(false);
        }
    }

    FormTextWatcher(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
