/*
 * Callback for the background save of the crash record that CurriculumQueryTask.onResult builds
 * when its update hits a null.
 */
package com.elrotro.wisecampus.ui.schedule;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class CurriculumSaveCallback extends SaveCallback {
    private final CurriculumQueryTask task;
    CurriculumSaveCallback(CurriculumQueryTask task) {
        this.task = task;
    }

    @Override
    public void done(AVException e) {
        if (e != null) {
            e.getMessage();
        }
    }
}
