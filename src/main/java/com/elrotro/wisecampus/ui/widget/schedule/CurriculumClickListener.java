/*
 * Callback receiving the course entry behind a tapped schedule cell.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;

public interface CurriculumClickListener {
    void onCurriculumClick(SingleCurriculumInfo curriculum);
}
