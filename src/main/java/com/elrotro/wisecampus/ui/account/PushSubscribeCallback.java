/*
 * Runs after StartActivity saves the push installation. It subscribes the device to three
 * channels, all opening NotificationActivity: "all", the first four characters of the user name,
 * and the full user name. The save error e is never consulted, so subscribing happens either way.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.home.NotificationActivity;

class PushSubscribeCallback extends SaveCallback {

    final StartActivity activity;

    @Override
    public void done(AVException e) {

        //注册频道
        PushService.subscribe(activity, "all",
                NotificationActivity.class);
        // substring(0, 4) throws if the user name has fewer than four characters.
        PushService.subscribe(activity,
                              ApplicationInstance.getInstance().requireUserInfo().getUserName()
                                                         .substring(0, 4),
                              NotificationActivity.class);
        PushService.subscribe(activity,
                              ApplicationInstance.getInstance().requireUserInfo().getUserName(),
                              NotificationActivity.class);
        AVInstallation.getCurrentInstallation().saveInBackground();
    }

    PushSubscribeCallback(StartActivity activity) {
        this.activity = activity;
    }
}
