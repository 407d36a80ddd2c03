/*
 * Receives both halves of a FeedbackThread sync for FeedbackActivity. A send error only raises a
 * toast, while a fetch always refreshes the adapter.
 */
package com.elrotro.wisecampus.ui.user;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.ToastUtil;

import java.util.List;

/**
 * Redraws the list once the thread is fetched; a failed sync shows a server error.
 */
class FeedbackSyncCallback implements FeedbackThread.SyncCallback {
    final FeedbackActivity activity;

    FeedbackSyncCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentsSend(List<Comment> comments, AVException e) {
        if (e != null) {
            ToastUtil.show(activity.getString(R.string.server_error));
        }
    }

    @Override
    public void onCommentsFetch(List<Comment> comments, AVException e) {
        if (e != null) {
            ToastUtil.show(activity.getString(R.string.server_error));
        }
        // Runs even after an error, so the list is redrawn from whatever the thread already holds.
        activity.adapter.notifyDataSetChanged();
    }
}
