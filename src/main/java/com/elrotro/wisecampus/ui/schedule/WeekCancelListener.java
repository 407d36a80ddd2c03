/*
 * Handles the cancel button of the week dialog in ScheduleFragment by dismissing it, which leaves
 * the query's week and the shown grid as they were.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.DialogInterface;

class WeekCancelListener implements DialogInterface.OnClickListener {
    private final ScheduleFragment fragment;
    WeekCancelListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
