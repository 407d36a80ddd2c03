/*
 * Shows the signed-in user's exams for one term in a list, and lets the user switch terms from the
 * options menu. onCreateView inflates the layout and points the ListView at an ExamAdapter over an
 * empty result. It then builds the ExamQuery and, half a second later, calls the inherited refresh
 * through ExamReloadRunnable. loadData runs ExamQueryTask with the shared query; that task
 * replaces result, updates the adapter and sets statusText. Changing term runs loadTermsAndShow,
 * then TermInfoTask if term data is missing, then showTermDialog, then TermSelectListener, which
 * edits query in place and refreshes.
 */
package com.elrotro.wisecampus.ui.schedule;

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
import com.elrotro.wisecampus.model.schedule.ExamQuery;
import com.elrotro.wisecampus.model.schedule.ExamQueryResult;
import com.elrotro.wisecampus.model.schedule.Term;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.exam.ExamAdapter;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;
import com.elrotro.wisecampus.ui.main.MainActivity;

import java.util.ArrayList;

public class ExamFragment<T> extends BaseStatusFragment {
    private final String title = "考试";
    View rootView;
    ListView listView;
    ExamAdapter adapter;
    ExamQuery query;
    /**
     * Replaced by ExamQueryTask on each successful load before being handed to the adapter.
     */
    ExamQueryResult result;
    /**
     * Action bar title. It holds a loading or term label and is what getActionBarTitle falls back
     * to.
     */
    String statusText = "";

    public ExamFragment() {
    }

    public static ExamFragment newInstance() {
        return new ExamFragment();
    }

    private void setupView(View rootView) {
        findViews(rootView);
        initData();
        setupListeners();
    }

    void showTermDialog(ArrayList<Term> terms) {
        String[] items = new String[terms.size()];
        for (int i = 0; i < terms.size(); i++) {
            // Label i describes terms.get(i), and TermSelectListener relies on that to map the
            // tapped position back to a Term.
            items[i] = terms.get(i).getYear() + "学年第" + terms.get(i).getTerm() + "学期";
        }
        new AlertDialog.Builder(getActivity(), R.style.Base_Theme_AppCompat_Light_Dialog_Alert).setTitle(getString(R.string.select_term))
                .setItems(items, new TermSelectListener(ExamFragment.this, terms))
                .setNegativeButton(getString(R.string.cancel), new CancelClickListener(ExamFragment.this))
                .create().show();
    }

    private void findViews(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.lv_exam);
    }

    private void initData() {
        result = new ExamQueryResult();
        adapter = new ExamAdapter(result, getActivity());
        listView.setAdapter(adapter);

        // Only the user name is given here. TermSelectListener later sets term and year on this
        // same object before each reload.
        query = new ExamQuery(ApplicationInstance.getInstance().requireUserInfo().getUserName());
        // 延迟半秒后开始加载
        Handler handler = new Handler();
        handler.postDelayed(new ExamReloadRunnable(ExamFragment.this), 500);
        statusText = "加载中...";
        ((MainActivity) getActivity()).setActionBarTitle(statusText);
    }

    private void setupListeners() {
    }

    private void loadTermsAndShow() {
        TermInfo term = ApplicationInstance.getInstance().getTermInfo();
        // Term data is fetched when it is missing, has a null list or has an empty list. In that
        // case TermInfoTask opens the dialog itself once loading ends.
        if (null == term || null == term.getTerms() || 0 == term.getTerms().size()) {
            new TermInfoTask(ExamFragment.this, getActivity()).execute();
        } else {
            showTermDialog(term.getTerms());
        }
    }

    public String getActionBarTitle() {
        // statusMessage comes from BaseStatusFragment. Calling equals on it requires it to be
        // non-null.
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
        // A new task is built for every load and sent the shared query, so term changes made by
        // TermSelectListener take effect.
        ExamQueryTask task = new ExamQueryTask(ExamFragment.this, getActivity());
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
        inflater.inflate(R.menu.menu_select_term, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_exam, container, false);
        setupView(rootView);
        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Returning true marks the select-term item as handled here; every other item goes to
            // the superclass.
            case R.id.action_select_term:
                loadTermsAndShow();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
