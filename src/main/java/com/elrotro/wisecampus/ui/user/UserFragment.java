/*
 * Shows the logged-in student's profile values and entries for feedback, about and logout.
 * onCreateView inflates the layout, then setupViews binds the views, fills them and attaches
 * listeners. Student info already held in ApplicationInstance's user info is shown at once;
 * otherwise refresh is called, and loadData starts a StudentInfoLoadTask whose result comes back
 * through showStudentInfo. All clicks go to one UserFragmentClickListener, which dispatches on
 * view id.
 */
package com.elrotro.wisecampus.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.StudentInfoQuery;
import com.elrotro.wisecampus.model.account.StudentInfoQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;

public class UserFragment<T> extends BaseStatusFragment {
    private KeyValueLayout nameLayout;
    private KeyValueLayout majorLayout;
    private KeyValueLayout departmentLayout;
    private KeyValueLayout entranceYearLayout;
    private KeyValueLayout classLayout;
    private KeyValueLayout feedbackLayout;//反馈
    private KeyValueLayout aboutUsLayout;//关于
    private KeyValueLayout gpaLayout;
    private TextView logoutView;//安全退出
    /**
     * Stays empty until student info is shown; getActionBarTitle falls back to it.
     */
    private String userName = "";
    /**
     * One shared instance serves all three clickable views; the listener decides by view id.
     */
    private View.OnClickListener clickListener = new UserFragmentClickListener(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupViews( View view) {
        // Views must be bound before loadStudentInfo, because cached info is written into the
        // layouts synchronously.
        bindViews(view);
        loadStudentInfo();
        setListeners();
    }

    /**
     * Called both from the cached path and from the load task. The cast requires the fragment to
     * be hosted by MainActivity, since it also sets the action bar title.
     */
    void showStudentInfo(StudentInfoQueryResult info){
        nameLayout.setValue(info.getName());
        entranceYearLayout.setValue(info.getGrade());
        departmentLayout.setValue(info.getCollege());
        majorLayout.setValue(info.getMajor());
        classLayout.setValue(info.getClass_name());
        gpaLayout.setValue(info.getGpa());
        userName = info.getName();
        ((MainActivity) getActivity()).setActionBarTitle(userName);
    }

    public String getActionBarTitle(){
        // A non-empty status message takes precedence; otherwise the student's name, empty until
        // showStudentInfo has run.
        return statusMessage.equals("")?userName:statusMessage;
    }

    public static UserFragment newInstance(){
        return new UserFragment();
    }

    private void bindViews(View view) {
        nameLayout = (KeyValueLayout) view.findViewById(R.id.kvl_user_name);
        entranceYearLayout = (KeyValueLayout) view.findViewById(R.id.kvl_user_entrance_year);
        departmentLayout = (KeyValueLayout) view.findViewById(R.id.kvl_user_department);
        majorLayout = (KeyValueLayout) view.findViewById(R.id.kvl_user_major);
        classLayout = (KeyValueLayout) view.findViewById(R.id.kvl_user_class);
        feedbackLayout = (KeyValueLayout) view.findViewById(R.id.kvl_feedback);
        aboutUsLayout = (KeyValueLayout) view.findViewById(R.id.kvl_user_about_us);
        logoutView = (TextView) view.findViewById(R.id.user_logout);
        gpaLayout=(KeyValueLayout)view.findViewById(R.id.kvl_gpa);
    }

    /**
     * load student information
     */
    private void loadStudentInfo() {
        // A null student info means it has not been loaded yet; a present one is shown without any
        // query.
        if (ApplicationInstance.getInstance().requireUserInfo().getStudentInfo() == null) {
            this.refresh();
        } else {
            showStudentInfo(ApplicationInstance.getInstance().requireUserInfo().getStudentInfo());
        }
    }


    private void setListeners() {
        feedbackLayout.setOnClickListener(clickListener);
        aboutUsLayout.setOnClickListener(clickListener);
        logoutView.setOnClickListener(clickListener);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        setupViews( view);
        return view;
    }

    @Override
    public boolean hasStatusViews() {
        return true;
    }

    @Override
    public void loadData() {
        // The query uses the stored user name, and the task gets the activity as its context.
        StudentInfoQuery query = new StudentInfoQuery(ApplicationInstance.getInstance().requireUserInfo().getUserName());
        new StudentInfoLoadTask(this,getActivity()).execute(query);
    }

    @Override
    public FrameLayout getContainer() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The empty menu is inflated before the superclass adds its own items.
        inflater.inflate(R.menu.menu_empty, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }
}
