/*
 * Vertical scroll view that reports each scroll change to one optional listener after the base
 * class has handled it. ScheduleLayout uses these reports to keep the class-number column level
 * with the grid.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScheduleContentScrollView extends ScrollView {
    private VerticalScrollListener scrollListener = null;

    public ScheduleContentScrollView(Context context) {
        super(context);
    }

    public ScheduleContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ScheduleContentScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Without a listener, it behaves like a plain ScrollView.
        if (scrollListener != null){
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    /**
     * Replaces any earlier listener. Null turns the reports off.
     */
    public void setScrollViewListener(VerticalScrollListener listener) {
        this.scrollListener = listener;
    }

}
