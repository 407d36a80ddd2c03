/*
 * Toolbar navigation handler that finishes GradeDetailActivity, closing the detail screen.
 */
package com.elrotro.wisecampus.ui.campus;

import android.view.View;

class BackClickListener implements View.OnClickListener{

    final GradeDetailActivity activity;

    BackClickListener(GradeDetailActivity gradeDetailActivity) {
        this.activity = gradeDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
