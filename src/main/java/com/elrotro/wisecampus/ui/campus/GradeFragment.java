/*
 * Lists a student's grades for one term and lets the student pick another term from the menu.
 * onCreateView attaches an adapter over an empty result and builds a query for the signed-in user.
 * It then schedules the first load 500 ms later through GradeLoadRunnable. loadData runs
 * GradeQueryTask, which fills result and the adapter and sets statusText. Picking a term goes
 * through TermSelectListener, which edits query and calls refresh. Terms come from cached term
 * info or, when that is empty, from TermInfoTask.
 */
package com.elrotro.wisecampus.ui.campus;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.TermInfo;
import com.elrotro.wisecampus.model.campus.GradeQuery;
import com.elrotro.wisecampus.model.campus.GradeQueryResult;
import com.elrotro.wisecampus.model.schedule.Term;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.grade.GradeAdapter;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;
import com.elrotro.wisecampus.ui.main.MainActivity;

import java.util.ArrayList;

public class GradeFragment<T> extends BaseStatusFragment {


    /**
     * Title text written by this class, GradeQueryTask and TermSelectListener. It is
     * package-private so those classes can set it.
     */
    String statusText = "";
    private final String title = "成绩";
    View rootView;
    ListView listView;
    GradeAdapter adapter;
    /**
     * Every load sends this object. TermSelectListener changes its term and year before
     * refreshing.
     */
    GradeQuery query;
    GradeQueryResult result;

    public static GradeFragment newInstance(){
        return new GradeFragment();
    }

    private void initViews(View view){
        findListView(view);
        setupAdapter();
        bindListeners();
    }

    /**
     * Labels follow the list order, so the index the dialog reports picks the matching Term in
     * TermSelectListener. An empty list gives a dialog with no items.
     */
    void showTermDialog(ArrayList<Term> list){
        final ArrayList<Term> terms = list;
        String[] labels = new String[terms.size()];
        for(int i = 0; i < terms.size(); i++){
            labels[i] = terms.get(i).getYear() +"学年第" + terms.get(i).getTerm() + "学期";
        }

        new AlertDialog.Builder(getActivity(), R.style.Base_Theme_AppCompat_Light_Dialog_Alert).setTitle(getString(R.string.select_term))
                .setItems(labels, new TermSelectListener(this,terms)).setNegativeButton(getString(R.string.cancel), new DismissClickListener(this)).create().show();
    }

    private void findListView(View view) {
        listView = (ListView) view.findViewById(R.id.lv_grade);
    }

    private void setupAdapter() {
        result = new GradeQueryResult();
        adapter = new GradeAdapter(result,getActivity());
        listView.setAdapter(adapter);
        query = new GradeQuery(ApplicationInstance.getInstance().requireUserInfo().getUserName());

        // refresh runs on this thread's looper 500 ms later, after onCreateView has returned.
        new Handler().postDelayed(new GradeLoadRunnable(this), 500);
        statusText = "加载中...";
        ((MainActivity)getActivity()).setActionBarTitle(statusText);
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new GradeItemClickListener(this));
    }

    /**
     * Uses the cached terms when the list is non-empty. Otherwise it fetches them, and
     * TermInfoTask opens the dialog when they arrive.
     */
    private void showTermPicker() {
        TermInfo termInfo = ApplicationInstance.getInstance().getTermInfo();
        if(termInfo != null && termInfo.getTerms() != null && termInfo.getTerms().size() != 0){
            showTermDialog(termInfo.getTerms());
        }else {
            new TermInfoTask(this, getActivity()).execute();
        }
    }

    public String getActionBarTitle() {
        // statusMessage is non-empty only after showError, so an error outranks the term label.
        return statusMessage.equals("") ? statusText : statusMessage;
    }

    @Override
    public boolean hasStatusViews() {
        return true;
    }

    @Override
    public void loadData() {
        new GradeQueryTask(this,getActivity()).execute(query);
    }

    @Override
    public FrameLayout getContainer() {
        // Depends on rootView, so it only works after onCreateView.
        return (FrameLayout)rootView.findViewById(R.id.fl_root);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_select_term, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_grade,container,false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The term item opens the picker; any other item goes to the base class.
        switch (item.getItemId()){
            case R.id.action_select_term:
                showTermPicker();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
