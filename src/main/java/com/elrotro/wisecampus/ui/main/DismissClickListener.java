/*
 * Dialog button listener that dismisses its dialog; it is used for the announcement dialog's
 * cancel button.
 */
package com.elrotro.wisecampus.ui.main;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
