/*
 * Click handler for one course cell. It keeps the column, that day's course list and the cell's
 * index, and on a click hands the matching course to the column's current listener.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.view.View;

import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;

import java.util.LinkedList;

class ColumnCellClickListener implements View.OnClickListener {
    final ScheduleColumnLayout column;
    final LinkedList curriculums;
    final int index;

    ColumnCellClickListener(ScheduleColumnLayout column, LinkedList curriculums, int index) {
        this.column = column;
        this.curriculums = curriculums;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so one set after the cells were built still applies.
        // With none set, the click is ignored.
        if (column.listener != null) {
            column.listener.onCurriculumClick((SingleCurriculumInfo) curriculums.get(index));
        }
    }
}
