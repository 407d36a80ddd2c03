/*
 * Handles the reply to the SMS code request, always dismissing the progress dialog first. On
 * success the fragment records that a code was sent, the phone field is locked, and
 * StartActivity's 60-second countdown starts. Failure toasts the error message.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;

class SendCodeCallback extends RequestMobileCodeCallback {

    final ForgetPasswordFragment fragment;

    @Override
    public void done(AVException e) {

        LoadingDialog.dismiss();
        if (e == null) {

            fragment.codeSent = true;
            ToastUtil.show(fragment.getString(R.string.verify_code_sent));
            fragment.phoneEdit.setEnabled(false);
            ((StartActivity) fragment.getActivity()).startVerifyCountdown();

        } else {

            ToastUtil.show(e.getMessage());
        }
    }

    SendCodeCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
