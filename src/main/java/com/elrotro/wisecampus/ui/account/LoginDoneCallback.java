/*
 * Finishes a login started from ForgetPasswordFragment. On error it toasts the server message. On
 * success it stores the user name and the password typed in the fragment, caches them, starts
 * loading term info, saves the push installation and replaces the activity with MainActivity.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.Intent;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.support.util.LoadTermInfoTask;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;
import com.elrotro.wisecampus.ui.main.MainActivity;

class LoginDoneCallback extends LogInCallback<AVUser> {
    final ForgetPasswordFragment fragment;

    LoginDoneCallback(final ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVUser avUser, AVException e) {
        // Dismissed before the branch so the loading dialog closes on both success and error.
        LoadingDialog.dismiss();
        if (e != null) {
            ToastUtil.show(e.getMessage());
        } else {
            ApplicationInstance.getInstance().requireUserInfo().setUserName(avUser.getUsername());
            // The password comes from the fragment's field, not from the returned user.
            ApplicationInstance.getInstance().requireUserInfo().setPassword(fragment.passwordEdit.getText().toString());
            CacheStore.saveUserInfo(fragment.getActivity(), ApplicationInstance.getInstance().requireUserInfo());
            new LoadTermInfoTask(fragment.getActivity()).execute();
            fragment.saveInstallation();
            fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
            // Finishing the start activity keeps Back from returning to the account screens.
            fragment.getActivity().finish();
        }
    }
}
