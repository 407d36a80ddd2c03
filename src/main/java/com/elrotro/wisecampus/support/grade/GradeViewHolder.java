/*
 * Holds the row's KeyValueLayout so a recycled grade row skips findViewById.
 */
package com.elrotro.wisecampus.support.grade;

import com.elrotro.wisecampus.ui.widget.KeyValueLayout;

class GradeViewHolder {
    public KeyValueLayout keyValueLayout;
}
