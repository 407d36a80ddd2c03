/*
 * Applies the term picked in the dialog. It hides the list, sets the query's term and year from
 * the chosen Term and reloads. It then shows that term with a loading suffix as the title.
 */
package com.elrotro.wisecampus.ui.campus;

import android.content.DialogInterface;
import android.view.View;

import com.elrotro.wisecampus.model.schedule.Term;
import com.elrotro.wisecampus.ui.main.MainActivity;

import java.util.ArrayList;

class TermSelectListener implements DialogInterface.OnClickListener{

    final GradeFragment fragment;
    final ArrayList terms;

    TermSelectListener(GradeFragment gradeFragment, ArrayList arrayList) {
        fragment = gradeFragment;
        terms = arrayList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.listView.setVisibility(View.GONE);
        // which is the tapped label's index. It matches terms because showTermDialog built the
        // labels in list order.
        fragment.query.setTerm(((Term)(terms.get(which))).getTerm());
        fragment.query.setYear(((Term)(terms.get(which))).getYear());
        fragment.refresh();
        fragment.statusText = fragment.query.getYear() + "学年第" + fragment.query.getTerm() + "学期（加载中）";
        ((MainActivity)fragment.getActivity()).setActionBarTitle(fragment.statusText);
        dialog.dismiss();
    }
}
