/*
 * After the current installation is saved, subscribes this device to three push channels that open
 * NotificationActivity. They are a shared "all" channel, one named by the first four characters of
 * the stored user name, and one named by the full user name. The installation is then saved again.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.PushService;
import com.avos.avoscloud.SaveCallback;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.home.NotificationActivity;

class LoginPushSubscribeCallback extends SaveCallback {
    final LoginFragment fragment;

    LoginPushSubscribeCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVException e) {
        // The error argument is not checked, so subscription runs after a failed save as well.
        PushService.subscribe(ApplicationInstance.getInstance(), "all", NotificationActivity.class);
        // For a user name such as "20151234" the channel is "2015"; a name shorter than four
        // characters makes substring throw.
        PushService.subscribe(ApplicationInstance.getInstance(), ApplicationInstance.getInstance().requireUserInfo().getUserName().substring(0, 4), NotificationActivity.class);
        PushService.subscribe(ApplicationInstance.getInstance(), ApplicationInstance.getInstance().requireUserInfo().getUserName(), NotificationActivity.class);
        // The second save stores the subscriptions made above.
        AVInstallation.getCurrentInstallation().saveInBackground();
    }
}
