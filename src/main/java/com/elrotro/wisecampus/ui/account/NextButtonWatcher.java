/*
 * Keeps the next button of RegisterVerifyFragment enabled only while both the student id and id
 * number fields are non-empty. It is attached to both fields, so either edit rechecks the pair.
 */
package com.elrotro.wisecampus.ui.account;

import android.text.Editable;

import com.elrotro.wisecampus.support.util.SimpleTextWatcher;

class NextButtonWatcher extends SimpleTextWatcher {
    final RegisterVerifyFragment fragment;

    NextButtonWatcher(final RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only emptiness is tested here; format checks are done by
        // RegisterVerifyFragment.isInputValid.
        if (!fragment.usernameInput.getText().toString().equals("") && !fragment.idNumberInput.getText().toString().equals("")) {
            fragment.nextButton.setEnabled(true);
        } else {
            fragment.nextButton.setEnabled(false);
        }
    }
}
