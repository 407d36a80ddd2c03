/*
 * Handles the reply to the "_User" lookup that AccountQueryTask starts once the student record has
 * been verified. A match means the student ID already has an account, so an alert with only a
 * cancel button appears. No match stores the ID on the hosting StartActivity and moves on to the
 * registration form, and a query error shows a server-error toast.
 */
package com.elrotro.wisecampus.ui.account;

import android.support.v7.app.AlertDialog;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.util.ToastUtil;

import java.util.List;

class AccountExistsCallback extends FindCallback<AVObject> {

    final AccountQueryTask task;

    AccountExistsCallback(AccountQueryTask task) {
        this.task = task;
    }

    @Override
    public void done(List<AVObject> list, AVException e) {

        if (e == null) {
            // Any row counts as taken, because the query matches the username exactly against the
            // student ID.
            if (list.size() > 0) {
                //学号已注册
                AlertDialog.Builder dialog =
                        new AlertDialog.Builder(task.fragment.getActivity(),
                                                        R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
                dialog .setMessage(task.fragment.getString(R.string.registered_id)).setCancelable(true)
                     .setNegativeButton(task.fragment.getString(R.string.cancel),
                        new DismissDialogListener(this)).show();

            } else {
                ((StartActivity)task.fragment.getActivity()).setStudentId(task.query.getStudent_id());

                //不存在，跳转下一页完善信息
                ((StartActivity)task.fragment.getActivity()).showRegisterFragment();
            }
        } else {
            ToastUtil.show(task.fragment.getString(R.string.server_error));
        }
    }
}
