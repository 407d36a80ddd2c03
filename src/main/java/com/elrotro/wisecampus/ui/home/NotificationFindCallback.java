/*
 * Handles the result of the notification query. Each returned object is parsed into a
 * notification, and its creation timestamp becomes a Calendar shifted by eight hours. The batch is
 * then sorted by that time and replaces the app-wide notification list before the activity's
 * adapter is refreshed. An empty result hides the list and shows the empty-state view, and an
 * error shows a toast. The spinner is stopped in every case, but the sync time is recorded only on
 * success.
 */
package com.elrotro.wisecampus.ui.home;

import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.google.gson.Gson;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.ServerNotification;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.FormatUtil;
import com.elrotro.wisecampus.support.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

class NotificationFindCallback extends FindCallback<AVObject> {
    final NotificationRefreshListener listener;

    NotificationFindCallback(NotificationRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void done(List<AVObject> avObjects, AVException e) {
        if (e == null) {
            if (avObjects.size() > 0) {
                // The shared list is replaced only when results exist, so an empty result leaves
                // the earlier notifications in memory.
                ApplicationInstance.getInstance().notifications = new ArrayList<ServerNotification>();
                ServerNotification[] notifications = new ServerNotification[avObjects.size()];
                Gson gson = new Gson();
                for (int i = 0; i < avObjects.size(); ++i) {
                    ServerNotification notification = gson.fromJson(avObjects.get(i).toString(), ServerNotification.class);
                    Calendar c = Calendar.getInstance();
                    // Splits createdAt at "T" into a yyyy-MM-dd part and a time part, and keeps
                    // the first eight characters HH:mm:ss of the time. The fixed substring offsets
                    // below depend on exactly that layout, and a value without "T" throws here.
                    String date = notification.getCreatedAt().split("T")[0];
                    String time = notification.getCreatedAt().split("T")[1].substring(0, 8);
                    // Calendar months are zero-based, hence the minus one, so "03" becomes 2. The
                    // millisecond field is not reset and keeps the value from
                    // Calendar.getInstance.
                    c.set(Integer.parseInt(date.substring(0, 4)),
                            Integer.parseInt(date.substring(5, 7)) - 1,
                            Integer.parseInt(date.substring(8, 10)),
                            Integer.parseInt(time.substring(0, 2)),
                            Integer.parseInt(time.substring(3, 5)),
                            Integer.parseInt(time.substring(6, 8)));
                    // Adds eight hours to the parsed fields, which were set in the device's
                    // default time zone; for example, 23:30:00 becomes 07:30:00 on the next day.
                    c.add(Calendar.HOUR, 8);
                    notification.getServerData().setSendTime(c);
                    notification.getServerData().setTimeToShow(FormatUtil.formatDateTime(c));
                    notifications[i] = notification;
                }
                // Sorts in ascending send time, oldest first, before the list is published.
                Arrays.sort(notifications, new NotificationTimeComparator(NotificationFindCallback.this));
                ApplicationInstance.getInstance().notifications.addAll(Arrays.asList(notifications));
                listener.activity.adapter.notifyDataSetChanged();
            } else {
                listener.activity.refreshLayout.setVisibility(View.GONE);
                listener.activity.findViewById(R.id.tv_no_notification).setVisibility(View.VISIBLE);
            }
            listener.activity.refreshLayout.setRefreshing(false);
            ApplicationInstance.getInstance().lastSyncTime = System.currentTimeMillis();
        } else {
            ToastUtil.show(listener.activity.getString(R.string.server_error));
            listener.activity.refreshLayout.setRefreshing(false);
        }
    }
}
