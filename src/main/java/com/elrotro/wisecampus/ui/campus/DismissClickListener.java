/*
 * Negative-button handler for the term picker dialog. It closes the dialog without changing the
 * query.
 */
package com.elrotro.wisecampus.ui.campus;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
    final GradeFragment fragment;

    DismissClickListener(GradeFragment gradeFragment) {
        fragment = gradeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
