/*
 * Renders the comments of the activity's feedback thread as list rows, with one layout for user
 * comments and another for all other comments. Rows are recycled through a ViewHolder kept as the
 * row's tag. A comment with an attachment URL shows a thumbnail from
 * FeedbackActivity.thumbnailCache, or starts a background download whose ImageLoadCallback
 * compares the image view's tag with its comment before showing the result. Count and items are
 * read from the thread on every call, not copied.
 */
package com.elrotro.wisecampus.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.feedback.Comment;
import com.avos.avoscloud.feedback.Comment.CommentType;
import com.avos.avoscloud.feedback.Resources;

public class FeedbackAdapter extends BaseAdapter {

    final FeedbackActivity activity;
    LayoutInflater inflater;
    Context context;

    public FeedbackAdapter(FeedbackActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return activity.feedbackThread.getCommentsList().size();
    }

    @Override
    public Object getItem(int position) {
        return activity.feedbackThread.getCommentsList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the range of getItemViewType (0 and 1) so the list keeps recycled rows of the
        // two layouts apart and never hands a user-layout row to a developer comment.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // User comments get type 0; every other comment type shares type 1.
        Comment comment = (Comment) getItem(position);
        if (comment.getCommentType().equals(CommentType.USER)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Inflate only when nothing is recycled; a recycled view already has the layout for this
        // type and carries its holder in the tag.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView =
                        inflater.inflate(Resources.layout.avoscloud_feedback_user_reply(activity), null);
            } else {
                convertView = inflater.inflate(Resources.layout.avoscloud_feedback_dev_reply(activity), null);
            }
            holder = new ViewHolder(activity);
            holder.contentView =
                    (TextView) convertView.findViewById(Resources.id.avoscloud_feedback_content(activity));
            holder.timeView =
                    (TextView) convertView.findViewById(Resources.id.avoscloud_feedback_timestamp(activity));
            holder.imageView =
                    (ImageView) convertView.findViewById(Resources.id.avoscloud_feedback_image(activity));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Comment comment = (Comment) getItem(position);
        // Marks which comment the row shows now, so a load started for an earlier one leaves it.
        holder.imageView.setTag(comment);
        // An attachment row hides the text and shows only the image; the content text is set only
        // on the plain-text branch.
        if (comment.getAttachment() != null && comment.getAttachment().getUrl() != null) {
            holder.contentView.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);

            View.OnClickListener listener = new AttachmentClickListener(this, comment);
            Bitmap bitmap = FeedbackActivity.thumbnailCache.getBitmap(comment.getAttachment().getUrl());
            if (bitmap != null) {
                holder.imageView.setImageBitmap(bitmap);
                holder.imageView.setOnClickListener(listener);
            } else {
                // The listener from an earlier bind of this row would open the previous comment's
                // attachment, so it is cleared until the new image arrives.
                holder.imageView.setOnClickListener(null);

                comment.getAttachment().getDataInBackground(
                        new ImageLoadCallback(
                                this, comment, holder, listener));
            }
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(comment.getContent());
            holder.imageView.setVisibility(View.GONE);
        }
        // A comment created within 10 seconds either side of now shows the "just now" string, e.g.
        // 4000 ms old gives "just now", 15000 ms old falls to the relative span.
        if (Math.abs(comment.getCreatedAt().getTime() - System.currentTimeMillis()) < 10000) {
            holder.timeView.setText(
                    activity.getResources().getString(
                            Resources.string.avoscloud_feedback_just_now(activity)));
        } else {
            // Minimum resolution 0 lets the span be given in seconds or minutes, and months are
            // abbreviated.
            holder.timeView.setText(DateUtils.getRelativeTimeSpanString(
                    comment.getCreatedAt().getTime(),
                    System.currentTimeMillis() - 1, 0, DateUtils.FORMAT_ABBREV_MONTH));
        }

        return convertView;
    }

}
