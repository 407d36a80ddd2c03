/*
 * Loads exams for the query's term in the background and pushes the result into the list, title
 * and status views of ExamFragment. runInBackground reads only the first query. If the result
 * lacks a year or a term, the list is left untouched and a wrong-data message is shown. Otherwise
 * the year and term label becomes the title and the adapter gets the new result.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.Context;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.api.TermInfoFetcher;
import com.elrotro.wisecampus.model.schedule.ExamQuery;
import com.elrotro.wisecampus.model.schedule.ExamQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.ProgressAsyncTask;
import com.elrotro.wisecampus.ui.main.MainActivity;

import java.util.ArrayList;

class ExamQueryTask extends ProgressAsyncTask<ExamQuery, Void, ExamQueryResult> {
    private final ExamFragment fragment;
    public ExamQueryTask(ExamFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected ExamQueryResult runInBackground(ExamQuery... params) {
        return TermInfoFetcher.queryExams(params[0]);
    }

    @Override
    protected void onNoResult() {
        fragment.showError();
    }

    @Override
    protected void onResult(ExamQueryResult result) {
        try {
            // A null exam list is replaced with an empty one, so the adapter gets an empty list
            // rather than null.
            if (result.getExams() == null) {
                result.setExams(new ArrayList<>());
            }

            if (result.getYear() == null || result.getTerm() == null) {
                fragment.statusText = fragment.getString(R.string.wrong_data);
                fragment.showMessage(fragment.getString(R.string.wrong_data));
            } else {
                fragment.statusText = result.getYear() + "学年第" + result.getTerm() + "学期";
                fragment.hideAll();

                fragment.listView.setVisibility(View.VISIBLE);


                // The fragment's stored result is swapped for this one, and then the adapter is
                // pointed at it and told to redraw.
                fragment.result = result;
                fragment.adapter.setQueryResult(fragment.result);
                fragment.adapter.notifyDataSetChanged();
            }

            // The title is set after both branches, so the wrong-data text also reaches the action
            // bar. This step is skipped when there is no MainActivity host.
            if (fragment.getActivity() != null && (fragment.getActivity() instanceof MainActivity)) {
                ((MainActivity) fragment.getActivity()).setActionBarTitle(fragment.statusText);
            }
        } catch (NullPointerException e) {
            String errorWhere = "考试";
            AVObject crash = new AVObject(fragment.getString(R.string.android_crash_catch));
            crash.put("StudentId", ApplicationInstance.getInstance().requireUserInfo().getUserName());
            crash.put("TAG", errorWhere);
            crash.saveInBackground(new ExamSaveCallback(ExamQueryTask.this));
        }
    }
}
