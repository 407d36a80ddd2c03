/*
 * Reads FeedbackActivity's input, thread, adapter and callback directly, so it depends on onCreate
 * having set them before any click.
 */
package com.elrotro.wisecampus.ui.user;

import android.view.View;

import com.avos.avoscloud.feedback.Comment;

/**
 * Adds the typed text to the thread as the user's comment and syncs; empty text is not sent.
 */
class SendFeedbackListener implements View.OnClickListener {
    final FeedbackActivity activity;

    SendFeedbackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentInput.getText().toString();
        // Whitespace-only text, such as three spaces, also returns here without adding anything.
        if (content.trim().equals("")) {
            return;
        }
        activity.feedbackThread.add(new Comment(content));
        activity.contentInput.setText("");
        // The input is cleared and the adapter notified before the sync, so the list changes
        // without waiting for the server reply.
        activity.adapter.notifyDataSetChanged();
        activity.feedbackThread.sync(activity.syncCallback);
    }
}
