/*
 * Handles a choice in the operations dialog opened by tapping a whole notification row, reaching
 * the activity and holder through the NotificationSenderClickListener that built the dialog.
 */
package com.elrotro.wisecampus.support.panel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.ToastUtil;

class NotificationCopyListener implements DialogInterface.OnClickListener {

    final NotificationSenderClickListener parent;

    NotificationCopyListener(NotificationSenderClickListener notificationSenderClickListener) {
        this.parent = notificationSenderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // The first array entry copies the content view's displayed text to the clipboard and
            // shows a success toast; other entries only close the dialog.
            case 0:
                ClipboardManager clipboardManager = (ClipboardManager)
                        parent.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, parent.holder.content.getText());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.show(parent.adapter.activity.getString(R.string.clip_success));
                break;

            default:
                break;
        }
        dialog.dismiss();
    }
}
