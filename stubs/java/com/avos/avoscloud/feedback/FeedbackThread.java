// Stand-in for the LeanCloud feedback SDK's FeedbackThread, kept as FeedbackComment objects.
package com.avos.avoscloud.feedback;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The device's feedback conversation: every stored FeedbackComment, with fields content,
 * type ("user" or "dev") and optionally attachment (a URL).
 */
public class FeedbackThread {

    public interface SyncCallback {
        void onCommentsSend(List<Comment> comments, AVException e);

        void onCommentsFetch(List<Comment> comments, AVException e);
    }

    private final List<Comment> comments = new ArrayList<>();
    private final List<Comment> pending = new ArrayList<>();

    FeedbackThread() {
    }

    /** The live list, refilled by each sync. */
    public List<Comment> getCommentsList() {
        return comments;
    }

    /** Appends a user comment, sent on the next sync. */
    public void add(Comment comment) {
        comments.add(comment);
        pending.add(comment);
    }

    /** Stores the pending comments, then reloads the thread ordered by createdAt. */
    public void sync(final SyncCallback callback) {
        final List<Comment> sent = new ArrayList<>(pending);
        pending.clear();
        for (Comment comment : sent) {
            AVObject object = new AVObject("FeedbackComment");
            object.put("content", comment.getContent());
            object.put("type", "user");
            object.saveInBackground();
        }
        new AVQuery<AVObject>("FeedbackComment").findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                List<Comment> fetched = new ArrayList<>();
                for (AVObject object : list)
                    fetched.add(new Comment(object));
                fetched.sort(Comparator.comparing(Comment::getCreatedAt));
                comments.clear();
                comments.addAll(fetched);
                // In this stub both callbacks always get a null error, even when the query failed,
                // while the SDK passes the error on.
                callback.onCommentsSend(sent, null);
                callback.onCommentsFetch(fetched, null);
            }
        });
    }
}
