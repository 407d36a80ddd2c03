/*
 * Applies the term tapped in the term dialog of ExamFragment. Position which indexes the same list
 * the dialog labels were built from. The chosen term and year are written into the fragment's
 * shared query before refresh, so the next load asks for that term.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.DialogInterface;
import android.view.View;

import com.elrotro.wisecampus.model.schedule.Term;
import com.elrotro.wisecampus.ui.main.MainActivity;

import java.util.ArrayList;

class TermSelectListener implements DialogInterface.OnClickListener {
    private final ExamFragment fragment;
    private final ArrayList terms;

    TermSelectListener(ExamFragment fragment, ArrayList terms) {
        this.fragment = fragment;
        this.terms = terms;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // 列表先隐藏，等新学期的结果加载完后再显示
        fragment.listView.setVisibility(View.GONE);
        fragment.query.setTerm(((Term) terms.get(which)).getTerm());
        fragment.query.setYear(((Term) terms.get(which)).getYear());
        fragment.statusText = fragment.query.getYear() + "学年第" + fragment.query.getTerm() + "学期（加载中）";
        ((MainActivity) fragment.getActivity()).setActionBarTitle(fragment.statusText);
        // The query must already hold the new term here, because the reload reads it.
        fragment.refresh();

        dialog.dismiss();
    }
}
