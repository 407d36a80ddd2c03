/*
 * Shows one course's grade record, which arrives in the starting Intent under the key "grade" as a
 * serialized SingleCourseGrade. onCreate inflates the layout. setUpContent then finds the views,
 * fills each key-value row from the record and wires the toolbar's back button. The toolbar
 * becomes the support action bar, with the course name as its title and an up arrow.
 */
package com.elrotro.wisecampus.ui.campus;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.campus.SingleCourseGrade;
import com.elrotro.wisecampus.ui.base.BaseActivity;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;

public class GradeDetailActivity extends BaseActivity {


    private Toolbar toolbar;
    private KeyValueLayout pointLayout;
    private KeyValueLayout casualLayout;
    private KeyValueLayout middleLayout;
    private KeyValueLayout experimentLayout;
    private KeyValueLayout finalLayout;
    private KeyValueLayout totalLayout;
    private SingleCourseGrade grade;
    private KeyValueLayout rankLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_detail);
        setUpContent();

    }

    /**
     * findViews must run first, because bindGrade and setListeners use the views it looks up.
     */
    private void setUpContent() {
        findViews();
        bindGrade();
        setListeners();
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        pointLayout = (KeyValueLayout) findViewById(R.id.kvl_point);
        casualLayout = (KeyValueLayout) findViewById(R.id.kvl_grade_casual);
        middleLayout = (KeyValueLayout) findViewById(R.id.kvl_grade_middle);
        experimentLayout = (KeyValueLayout) findViewById(R.id.kvl_grade_experiment);
        totalLayout = (KeyValueLayout) findViewById(R.id.kvl_grade_total);
        finalLayout = (KeyValueLayout) findViewById(R.id.kvl_grade_final);
        rankLayout = (KeyValueLayout) findViewById(R.id.kvl_rank);
    }

    private void bindGrade() {
        // The extra is required: without it, grade is null and the getName call below throws.
        grade = (SingleCourseGrade)getIntent().getSerializableExtra("grade");
        // Must come before setTitle and getSupportActionBar so that both act on this toolbar.
        setSupportActionBar(toolbar);
        setTitle(grade.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pointLayout.setValue(grade.getUnit());
        casualLayout.setValue(grade.getUsualResults());
        middleLayout.setValue(grade.getMidExamResults());
        experimentLayout.setValue(grade.getExperimentResults());
        finalLayout.setValue(grade.getFinalGrades());
        totalLayout.setValue(grade.getGrades());
        rankLayout.setValue(grade.getRank());
    }

    private void setListeners() {
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }


}
