/*
 * Posted by StartActivity to start the logo fade and then branch on whether a user is signed in.
 * With no user, the login option fades start. With a user, UserInfo comes from CacheStore, or, if
 * nothing is cached, only the user name is filled in from the AVUser. LoadTermInfoTask then runs
 * while the logo animates.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.animation.Animation;

import com.elrotro.wisecampus.model.account.UserInfo;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.support.util.LoadTermInfoTask;

class StartupRunnable implements Runnable {

    final StartActivity activity;
    final Animation animation;

    @Override
    public void run() {

        activity.logoView.startAnimation(animation);
        if (activity.currentUser == null) {
            activity.optionsFragment.startAnimations();
        } else {

            UserInfo userInfo = CacheStore.getUserInfo(activity);
            if (userInfo != null) {
                ApplicationInstance.getInstance().setUserInfo(userInfo);
            } else {
                ApplicationInstance.getInstance().requireUserInfo().setUserName(activity.currentUser.getUsername());
            }
            new LoadTermInfoTask(activity).execute();
        }
    }

    StartupRunnable(StartActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }
}
