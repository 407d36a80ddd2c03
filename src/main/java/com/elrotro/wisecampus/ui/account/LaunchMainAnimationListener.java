/*
 * Tied to the logo fade-in. The logo becomes visible as the fade starts. When it ends, a signed-in
 * user gets the push installation saved and MainActivity started, and StartActivity finishes; with
 * no user, nothing happens and the login options remain.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.elrotro.wisecampus.ui.main.MainActivity;

class LaunchMainAnimationListener implements Animation.AnimationListener {

    final StartActivity activity;

    @Override
    public void onAnimationStart(Animation animation) {
        activity.logoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (activity.currentUser != null) {
            //保存推送安装
            activity.saveInstallation();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    LaunchMainAnimationListener(StartActivity activity) {
        this.activity = activity;
    }
}
