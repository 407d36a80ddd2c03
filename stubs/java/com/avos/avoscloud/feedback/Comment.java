// Stand-in for the LeanCloud feedback SDK's Comment.
package com.avos.avoscloud.feedback;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;

import java.util.Date;

/** One comment of the feedback thread, by the user or by the developer. */
public class Comment {

    public enum CommentType {
        USER, DEV
    }

    private final String content;
    private final Date createdAt;
    private final CommentType commentType;
    private final AVFile attachment;

    /** A new user comment, not yet sent. */
    public Comment(String content) {
        this.content = content;
        createdAt = new Date();
        commentType = CommentType.USER;
        attachment = null;
    }

    /** A comment read back from a stored FeedbackComment object. */
    Comment(AVObject object) {
        content = object.getString("content");
        createdAt = object.getCreatedAt();
        commentType = "dev".equals(object.getString("type")) ? CommentType.DEV : CommentType.USER;
        String url = object.getString("attachment");
        attachment = url == null ? null : new AVFile(url);
    }

    public String getContent() {
        return content;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public CommentType getCommentType() {
        return commentType;
    }

    public AVFile getAttachment() {
        return attachment;
    }
}
