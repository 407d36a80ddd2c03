/*
 * Opens the operations dialog when a notification row itself is tapped, using the adapter's
 * activity for the theme, title, items and cancel text. The items come from the
 * notification_operations array and are handled by NotificationCopyListener, which reads this
 * listener's holder when a choice is made. Cancel is handled by NotificationDialogDismissListener.
 */
package com.elrotro.wisecampus.support.panel;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.elrotro.wisecampus.R;

class NotificationSenderClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final NotificationViewHolder holder;

    NotificationSenderClickListener(NotificationAdapter notificationAdapter, NotificationViewHolder notificationViewHolder) {
        adapter = notificationAdapter;
        holder = notificationViewHolder;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(adapter.activity, R.style.Base_Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(adapter.activity.getString(R.string.operation))
                .setItems(adapter.activity.getResources().getStringArray(R.array.notification_operations), new NotificationCopyListener(this))
                .setNegativeButton(adapter.activity.getString(R.string.cancel), new NotificationDialogDismissListener(this)).create()
                .show();
    }
}
