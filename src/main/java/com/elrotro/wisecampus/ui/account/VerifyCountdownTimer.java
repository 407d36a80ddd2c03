/*
 * Resend countdown shared by the two SMS pages. Each tick pushes the remaining time to whichever
 * of the forget-password and register fragments is added, and onFinish resets their send-code
 * buttons. The isAdded checks skip pages never opened, whose views were never created.
 */
package com.elrotro.wisecampus.ui.account;

import android.os.CountDownTimer;

class VerifyCountdownTimer extends CountDownTimer {

    final StartActivity activity;

    @Override
    public void onFinish() {
        if (activity.forgetPasswordFragment.isAdded()) {
            activity.forgetPasswordFragment.resetSendCodeButton();
        }
        if (activity.registerFragment.isAdded()) {
            activity.registerFragment.resetSendCodeButton();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.forgetPasswordFragment.isAdded()) {
            activity.forgetPasswordFragment.updateCountdown(millisUntilFinished);
        }
        if (activity.registerFragment.isAdded()) {
            activity.registerFragment.updateCountdown(millisUntilFinished);
        }
    }

    VerifyCountdownTimer(StartActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
