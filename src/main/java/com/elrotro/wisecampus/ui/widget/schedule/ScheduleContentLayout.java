/*
 * Horizontal row of seven day columns forming the schedule grid. Every column has the same width,
 * a fifth of the screen width left after the time column, and the full twelve-line grid height.
 * Five days show at once, and the rest are reached by scrolling. Course data and the click
 * listener pass through to the columns by position.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is to hold a 2 dimension array of curriculums.
 *
 */
public class ScheduleContentLayout extends LinearLayout {
    private List<LinkedList<SingleCurriculumInfo>> curriculumLists;
    private List<ScheduleColumnLayout> columns;

    public ScheduleContentLayout(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        setOrientation(LinearLayout.HORIZONTAL);
        columns = new ArrayList<ScheduleColumnLayout>();
        // One column per weekday, in the same order as the per-day lists passed later.
        for (int i = 0; i < 7; i++) {
            columns.add(new ScheduleColumnLayout(context));
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        // Reads ScheduleLayout's static sizes, so they must be set before this layout is
        // constructed.
        int width = (size.x - ScheduleLayout.timeColumnWidth) / 5;

        for (int i = 0; i < 7; i++) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ScheduleLayout.gridHeight);
            columns.get(i).setLayoutParams(layoutParams);
        }

        for (int i = 0; i < 7; i++) {
            addView(columns.get(i));
        }
    }

    /**
     * Expects at least seven lists, indexed by weekday minus one. getChildAt(i) finds column i
     * only because the seven columns are the sole children, added in order.
     */
    public void setCurriculumIteratorList(List<LinkedList<SingleCurriculumInfo>> iteratorList) {
        this.curriculumLists = iteratorList;
        for (int i = 0; i < 7; i++) {
            ScheduleColumnLayout column = (ScheduleColumnLayout) getChildAt(i);
            column.setInfoLinkedList(iteratorList.get(i));
        }
    }

    /**
     * All seven columns share the same listener.
     */
    public void setListener(CurriculumClickListener listener) {
        for (int i = 0; i < 7; i++) {
            ScheduleColumnLayout column = (ScheduleColumnLayout) getChildAt(i);
            column.setListener(listener);
        }
    }
}
