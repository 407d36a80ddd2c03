/*
 * Callback for the background save of the crash record that ExamQueryTask builds when its update
 * hits a null.
 */
package com.elrotro.wisecampus.ui.schedule;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SaveCallback;

class ExamSaveCallback extends SaveCallback {
    private final ExamQueryTask task;
    ExamSaveCallback(ExamQueryTask task) {
        this.task = task;
    }
    @Override
    public void done(AVException e) {

    }
}
