/*
 * Horizontal scroll view that reports each scroll change to one optional listener after the base
 * class has handled it. ScheduleLayout uses these reports to keep the weekday header row aligned
 * with the grid.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ScheduleContentHorizontalScrollView extends HorizontalScrollView {
    private HorizontalScrollListener scrollListener = null;

    public ScheduleContentHorizontalScrollView(Context context) {
        super(context);
    }

    public ScheduleContentHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ScheduleContentHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, it scrolls like a plain HorizontalScrollView.
        if (scrollListener != null){
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops the reports.
     */
    public void setScrollViewListener(HorizontalScrollListener listener) {
        this.scrollListener = listener;
    }

}
