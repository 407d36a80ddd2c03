/*
 * Finishes ScheduleDetailActivity when the navigation icon on its toolbar is tapped.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.view.View;

class ToolbarBackListener implements View.OnClickListener {
    private final ScheduleDetailActivity activity;

    ToolbarBackListener(ScheduleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
