/*
 * Starts a refresh from code by showing the spinner and then calling the activity's refresh
 * listener. Calling setRefreshing alone does not trigger the listener.
 */
package com.elrotro.wisecampus.ui.home;

class RefreshNotificationRunnable implements Runnable {
    final NotificationActivity activity;

    RefreshNotificationRunnable(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.refreshListener.onRefresh();
    }
}
