/*
 * Applies the week tapped in the week dialog of ScheduleFragment.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.DialogInterface;

import com.elrotro.wisecampus.support.constants.WeekLabels;

class WeekSelectListener implements DialogInterface.OnClickListener {
    private final ScheduleFragment fragment;

    WeekSelectListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes WeekLabels.labels just as the dialog items do. The query's week is set
        // first, so a cache miss in loadWeek fetches the chosen week.
        fragment.query.setWeek(WeekLabels.labels.get(which));
        fragment.loadWeek(WeekLabels.labels.get(which));
        dialog.dismiss();
    }
}
