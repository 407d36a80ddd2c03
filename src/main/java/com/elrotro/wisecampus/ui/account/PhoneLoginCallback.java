/*
 * Receives the result of a phone-number login. It closes the loading dialog, shows a fixed failure
 * toast on any error, and otherwise passes the user to LoginFragment.onLoginSuccess.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;

class PhoneLoginCallback extends LogInCallback<AVUser> {
    final LoginFragment fragment;

    PhoneLoginCallback(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVUser avUser, AVException e) {
        LoadingDialog.dismiss();
        if (e != null) {
            // The server's error message is discarded, so every failure shows the same toast.
            ToastUtil.show("登录失败");
        } else {
            fragment.onLoginSuccess(avUser);
        }
    }
}
