/*
 * Handles a choice in the operations dialog opened by tapping a notification's content text,
 * reaching the activity and view holder through the parent listener.
 */
package com.elrotro.wisecampus.support.panel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.ToastUtil;

class ContentCopyListener implements DialogInterface.OnClickListener {
    final NotificationContentClickListener parent;

    ContentCopyListener(NotificationContentClickListener notificationContentClickListener) {
        this.parent = notificationContentClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // Index 0 is the first entry of the notification_operations array; it copies the text
            // the content view currently shows, with its HTML already rendered, to the clipboard
            // and shows a success toast.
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
        // Runs for every choice, so the dialog closes whether or not anything was copied.
        dialog.dismiss();
    }
}
