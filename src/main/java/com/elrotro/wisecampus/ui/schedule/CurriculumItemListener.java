/*
 * Opens ScheduleDetailActivity when a class cell in the schedule grid is tapped, and passes the
 * tapped class along.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.Intent;

import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;

class CurriculumItemListener implements com.elrotro.wisecampus.ui.widget.schedule.CurriculumClickListener {
    private final ScheduleFragment fragment;


    CurriculumItemListener(ScheduleFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCurriculumClick(SingleCurriculumInfo info) {
        Intent intent = new Intent(fragment.getActivity(), ScheduleDetailActivity.class);
        // This key must match the one ScheduleDetailActivity.bindData reads with
        // getSerializableExtra, or the detail screen gets null.
        intent.putExtra("detail", info);
        fragment.startActivity(intent);
    }
}
