/*
 * Receives the result of a username login. The loading dialog is closed first, and any error gives
 * one fixed failure toast. Success goes through LoginFragment.onLoginSuccess, the same path as
 * phone login.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;

class UsernameLoginCallback extends LogInCallback<AVUser> {
    final LoginFragment fragment;

    UsernameLoginCallback(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(AVUser avUser, AVException e) {
        LoadingDialog.dismiss();
        if (e != null) {
            // The server's error message is discarded; every failure shows the same text.
            ToastUtil.show("登录失败");
        }
        else
        {
            fragment.onLoginSuccess(avUser);
        }
    }
}
