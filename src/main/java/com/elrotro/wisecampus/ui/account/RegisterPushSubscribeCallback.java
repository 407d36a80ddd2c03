/*
 * Once the installation save finishes, subscribes the device to three push channels that open
 * NotificationActivity: "all", the first four characters of the stored user name, and the full
 * user name. It then saves the installation again to store those subscriptions.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.home.NotificationActivity;

class RegisterPushSubscribeCallback extends SaveCallback {
    final RegisterFragment fragment;

    RegisterPushSubscribeCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVException e) {
        // The error argument is ignored, so subscription goes ahead after a failed save too.
        PushService.subscribe(ApplicationInstance.getInstance(), "all", NotificationActivity.class);
        // The user name here is the student id stored by PhoneVerifyCallback; for example
        // "20151234" gives channel "2015", and fewer than four characters makes substring throw.
        PushService.subscribe(ApplicationInstance.getInstance(), ApplicationInstance.getInstance().requireUserInfo().getUserName().substring(0, 4), NotificationActivity.class);
        PushService.subscribe(ApplicationInstance.getInstance(), ApplicationInstance.getInstance().requireUserInfo().getUserName(), NotificationActivity.class);
        AVInstallation.getCurrentInstallation().saveInBackground();
    }
}
