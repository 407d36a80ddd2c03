/*
 * Handles the register screen's two buttons. Register verifies the entered SMS code once all
 * fields validate. Send-code opens the confirmation dialog once phone and password are filled and
 * valid.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.ToastUtil;

class RegisterClickListener implements View.OnClickListener {
    final RegisterFragment fragment;

    RegisterClickListener(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_register:
                if (fragment.isRegisterInputValid()) {
                    fragment.verifyMobilePhone();
                }
                break;
            case R.id.tv_send_verify_code:
                String phoneNumber = fragment.phoneInput.getText().toString();
                // canSendCode only means both fields are non-empty; isSendCodeInputValid then
                // checks their format and toasts the first failure.
                if (!fragment.canSendCode) {
                    ToastUtil.show(fragment.getString(R.string.register_fill_username_password_phone));
                } else if (fragment.isSendCodeInputValid()) {
                    // The phone read above is the one shown in the dialog and captured by its
                    // confirm listener.
                    fragment.showConfirmSendDialog(phoneNumber);
                }
                break;
        }
    }
}
