/*
 * Starts the registration check when "next" is tapped. If the fragment's own validation passes, a
 * new AccountQueryTask runs with an AccountQuery built from the two input fields, and
 * AccountQueryTask and AccountExistsCallback take it from there. Other view IDs are ignored.
 */
package com.elrotro.wisecampus.ui.account;

import android.view.View;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.AccountQuery;

class NextStepClickListener implements View.OnClickListener {

    final RegisterVerifyFragment fragment;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_next:
                //点击下一步进行验证
                if (fragment.isInputValid()) {
                    new AccountQueryTask(fragment, fragment.getActivity()).execute(new AccountQuery(fragment.usernameInput.getText().toString(),
                                                                                               fragment.idNumberInput.getText().toString()));
                }
                break;
        }
    }

    NextStepClickListener(RegisterVerifyFragment fragment) {
        this.fragment = fragment;
    }
}
