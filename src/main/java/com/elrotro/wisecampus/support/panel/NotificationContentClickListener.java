/*
 * Opens an operations dialog when a notification's content text is tapped. It keeps the adapter
 * for its activity and the row's holder, so ContentCopyListener can copy the text shown at click
 * time. The items come from the notification_operations array, and cancel goes to
 * ContentDialogDismissListener.
 */
package com.elrotro.wisecampus.support.panel;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrotro.wisecampus.R;

class NotificationContentClickListener implements View.OnClickListener {

    final NotificationAdapter adapter;
    final NotificationViewHolder holder;

    NotificationContentClickListener(NotificationAdapter notificationAdapter, NotificationViewHolder notificationViewHolder) {
        adapter = notificationAdapter;
        holder = notificationViewHolder;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(adapter.activity.getString(R.string.operation))
                .setItems(adapter.activity.getResources().getStringArray(R.array.notification_operations), new ContentCopyListener(this))
                .setNegativeButton(adapter.activity.getString(R.string.cancel), new ContentDialogDismissListener(this)).create()
                .show();
    }
}
