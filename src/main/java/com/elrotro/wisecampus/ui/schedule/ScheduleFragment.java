/*
 * Shows the signed-in user's weekly class grid, with a week picker and a cache reset in the
 * options menu. On creation it picks a start week: the value from CacheStore.getWeekIfToday, or
 * the current week from term info when that is null. loadWeek draws a week from CacheStore when it
 * is cached, and falls back to fetchCurriculum when it is not. Network loads go through loadData
 * and CurriculumQueryTask, which update scheduleLayout, statusText and the cache.
 * WeekSelectListener and CurriculumItemListener read and write the package-private fields to
 * change weeks and open class details.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.schedule.CurriculumQuery;
import com.elrotro.wisecampus.model.schedule.CurriculumQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.constants.WeekLabels;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.elrotro.wisecampus.ui.widget.schedule.ScheduleLayout;

public class ScheduleFragment<T> extends BaseStatusFragment {
    private final String title = "课表";
    View rootView;
    ScheduleLayout scheduleLayout;
    CurriculumQuery query;
    String statusText = "";

    public ScheduleFragment() {
    }

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    private void setupView(View rootView) {
        findViews(rootView);
        initData();
        setupListeners();
    }

    // 选择周次就加载课表的核心方法
    void loadWeek(String week) {
        showEmpty();
        //看看缓存里有没有当前查询的这一周
        CurriculumQueryResult result = CacheStore.getSchedule(getActivity(), week);
        // A cache miss goes to the network. A hit is drawn at once and no task runs.
        if (result == null) {
            fetchCurriculum(week);
        } else {
            // Title example: a cached result for week 7 gives "第7周".
            statusText = "第" + Integer.toString(result.getWeek()) + "周";
            ((MainActivity) getActivity()).setActionBarTitle(statusText);
            // As in CurriculumQueryTask, an empty list is shown as the no-class message instead of
            // an empty grid.
            if (result.getCurriculums() != null && result.getCurriculums().size() > 0) {
                scheduleLayout.setCurriculumData(result);
                scheduleLayout.setVisibility(View.VISIBLE);
            } else {
                showMessage("这周没有课");
                scheduleLayout.setVisibility(View.GONE);
            }
        }
    }

    private void findViews(View rootView) {
        scheduleLayout = (ScheduleLayout) rootView.findViewById(R.id.schedule_layout);
    }


    /*
     * 在Fragment启动的时候,会执行此方法, 加载当前课表*/
    private void initData() {

        query = new CurriculumQuery(ApplicationInstance.getInstance()
                .requireUserInfo().getUserName());

        scheduleLayout.setVisibility(View.GONE);
        // Without term info the current week is unknown, so a fetch starts with a plain loading
        // title instead.
        if (ApplicationInstance.getInstance().getTermInfo() == null) {
            fetchCurriculum(null);
        } else {

            //由缓存有无的情况不同, 刷新的语句不同
            String startWeek = CacheStore.getWeekIfToday(getActivity());
            // Falls back to the current week from term info; week 5 becomes the string "5".
            if (startWeek == null) {
                startWeek = Integer.toString(ApplicationInstance.getInstance().getTermInfo().getWeek());
            }
            loadWeek(startWeek);

        }
    }

    private void fetchCurriculum(String week) {
        refresh();
        scheduleLayout.setVisibility(View.GONE);
        // The week argument only shapes the title: "7" gives "第7周（加载中）". The week actually loaded
        // comes from query, so WeekSelectListener sets the query's week before calling loadWeek.
        statusText = week == null ? "加载中..." : "第" + week + "周（加载中）";
        ((MainActivity) getActivity()).setActionBarTitle(statusText);
        showLoading();
    }

    private void setupListeners() {
        scheduleLayout.setListener(new CurriculumItemListener(ScheduleFragment.this));
    }

    private void clearCache() {
        // Refetches with the query as it stands after clearing the schedule cache, and shows a
        // plain loading title.
        CacheStore.clearSchedule(getActivity());
        fetchCurriculum(null);
    }

    private void showWeekDialog() {
        // Item i is label i of WeekLabels, so WeekSelectListener can index labels by position.
        // Label "3" gives "第3周".
        String[] items = new String[WeekLabels.labels.size()];
        for (int i = 0; i < WeekLabels.labels.size(); i++) {
            items[i] = "第" + WeekLabels.labels.get(i) + "周";
        }
        new AlertDialog.Builder(getActivity(), R.style.Base_Theme_AppCompat_Light_Dialog_Alert).setTitle(getString(R.string.select_week))
                .setItems(items, new WeekSelectListener(ScheduleFragment.this))
                .setNegativeButton(getString(R.string.cancel), new WeekCancelListener(ScheduleFragment.this))
                .create().show();
    }


    public String getActionBarTitle() {
        // The inherited statusMessage takes precedence over statusText whenever it is non-empty;
        // it must not be null.
        if (statusMessage.equals("")) {
            return statusText;
        } else {
            return statusMessage;
        }
    }

    @Override
    public boolean hasStatusViews() {
        return true;
    }

    @Override
    public void loadData() {
        // Each load builds a new task fed the shared query, whose week WeekSelectListener may have
        // changed.
        CurriculumQueryTask task = new CurriculumQueryTask(ScheduleFragment.this, getActivity());
        task.execute(query);
    }

    @Override
    public FrameLayout getContainer() {
        return (FrameLayout) rootView.findViewById(R.id.fl_root);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_select_week, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        setupView(rootView);
        return rootView;
    }


    /*
     * 选择周和刷新周的选项*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.action_select_week:
                showWeekDialog();
                result = true;
                break;
            // Drops cached schedules and reloads, so stale cached weeks can be replaced from the
            // server.
            case R.id.action_clear:
                clearCache();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
