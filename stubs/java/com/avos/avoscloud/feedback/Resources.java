// Stand-in for the LeanCloud feedback SDK's Resources: the feedback resources looked up by name.
package com.avos.avoscloud.feedback;

import android.content.Context;

public class Resources {

    private static int find(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static class layout {
        public static int avoscloud_feedback_user_reply(Context context) {
            return find(context, "avoscloud_feedback_user_reply", "layout");
        }

        public static int avoscloud_feedback_dev_reply(Context context) {
            return find(context, "avoscloud_feedback_dev_reply", "layout");
        }
    }

    public static class id {
        public static int avoscloud_feedback_content(Context context) {
            return find(context, "avoscloud_feedback_content", "id");
        }

        public static int avoscloud_feedback_timestamp(Context context) {
            return find(context, "avoscloud_feedback_timestamp", "id");
        }

        public static int avoscloud_feedback_image(Context context) {
            return find(context, "avoscloud_feedback_image", "id");
        }
    }

    public static class string {
        public static int avoscloud_feedback_just_now(Context context) {
            return find(context, "avoscloud_feedback_just_now", "string");
        }
    }
}
