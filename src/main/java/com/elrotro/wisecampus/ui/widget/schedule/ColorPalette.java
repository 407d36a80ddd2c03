/*
 * Fixed list of the ten schedule background colours, read in order from colour resources through
 * the owning ScheduleLayout. ScheduleLayout indexes it modulo its size to hand colours to courses,
 * so adding, removing or reordering an entry changes which colour each course receives.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import com.elrotro.wisecampus.R;

import java.util.ArrayList;

class ColorPalette extends ArrayList<Integer> {
    final ScheduleLayout layout;

    ColorPalette(ScheduleLayout layout) {
        super();
        this.layout = layout;
        add(layout.getResources().getColor(R.color.schedule_bg_color1));
        add(layout.getResources().getColor(R.color.schedule_bg_color2));
        add(layout.getResources().getColor(R.color.schedule_bg_color3));
        add(layout.getResources().getColor(R.color.schedule_bg_color4));
        add(layout.getResources().getColor(R.color.schedule_bg_color5));
        add(layout.getResources().getColor(R.color.schedule_bg_color6));
        add(layout.getResources().getColor(R.color.schedule_bg_color7));
        add(layout.getResources().getColor(R.color.schedule_bg_color8));
        add(layout.getResources().getColor(R.color.schedule_bg_color9));
        add(layout.getResources().getColor(R.color.schedule_bg_color10));
    }
}
