/*
 * Fills itself in the constructor with decimal strings, so index i holds week i+1; for example,
 * index 0 holds "1" and index 19 holds "20".
 */
package com.elrotro.wisecampus.support.constants;

import java.util.ArrayList;

/**
 * The week labels "1" to "20"; the week dialog shows label i as 第i周.
 */
class WeekLabelList extends ArrayList<String> {
    public WeekLabelList() {
        super();
        for (int week = 1; week <= 20; week++) {
            this.add(Integer.toString(week));
        }
    }
}
