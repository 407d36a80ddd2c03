/*
 * Sends taps on the login and register buttons to StartActivity, which slides in the login page or
 * the student-ID page. The casts require the fragment to be hosted by StartActivity.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;

import com.elrotro.wisecampus.R;

class LoginOptionsClickListener implements View.OnClickListener {


    final LoginOptionsFragment fragment;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_login:
                ((StartActivity)fragment.getActivity()).showLoginFragment();
                break;
            case R.id.tv_register:
                ((StartActivity)fragment.getActivity()).showStudentIdFragment();
                break;
            default:
                break;
        }
    }

    LoginOptionsClickListener(LoginOptionsFragment fragment) {
        this.fragment = fragment;
    }
}
