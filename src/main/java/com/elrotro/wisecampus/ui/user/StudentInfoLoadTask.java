package com.elrotro.wisecampus.ui.user;

import android.content.Context;

import com.elrotro.wisecampus.api.account.StudentInfoApi;
import com.elrotro.wisecampus.model.account.StudentInfoQuery;
import com.elrotro.wisecampus.model.account.StudentInfoQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.ProgressAsyncTask;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.support.util.ToastUtil;

/**
 * Loads the student's profile in the background and shows it in the fragment.
 */
class StudentInfoLoadTask extends ProgressAsyncTask<StudentInfoQuery,String,StudentInfoQueryResult> {
    final UserFragment fragment;
    public StudentInfoLoadTask(final UserFragment fragment, final Context cxt){
        super(cxt);
        this.fragment = fragment;
    }

    @Override
    protected StudentInfoQueryResult runInBackground(StudentInfoQuery... params) {
        // Only the first query is used.
        return StudentInfoApi.queryStudentInfo(params[0]);
    }

    @Override
    protected void onNoResult(){
        ToastUtil.show("加载个人信息失败");
    }

    @Override
    protected void onResult(StudentInfoQueryResult result) {
        // Order matters: store the result in memory, then replace the saved user info, then update
        // the views. This way the next loadStudentInfo finds the info without a query. The cache
        // uses the task's own context and the views are left alone once the fragment has left its
        // activity.
        ApplicationInstance.getInstance().requireUserInfo().setStudentInfo(result);
        CacheStore.clearUserInfo(context);
        CacheStore.saveUserInfo(context, ApplicationInstance.getInstance().requireUserInfo());
        if (fragment.isAdded()) {
            fragment.showStudentInfo(result);
        }
    }
}
