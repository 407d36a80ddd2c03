/*
 * Consumes every touch on the weekday header scroller, so it can't be dragged and only follows the
 * grid's horizontal scroll.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.view.MotionEvent;
import android.view.View;

class WeekHeaderTouchListener implements View.OnTouchListener {
    final ScheduleLayout layout;

    WeekHeaderTouchListener(ScheduleLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
