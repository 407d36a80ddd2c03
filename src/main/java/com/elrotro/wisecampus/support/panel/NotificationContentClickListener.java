package com.elrotro.wisecampus.support.panel;

import android.support.v7.app.z;
import android.view.View;

import com.elrotro.wisecampus.R;

/**
 * Handles a tap on the content text itself. It opens the same option list as a row tap, with its
 * own listeners.
 */
class NotificationContentClickListener implements View.OnClickListener {

    final NotificationAdapter adapter;
    final NotificationViewHolder holder;

    NotificationContentClickListener(NotificationAdapter notificationAdapter, NotificationViewHolder notificationViewHolder) {
        adapter = notificationAdapter;
        holder = notificationViewHolder;
    }

    @Override
    public void onClick(View v) {
        new z(adapter.activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .a(adapter.activity.getString(R.string.operation))
                .a(adapter.activity.getResources().getStringArray(R.array.notification_operations), new ContentCopyListener(this))
                .b(adapter.activity.getString(R.string.cancel), new ContentDialogDismissListener(this)).b()
                .show();
    }
}
