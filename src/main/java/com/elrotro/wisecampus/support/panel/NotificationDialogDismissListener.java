/*
 * Serves as the cancel handler for the row operations dialog built by
 * NotificationSenderClickListener; whichever button triggers it, the dialog is dismissed.
 */
package com.elrotro.wisecampus.support.panel;

import android.content.DialogInterface;

class NotificationDialogDismissListener implements DialogInterface.OnClickListener {
    final NotificationSenderClickListener parent;

    NotificationDialogDismissListener(NotificationSenderClickListener notificationSenderClickListener) {
        this.parent = notificationSenderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
