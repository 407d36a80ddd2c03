/*
 * Checks a registration in two stages. In the background it asks StudentInfoApi whether the
 * entered details belong together. On a positive answer it queries the "_User" table for the
 * student ID and hands the reply to AccountExistsCallback; a negative answer shows a long toast
 * instead.
 */
package com.elrotro.wisecampus.ui.account;

import android.content.Context;
import android.widget.Toast;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.api.account.StudentInfoApi;
import com.elrotro.wisecampus.model.account.AccountQuery;
import com.elrotro.wisecampus.model.account.AccountQueryResult;
import com.elrotro.wisecampus.support.ProgressAsyncTask;

class AccountQueryTask extends ProgressAsyncTask<AccountQuery, Void, AccountQueryResult> {

    AccountQuery query;

    final RegisterVerifyFragment fragment;

    public AccountQueryTask(RegisterVerifyFragment registerNameFragment, Context context) {
        super(context);
        this.fragment = registerNameFragment;
        setShowProgress(true);
        setMessage("验证中...");
    }

    @Override
    protected AccountQueryResult runInBackground(AccountQuery... params) {

        // Kept in a field because onResult and AccountExistsCallback read the student ID after the
        // background step returns.
        query = params[0];

        return StudentInfoApi.checkAccount(query);
    }

    /**
     * Left empty, so nothing is shown for that outcome.
     */
    @Override
    protected void onNoResult() {

    }

    @Override
    protected void onResult(AccountQueryResult result) {
        if (result.isResult()) {
            //该学号是否已存在
            AVQuery<AVObject> userAVQuery = new AVQuery<AVObject>("_User");
            userAVQuery.whereEqualTo("username", query.getStudent_id());
            userAVQuery.findInBackground(new AccountExistsCallback(this));
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.wrong_student_id_with_id_number), Toast.LENGTH_LONG).show();
        }
    }
}
