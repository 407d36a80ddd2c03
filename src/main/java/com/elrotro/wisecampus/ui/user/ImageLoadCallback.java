package com.elrotro.wisecampus.ui.user;

import android.graphics.Bitmap;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.GetDataCallback;
import com.avos.avoscloud.feedback.Comment;

/**
 * Fills in a row's image once the attachment data has loaded in the background.
 */
class ImageLoadCallback extends GetDataCallback {
    final FeedbackAdapter adapter;
    final Comment comment;
    final ViewHolder holder;
    final View.OnClickListener listener;

    ImageLoadCallback(final FeedbackAdapter adapter, final Comment comment, final ViewHolder holder, final View.OnClickListener listener) {
        super();
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void done(byte[] data, AVException e) {
        // On error the row is left as is, with no click listener.
        if (e == null) {
            Bitmap bitmap =
                    FeedbackActivity.thumbnailCache.saveImage(
                            comment.getAttachment().getUrl(), data);
            // Shows the saved thumbnail, not the full image, unless the row has been reused for
            // another comment. The click listener is attached only after the image is shown.
            if (holder.imageView.getTag() == comment) {
                holder.imageView.setImageBitmap(bitmap);
                holder.imageView.setOnClickListener(listener);
            }
        }
    }
}
