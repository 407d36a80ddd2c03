/*
 * Hosts the main screen, made of a toolbar, a navigation drawer and a container that switches
 * among six page fragments. onCreate binds the toolbar and drawer fragment, then sets up the
 * drawer, shows the student's name (loading it in the background if it is not held) and starts an
 * update check. The drawer fragment calls initFragments and then selectItem from its own onCreate,
 * so the page list is filled before the first switch. A page is added the first time it is chosen
 * and only hidden or shown after that, so each page keeps its state. onDrawerItemSelected updates
 * the title and subtitle separately.
 */
package com.elrotro.wisecampus.ui.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.StudentInfoQuery;
import com.elrotro.wisecampus.model.campus.GradeQuery;
import com.elrotro.wisecampus.model.schedule.CurriculumQuery;
import com.elrotro.wisecampus.model.schedule.ExamQuery;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.panel.NavigationDrawerAdapter;
import com.elrotro.wisecampus.ui.base.BaseActivity;
import com.elrotro.wisecampus.ui.campus.GradeFragment;
import com.elrotro.wisecampus.ui.campus.MapFragment;
import com.elrotro.wisecampus.ui.campus.SchoolBusFragment;
import com.elrotro.wisecampus.ui.schedule.ExamFragment;
import com.elrotro.wisecampus.ui.schedule.ScheduleFragment;
import com.elrotro.wisecampus.ui.user.UserFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseActivity implements NavigationCallbacks {
    /**
     * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
     */
    NavigationDrawerFragment drawerFragment;

    //用户信息页面
    private UserFragment<StudentInfoQuery> studentInfoFragment;
    /**
     * 课程表页面
     */
    private ScheduleFragment<CurriculumQuery> curriculumFragment;
    /**
     * 考试页面
     */
    private ExamFragment<ExamQuery> examFragment;
    /**
     * 成绩页面
     */
    private GradeFragment<GradeQuery> gradeFragment;
    /**
     * 校车页面
     */
    private SchoolBusFragment campusFragment;
    /**
     * 地图页面
     */
    private MapFragment serviceFragment;
    /**
     * Indexed by list position: 0 user info, 1 schedule, 2 exams, 3 grades, 4 bus, 5 map.
     * initFragments fills it.
     */
    private List<Fragment> fragments;

    /**
     * -1 means no page has been added yet, so the first selection adds a page without hiding
     * another.
     */
    private int currentPosition = -1;

    private Toolbar toolbar;

    private CharSequence title;
    private NavigationDrawerAdapter drawerAdapter;

    /**
     * Shows a dialog the user cannot cancel, with the announcement's title and content. Confirm
     * hands the object to UpdateConfirmListener, and cancel only dismisses the dialog.
     */
    void showAnnouncement(AVObject announcement) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(announcement.getString("title"))
                .setMessage(announcement.getString("content")).setCancelable(false)
                .setNegativeButton(getString(R.string.cancel), new DismissClickListener(this))
                .setPositiveButton(R.string.confirm,
                        new UpdateConfirmListener(this, announcement)
                ).create().show();
    }

    private void initUi() {
        bindViews();
        setupDrawer();
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
    }

    private void setupDrawer() {
        setSupportActionBar(toolbar);
        //默认启动课表页面
        setTitle("课表");
        title = getTitle();
        List<String> navigationTitles = Arrays.asList(getResources().getStringArray(R.array.navigation_items));
        drawerAdapter = new NavigationDrawerAdapter(this, navigationTitles);
        drawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), drawerAdapter);
        // The else branch still needs requireUserInfo to be non-null, because the query is built
        // from its user name; only the student info may be missing.
        if (ApplicationInstance.getInstance().requireUserInfo() != null && ApplicationInstance.getInstance().requireUserInfo().getStudentInfo() != null) {
            drawerFragment.setUsername(ApplicationInstance.getInstance().requireUserInfo().getStudentInfo().getName());
        } else {
            StudentInfoLoadTask studentInfoLoadTask = new StudentInfoLoadTask(this, this);
            StudentInfoQuery infoQuery = new StudentInfoQuery(ApplicationInstance.getInstance().requireUserInfo().getUserName());
            studentInfoLoadTask.execute(infoQuery);
        }
        // Starts the update query asynchronously, and UpdateCheckCallback receives the results
        // together with this activity.
        checkForUpdate();
    }

    @Override
    public void selectItem(int position) {
        FragmentManager fm = getSupportFragmentManager();
        // Positions 6 and above, such as a footer row of the drawer list, fall back to the last
        // page, the map.
        if (position >= 6) position = 5;
        // isAdded separates a first visit, which adds the page to the container, from later
        // visits, which show the existing instance.
        if (!fragments.get(position).isAdded()) {
            if (currentPosition != -1) {
                fm.beginTransaction().hide(fragments.get(currentPosition)).add(R.id.fl_container, fragments.get(position)).commit();
            } else {
                fm.beginTransaction().add(R.id.fl_container, fragments.get(position)).commit();
            }
        } else {
            // currentPosition is set here already, because a page can only be added by an earlier
            // call that then stored its position.
            fm.beginTransaction().hide(fragments.get(currentPosition)).show(fragments.get(position)).commit();
        }
        currentPosition = position;
    }


    /**
     * Receives the list position plus one, so 1 is the header row and 2 to 6 are drawer items. The
     * title is set first, then the subtitle from the matching page. For 2 to 6 the adapter item is
     * position minus 2; for example, 3 gives adapter item 1. Any other value keeps the old title.
     */
    public void onDrawerItemSelected(int position) {
        switch (position) {
            case 1:
                title = ApplicationInstance.getInstance().requireUserInfo().getUserName();
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                title = (String) drawerAdapter.getItem(position - 2);
                break;
        }
        updateActionBar();
        switch (position) {
            case 1:
                setActionBarTitle(studentInfoFragment.getActionBarTitle());
                break;
            case 2:
                setActionBarTitle(curriculumFragment.getActionBarTitle());
                break;
            case 3:
                setActionBarTitle(examFragment.getActionBarTitle());
                break;
            case 4:
                setActionBarTitle(gradeFragment.getActionBarTitle());
                break;
            case 5:
                // The bus and map pages have no subtitle, so any earlier subtitle is cleared.
                clearTitle();
                break;
            case 6:
                clearTitle();
                break;
        }
    }


    /**
     * Sets the action bar's subtitle, not its title; updateActionBar sets the main title.
     */
    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setSubtitle(title);
    }

    /**
     * The order in which pages are added defines the position-to-page mapping that selectItem
     * uses.
     */
    public void initFragments() {
        studentInfoFragment = UserFragment.newInstance();
        curriculumFragment = ScheduleFragment.newInstance();
        examFragment = ExamFragment.newInstance();
        gradeFragment = GradeFragment.newInstance();
        campusFragment = SchoolBusFragment.newInstance();
        serviceFragment = MapFragment.newInstance();

        fragments = new ArrayList<Fragment>();
        fragments.add(studentInfoFragment);
        fragments.add(curriculumFragment);
        fragments.add(examFragment);
        fragments.add(gradeFragment);
        fragments.add(campusFragment);
        fragments.add(serviceFragment);
    }

    public void checkForUpdate() {
        AVQuery<AVObject> avQuery = new AVQuery<AVObject>("AndroidUpdate");
        avQuery.findInBackground(new UpdateCheckCallback(this));
    }

    public void updateActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    /**
     * Passing null removes the subtitle.
     */
    public void clearTitle() {
        setActionBarTitle(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating this layout also creates the drawer fragment, and that fragment's onCreate
        // builds the page list.
        setContentView(R.layout.activity_main);
        // Runs after setContentView because it looks up views and the drawer fragment by id.
        initUi();
    }
}
