/*
 * Callback for horizontal scroll changes from ScheduleContentHorizontalScrollView, with new and
 * old offsets.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

public interface HorizontalScrollListener {
    void onScrolled(ScheduleContentHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
