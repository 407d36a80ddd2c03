/*
 * Completes registration once the SMS code is verified. On error it toasts the server message. On
 * success it stores the student id from StartActivity as user name with the typed password and
 * caches them. It then starts loading term info, saves the push installation and opens
 * MainActivity in place of the start activity.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.support.util.LoadTermInfoTask;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;
import com.elrotro.wisecampus.ui.main.MainActivity;

class PhoneVerifyCallback extends AVMobilePhoneVerifyCallback {
    final RegisterFragment fragment;

    PhoneVerifyCallback(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVException e) {
        LoadingDialog.dismiss();
        if (e != null) {
            ToastUtil.show(e.getMessage());
        } else {
            // The user name is the student id from the activity, the same value
            // ConfirmSendCodeListener gave pendingUser, not a value from the server response.
            ApplicationInstance.getInstance().requireUserInfo().setUserName(((StartActivity) fragment.getActivity()).getStudentId());
            // SendVerifyCodeCallback disabled this field after the code was sent, so its text
            // matches the password used at sign-up.
            ApplicationInstance.getInstance().requireUserInfo().setPassword(fragment.passwordInput.getText().toString());
            CacheStore.saveUserInfo(fragment.getActivity(), ApplicationInstance.getInstance().requireUserInfo());
            new LoadTermInfoTask(fragment.getActivity()).execute();
            fragment.saveInstallation();
            fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
            fragment.getActivity().finish();
        }
    }
}
