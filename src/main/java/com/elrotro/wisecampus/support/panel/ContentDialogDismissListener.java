/*
 * Serves as the cancel button handler of the content operations dialog; whichever button fires it,
 * the dialog is dismissed.
 */
package com.elrotro.wisecampus.support.panel;

import android.content.DialogInterface;

class ContentDialogDismissListener implements DialogInterface.OnClickListener {
    final NotificationContentClickListener parent;

    ContentDialogDismissListener(NotificationContentClickListener notificationContentClickListener) {
        this.parent = notificationContentClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
