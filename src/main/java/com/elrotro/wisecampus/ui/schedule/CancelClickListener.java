/*
 * Handles the cancel button of the term dialog in ExamFragment by dismissing the dialog, which
 * leaves the chosen term and the exam list as they were.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    private final ExamFragment fragment;
    CancelClickListener(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
