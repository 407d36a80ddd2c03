/*
 * Keeps the activity and the announcement record, so a click can start a view intent for the
 * record's url field.
 */
package com.elrotro.wisecampus.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.avos.avoscloud.AVObject;

/**
 * Confirm button of the announcement dialog: opens the record's download address.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final AVObject announcement;

    UpdateConfirmListener(MainActivity activity, AVObject announcement) {
        this.activity = activity;
        this.announcement = announcement;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_VIEW hands the parsed address to whichever installed app handles it; the intent
        // is started before the dialog is dismissed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(announcement.getString("url"))));
        dialog.dismiss();
    }
}
