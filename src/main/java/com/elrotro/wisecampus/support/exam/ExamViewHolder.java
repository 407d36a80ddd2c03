/*
 * Holds the row's SubItemLayout so a recycled exam row skips findViewById.
 */
package com.elrotro.wisecampus.support.exam;

import com.elrotro.wisecampus.ui.widget.SubItemLayout;

/**
 * 考试 holder.
 */
class ExamViewHolder {
    public SubItemLayout subItem;
}
