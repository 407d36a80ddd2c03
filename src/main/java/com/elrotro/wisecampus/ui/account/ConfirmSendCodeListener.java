/*
 * Handles the positive button of the send-code confirmation dialog. It fills the fragment's
 * pending user with the confirmed phone, the student id from StartActivity and the typed password.
 * It then starts a background sign-up whose SendVerifyCodeCallback reports whether the code went
 * out.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.DialogInterface;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.LoadingDialog;

class ConfirmSendCodeListener implements DialogInterface.OnClickListener {
    final RegisterFragment fragment;
    /**
     * Phone number captured when the dialog was built, used instead of re-reading the input field.
     */
    final String phone;

    ConfirmSendCodeListener(final RegisterFragment fragment, final String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.pendingUser.setMobilePhoneNumber(phone);
        fragment.pendingUser.setUsername(((StartActivity) fragment.getActivity()).getStudentId());
        fragment.pendingUser.setPassword(fragment.passwordInput.getText().toString());
        LoadingDialog.show(fragment.getActivity(), fragment.getString(R.string.sending_verify_code));
        // The loading dialog shown above is dismissed in SendVerifyCodeCallback.done on either
        // outcome.
        fragment.pendingUser.signUpInBackground(new SendVerifyCodeCallback(this));
        dialog.dismiss();
    }
}
