/*
 * A dialog button listener built with a RegisterFragment; a click dismisses the dialog and leaves
 * the register step as it was.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.DialogInterface;

class CancelSendCodeListener implements DialogInterface.OnClickListener {
    final RegisterFragment fragment;

    CancelSendCodeListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel only closes the dialog; no sign-up is attempted.
        dialog.dismiss();
    }
}
