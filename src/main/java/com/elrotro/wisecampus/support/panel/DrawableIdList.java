/*
 * Lists drawer icon resource ids in row order: the id at index i is drawn beside drawer title i,
 * so this order must match the titles.
 */
package com.elrotro.wisecampus.support.panel;

import com.elrotro.wisecampus.R;

import java.util.ArrayList;

class DrawableIdList extends ArrayList<Integer> {
    public DrawableIdList() {
        super();
        this.add(R.drawable.ic_schedule);
        this.add(R.drawable.ic_exam);
        this.add(R.drawable.ic_grade);
        this.add(R.drawable.ic_school_bus);
        this.add(R.drawable.ic_map);
    }
}
