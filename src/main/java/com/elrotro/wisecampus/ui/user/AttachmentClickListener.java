/*
 * Holds an adapter and one comment. A click maps the comment's attachment URL to a local file
 * through ThumbnailCache.getImageFile and asks the system to open it as an image.
 */
package com.elrotro.wisecampus.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.avos.avoscloud.feedback.Comment;

/**
 * A tap on an attachment thumbnail opens the full image that ThumbnailCache saved.
 */
class AttachmentClickListener implements View.OnClickListener {
    final FeedbackAdapter adapter;
    final Comment comment;

    AttachmentClickListener(FeedbackAdapter adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(ThumbnailCache.getImageFile(comment.getAttachment().getUrl())), "image/*");
        // Started through the adapter's activity, because the listener has no context of its own.
        adapter.activity.startActivity(intent);
    }
}
