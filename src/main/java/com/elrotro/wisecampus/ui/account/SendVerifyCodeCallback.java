/*
 * Handles the sign-up that triggers the SMS code. On failure it shows a fixed toast. On success it
 * marks the code as sent, confirms with a toast, locks the phone and password fields and asks
 * StartActivity to start the resend countdown.
 */
package com.elrotro.wisecampus.ui.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.SignUpCallback;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.LoadingDialog;
import com.elrotro.wisecampus.support.util.ToastUtil;

class SendVerifyCodeCallback extends SignUpCallback {
    final ConfirmSendCodeListener listener;

    SendVerifyCodeCallback(final ConfirmSendCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void done(AVException e) {
        LoadingDialog.dismiss();
        if (e != null) {
            ToastUtil.show("发送失败");
        } else {
            // Without this flag RegisterInputWatcher never enables the register button.
            listener.fragment.verifyCodeSent = true;
            ToastUtil.show(listener.fragment.getString(R.string.verify_code_sent));
            // Locking both fields keeps them equal to the values pendingUser signed up with, which
            // PhoneVerifyCallback later reads.
            listener.fragment.phoneInput.setEnabled(false);
            listener.fragment.passwordInput.setEnabled(false);
            ((StartActivity) listener.fragment.getActivity()).startVerifyCountdown();
        }
    }
}
