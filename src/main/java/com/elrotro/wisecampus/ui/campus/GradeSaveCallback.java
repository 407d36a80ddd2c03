/*
 * Callback for the background save of the grade error record. It ignores both success and failure.
 */
package com.elrotro.wisecampus.ui.campus;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class GradeSaveCallback extends SaveCallback {
    final GradeQueryTask task;

    GradeSaveCallback(GradeQueryTask gradeQueryTask) {
        task = gradeQueryTask;
    }

    @Override
    public void done(AVException e) {
    }
}
