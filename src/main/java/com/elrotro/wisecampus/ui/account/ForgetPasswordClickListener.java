/*
 * Click handler shared by the two buttons of ForgetPasswordFragment, dispatching on view ID. The
 * send button checks the phone format before an SMS code is requested. The set-password button
 * runs the fragment's full input check before resetting, and invalid input only produces a toast.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.InputValidator;
import com.elrotro.wisecampus.support.util.ToastUtil;

class ForgetPasswordClickListener implements View.OnClickListener {
    final ForgetPasswordFragment fragment;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_send_verify_code:
                String phoneNumber = fragment.phoneEdit.getText().toString();
                if (InputValidator.isValidPhone(phoneNumber)) {

                    fragment.sendVerifyCode(phoneNumber);

                } else {
                    ToastUtil.show(fragment.getString(R.string.wrong_phone_number));
                }

                break;
            case R.id.tv_set_password:

                // validateInputs shows its own toast on failure, so nothing more is needed here.
                if (fragment.validateInputs()) {
                    fragment.resetPassword();
                }
                break;
            default:
                break;
        }
    }

    ForgetPasswordClickListener(ForgetPasswordFragment fragment) {
        this.fragment = fragment;
    }
}
