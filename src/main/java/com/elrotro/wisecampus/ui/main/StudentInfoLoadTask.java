/*
 * Loads the student's profile in the background through StudentInfoApi, using the first query
 * passed to execute. On a result it stores the profile on the shared user info, replaces the
 * cached copy and shows the student's name in the drawer header. With no result it shows a failure
 * toast.
 */
package com.elrotro.wisecampus.ui.main;

import android.content.Context;

import com.elrotro.wisecampus.api.account.StudentInfoApi;
import com.elrotro.wisecampus.model.account.StudentInfoQuery;
import com.elrotro.wisecampus.model.account.StudentInfoQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.ProgressAsyncTask;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.support.util.ToastUtil;

class StudentInfoLoadTask extends ProgressAsyncTask<StudentInfoQuery, String, StudentInfoQueryResult> {
    final MainActivity activity;

    public StudentInfoLoadTask(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected StudentInfoQueryResult runInBackground(StudentInfoQuery... params) {
        return StudentInfoApi.queryStudentInfo(params[0]);
    }

    @Override
    protected void onNoResult() {
        ToastUtil.show("加载个人信息失败");
    }

    @Override
    protected void onResult(StudentInfoQueryResult result) {
        ApplicationInstance.getInstance().requireUserInfo().setStudentInfo(result);
        // Clears the cache before saving, so it holds only the updated user info.
        CacheStore.clearUserInfo(activity);
        CacheStore.saveUserInfo(activity, ApplicationInstance.getInstance().requireUserInfo());
        // Expects drawerFragment to be set up already; setupDrawer calls setUp before it starts
        // this task.
        activity.drawerFragment.setUsername(result.getName());
    }
}
