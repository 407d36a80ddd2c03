/*
 * Runs GradeService.queryGrades through ProgressAsyncTask and reports the outcome to
 * GradeFragment. No result shows the error view. A result without a year or term shows a
 * wrong-data message. Otherwise the list, adapter and title are updated.
 */
package com.elrotro.wisecampus.ui.campus;

import android.content.Context;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.api.campus.GradeService;
import com.elrotro.wisecampus.model.campus.GradeQuery;
import com.elrotro.wisecampus.model.campus.GradeQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.ProgressAsyncTask;
import com.elrotro.wisecampus.ui.main.MainActivity;

class GradeQueryTask extends ProgressAsyncTask<GradeQuery,Void,GradeQueryResult> {
    final GradeFragment fragment;

    public GradeQueryTask(GradeFragment context,Context context1) {
        super(context1);
        this.fragment = context;
    }

    @Override
    protected GradeQueryResult runInBackground(GradeQuery... params) {
        // Only the first query is used; loadData passes exactly one.
        return GradeService.queryGrades(params[0]);
    }

    @Override
    protected void onNoResult() {
        fragment.showError();
    }

    @Override
    protected void onResult(GradeQueryResult gradeQueryResult) {
        try{
            // Both year and term are needed to build the title. A result without them is shown as
            // a message, not as a list.
            if(gradeQueryResult.getYear() == null || gradeQueryResult.getTerm() == null){
                fragment.statusText = fragment.getString(R.string.wrong_data);
                fragment.showMessage(fragment.getString(R.string.wrong_data));
            }else {
                fragment.statusText = gradeQueryResult.getYear() + "学年第" + gradeQueryResult.getTerm() + "学期";
                fragment.listView.setVisibility(View.VISIBLE);
                // hideAll also clears statusMessage, so getActionBarTitle falls back to the new
                // statusText.
                fragment.hideAll();
                fragment.result = gradeQueryResult;
                fragment.adapter.setQueryResult(gradeQueryResult);
                fragment.adapter.notifyDataSetChanged();
            }
            // The fragment may be detached, or hosted elsewhere, by the time the result arrives.
            if(fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
                ((MainActivity) fragment.getActivity()).setActionBarTitle(fragment.statusText);
            }
        }catch (NullPointerException e){
            // A NullPointerException anywhere above is recorded as an AVObject with the student's
            // user name and a tag, and saved in the background.
            AVObject parseObject = new AVObject(fragment.getString(R.string.android_crash_catch));
            parseObject.put("StudentId", ApplicationInstance.getInstance().requireUserInfo().getUserName());
            parseObject.put("TAG", "成绩");
            parseObject.saveInBackground(new GradeSaveCallback(this));
        }

    }
}
