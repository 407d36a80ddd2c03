/*
 * Builds a cloud query on the Notification class, filtered by channel name, and runs it in the
 * background; NotificationFindCallback receives the results.
 */
package com.elrotro.wisecampus.ui.home;

import android.support.v4.widget.SwipeRefreshLayout;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;

import java.util.Arrays;

class NotificationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NotificationActivity activity;

    NotificationRefreshListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        AVQuery query = new AVQuery<AVObject>("Notification");
        // An eight-character user name such as 12345678 subscribes to "all", to its first four
        // characters "1234" and to the full name. A name of any other length, including an empty
        // one, gets only "all".
        if (activity.userName != null && activity.userName.length() == 8) {
            query.whereContainedIn("channelName", Arrays.asList(new String[]{"all", activity.userName.substring(0, 4), activity.userName}));
        } else {
            query.whereContainedIn("channelName", Arrays.asList(new String[]{"all"}));
        }
        query.findInBackground(new NotificationFindCallback(this));
    }
}
