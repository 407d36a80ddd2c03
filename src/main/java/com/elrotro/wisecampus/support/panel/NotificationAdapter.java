/*
 * Lists the server notifications held in the shared ApplicationInstance, with the list's last
 * element shown first. getCount, getItem and getView read that shared list on every call, so its
 * size and order decide the rows. Each bind fills sender, time and HTML-rendered content, then
 * sets two fresh listeners that open a copy dialog, one on the row and one on the content. Both
 * reach back through this adapter's activity and the row's current view holder.
 */
package com.elrotro.wisecampus.support.panel;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.ServerNotification;
import com.elrotro.wisecampus.support.ApplicationInstance;

public class NotificationAdapter extends BaseAdapter {

    /**
     * Package-visible so the click and copy listeners can use it for dialogs, clipboard access and
     * strings.
     */
    Activity activity;

    public NotificationAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return ApplicationInstance.getInstance().notifications.size();
    }

    @Override
    public Object getItem(int position) {
        // Same reversed order as getView, so position 0 is the notification shown first.
        return ApplicationInstance.getInstance().notifications
                .get(ApplicationInstance.getInstance().notifications.size() - position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NotificationViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_notification, parent, false);
            viewHolder = new NotificationViewHolder();
            viewHolder.sender = (TextView) convertView.findViewById(R.id.tv_sender);
            viewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NotificationViewHolder) convertView.getTag();
        }

        // Reversed lookup: with three notifications, position 0 reads index 2 and position 2 reads
        // index 0.
        ServerNotification notification = ApplicationInstance.getInstance().notifications
                .get(ApplicationInstance.getInstance().notifications.size() - position - 1);

        // 负责人
        viewHolder.sender.setText(notification.getServerData().getSenderName());
        // 时间
        viewHolder.time.setText(notification.getServerData().getTimeToShow());
        // 内容
        String content = notification.getServerData().getContent();
        // Raw newlines would collapse to spaces in HTML, so each becomes a line break first;
        // "a\nb" turns into "a<br />b".
        viewHolder.content.setText(Html.fromHtml(content.replaceAll("\\n", "<br />")));

        // Makes links in the rendered HTML respond to taps.
        viewHolder.content.setMovementMethod(LinkMovementMethod.getInstance());

        viewHolder.content.isInEditMode();

        // 点击条目弹出复制菜单
        convertView.setOnClickListener(new NotificationSenderClickListener(this, viewHolder));

        // 点击内容弹出复制菜单
        viewHolder.content.setOnClickListener(new NotificationContentClickListener(this, viewHolder));

        return convertView;
    }
}
