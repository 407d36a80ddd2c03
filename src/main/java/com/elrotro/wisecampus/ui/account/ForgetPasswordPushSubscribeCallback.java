/*
 * After the current installation is saved, subscribes it to three push channels, each opening
 * NotificationActivity. The channels are "all", the first four characters of the stored user name,
 * and the full user name. It then saves the installation again in the background. The user info
 * must already hold a user name, because both subscriptions that use it read it through
 * requireUserInfo at call time.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.home.NotificationActivity;

/**
 * Runs after the installation save whether or not it failed, since e is never checked.
 */
class ForgetPasswordPushSubscribeCallback extends SaveCallback {
    final ForgetPasswordFragment fragment;

    ForgetPasswordPushSubscribeCallback(final ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVException e) {
        PushService.subscribe(ApplicationInstance.getInstance(), "all", NotificationActivity.class);
        // substring(0, 4) throws if the stored user name is shorter than four characters;
        // "abcd1234" gives the topic "abcd".
        PushService.subscribe(ApplicationInstance.getInstance(), ApplicationInstance.getInstance().requireUserInfo().getUserName().substring(0, 4), NotificationActivity.class);
        PushService.subscribe(ApplicationInstance.getInstance(), ApplicationInstance.getInstance().requireUserInfo().getUserName(), NotificationActivity.class);
        // The installation is saved again after the channels are added, so this save carries the
        // new channel list rather than the one the first save stored.
        AVInstallation.getCurrentInstallation().saveInBackground();
    }
}
