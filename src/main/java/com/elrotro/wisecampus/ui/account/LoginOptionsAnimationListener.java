/*
 * One listener serves both fade-ins of LoginOptionsFragment and tells them apart by comparing
 * against the fragment's animations array. Each layout becomes visible as its fade starts. The
 * buttons get click handlers only when the second fade ends, so taps during the animation do
 * nothing.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;
import android.view.animation.Animation;

class LoginOptionsAnimationListener implements Animation.AnimationListener {
    final LoginOptionsFragment fragment;

    @Override
    public void onAnimationStart(Animation animation) {
        if (animation.equals(fragment.animations[0])) {
            fragment.hintsLayout.setVisibility(View.VISIBLE);
        } else if (animation.equals(fragment.animations[1])) {

            fragment.loginButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (!animation.equals(fragment.animations[0])) {
            if (animation.equals(fragment.animations[1])) {

                fragment.bindClickListeners();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    LoginOptionsAnimationListener(LoginOptionsFragment fragment) {
        this.fragment = fragment;
    }
}
