/*
 * Orders notifications by ascending send time. compare casts both arguments, so it accepts only
 * ServerNotification elements.
 */
package com.elrotro.wisecampus.ui.home;

import com.elrotro.wisecampus.model.account.ServerNotification;

import java.util.Comparator;

class NotificationTimeComparator implements Comparator {
    final NotificationFindCallback callback;

    NotificationTimeComparator(NotificationFindCallback callback) {
        this.callback = callback;
    }

    public int compareSendTime(ServerNotification n1, ServerNotification n2) {
        // Needs a non-null send time on both sides; the find callback sets one on every element
        // before it sorts.
        return n1.getServerData().getSendTime().compareTo(n2.getServerData().getSendTime());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareSendTime((ServerNotification) lhs, (ServerNotification) rhs);
    }
}
