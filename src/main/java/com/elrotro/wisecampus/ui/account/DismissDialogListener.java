/*
 * Cancel handler for the "already registered" alert: it only closes the dialog and leaves the user
 * on the verification page to enter another ID.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final AccountExistsCallback callback;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //隐藏Dialog
        dialog.dismiss();
    }

    DismissDialogListener(AccountExistsCallback callback) {
        this.callback = callback;
    }
}
