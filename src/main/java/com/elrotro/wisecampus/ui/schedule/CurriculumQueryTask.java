/*
 * Fetches one week's class schedule off the main thread through ProgressAsyncTask, then writes the
 * outcome straight into the package-private fields and views of ScheduleFragment. runInBackground
 * uses only the first query passed to execute. onResult sets the week title, shows either the grid
 * or a no-class message, and caches the result under String.valueOf(week), which is the same kind
 * of week string ScheduleFragment.loadWeek passes to CacheStore.getSchedule. onNoResult hides the
 * grid and shows the error view instead.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.Context;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.api.TermInfoFetcher;
import com.elrotro.wisecampus.model.schedule.CurriculumQuery;
import com.elrotro.wisecampus.model.schedule.CurriculumQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.ProgressAsyncTask;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.main.MainActivity;

class CurriculumQueryTask extends ProgressAsyncTask<CurriculumQuery, Void, CurriculumQueryResult> {
    private final ScheduleFragment fragment;

    public CurriculumQueryTask(ScheduleFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected CurriculumQueryResult runInBackground(CurriculumQuery[] params) {
        return TermInfoFetcher.queryCurriculums(params[0]);
    }

    @Override
    protected void onResult(CurriculumQueryResult result) {
        try {
            fragment.statusText = "第" + Integer.toString(result.getWeek()) + "周";
            if (fragment.getActivity() != null && (fragment.getActivity() instanceof MainActivity)) {
                ((MainActivity) fragment.getActivity()).setActionBarTitle(fragment.statusText);
            }
            // An empty list is shown the same way as a null one: the grid is hidden and the "no
            // classes this week" message appears.
            if (result.getCurriculums() != null && result.getCurriculums().size() > 0) {
                fragment.scheduleLayout.setCurriculumData(result);
                fragment.hideAll();
                fragment.scheduleLayout.setVisibility(View.VISIBLE);
            } else {
                fragment.scheduleLayout.setVisibility(View.GONE);
                fragment.showMessage("这周没有课");
            }
            // A non-null empty list is still cached, so a week known to have no classes is drawn
            // from the cache next time.
            if (result.getCurriculums() != null) {
                CacheStore.saveSchedule(fragment.getActivity(), String.valueOf(result.getWeek()), result);
            }
        } catch (NullPointerException e) {
            String errorWhere = "课表";
            AVObject crash = new AVObject(fragment.getString(R.string.android_crash_catch));
            crash.put("StudentId", ApplicationInstance.getInstance().requireUserInfo().getUserName());
            crash.put("TAG", errorWhere);
            crash.saveInBackground(new CurriculumSaveCallback(CurriculumQueryTask.this));
        }
    }

    @Override
    protected void onNoResult() {
        fragment.scheduleLayout.setVisibility(View.GONE);
        fragment.showError();
    }
}
