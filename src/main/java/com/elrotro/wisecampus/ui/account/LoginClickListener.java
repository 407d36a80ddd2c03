/*
 * Routes clicks on the login screen. The login button picks phone or username login by validating
 * the typed text, and the forgot-password link asks the hosting StartActivity to switch fragments.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.InputValidator;
import com.elrotro.wisecampus.support.util.ToastUtil;

class LoginClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener(final LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Phone format is tested first, so text that passes both validators logs in by
                // phone; text failing both only shows a toast.
                if (InputValidator.isValidPhone(fragment.usernameInput.getText().toString())) {
                    fragment.loginByPhone();
                } else if (InputValidator.isValid(fragment.usernameInput.getText().toString())) {
                    fragment.loginByUsername();
                } else {
                    ToastUtil.show(fragment.getString(R.string.wrong_phone_number_or_student_id));
                }
                break;
            case R.id.tv_forget_password:
                ((StartActivity) fragment.getActivity()).showForgetPasswordFragment();
                break;
        }
    }
}
