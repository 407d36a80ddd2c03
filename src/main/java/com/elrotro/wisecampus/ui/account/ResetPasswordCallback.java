/*
 * Ends the SMS password reset. The progress dialog is always dismissed; success moves straight to
 * a phone-number login with the new password, and failure shows the localized error message.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.UpdatePasswordCallback;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;

class ResetPasswordCallback extends UpdatePasswordCallback {

    final ForgetPasswordFragment fragment;

    @Override
    public void done(AVException e) {
        LoadingDialog.dismiss();
        if (e == null) {

            fragment.loginWithPhone();

        } else {
            ToastUtil.show(e.getLocalizedMessage());
        }
    }

    ResetPasswordCallback(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
