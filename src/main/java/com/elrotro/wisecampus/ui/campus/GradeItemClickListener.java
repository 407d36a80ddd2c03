/*
 * Opens GradeDetailActivity for a tapped row. It passes the adapter's item at that position under
 * "grade", the key the detail screen reads. The item must be a SingleCourseGrade, or the cast
 * throws.
 */
package com.elrotro.wisecampus.ui.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elrotro.wisecampus.model.campus.SingleCourseGrade;

class GradeItemClickListener implements AdapterView.OnItemClickListener{
    final GradeFragment fragment;

    GradeItemClickListener(GradeFragment gradeFragment) {
        fragment = gradeFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), GradeDetailActivity.class);
        intent.putExtra("grade",(SingleCourseGrade)fragment.adapter.getItem(position));
        fragment.startActivity(intent);
    }
}
