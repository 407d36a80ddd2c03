/*
 * Shows one class from the schedule grid. It reads the SingleCurriculumInfo passed in the "detail"
 * extra, fills the location, time and teacher rows, and uses the class name as the toolbar title.
 * onCreate must set the content view before initView, because findViews looks up views in that
 * layout and bindData writes into them. The back arrow finishes the activity through
 * ToolbarBackListener.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;
import com.elrotro.wisecampus.ui.base.BaseActivity;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;

/*
 * 课程信息详情
 * */
public class ScheduleDetailActivity extends BaseActivity {
    private Toolbar toolbar;
    private KeyValueLayout locationLayout;
    private KeyValueLayout timeLayout;
    private KeyValueLayout teacherLayout;

    /**
     * Maps 1 to 7 onto Monday through Sunday labels. Any other value throws, which aborts bindData
     * and therefore onCreate.
     */
    private String getWeekDayName(int weekDay) {
        String name;
        switch (weekDay) {
            case 1:
                name = "周一";
                break;
            case 2:
                name = "周二";
                break;
            case 3:
                name = "周三";
                break;
            case 4:
                name = "周四";
                break;
            case 5:
                name = "周五";
                break;
            case 6:
                name = "周六";
                break;
            case 7:
                name = "周日";
                break;

            default:
                throw new IllegalArgumentException("Parameter ranges from 1 to 7");


        }
        return name;
    }

    private void initView() {
        findViews();
        bindData();
        setListeners();
    }

    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        locationLayout = (KeyValueLayout) findViewById(R.id.kvl_location);
        timeLayout = (KeyValueLayout) findViewById(R.id.kvl_time);
        teacherLayout = (KeyValueLayout) findViewById(R.id.kvl_teacher);
    }

    private void bindData() {
        // If the extra is missing, this gives null and the first getter call throws.
        SingleCurriculumInfo curriculum = (SingleCurriculumInfo) getIntent().getSerializableExtra("detail");
        locationLayout.setValue(curriculum.getLocation());
        String s = Integer.toString(curriculum.getSeq());
        // A class spanning several periods shows a range: seq 3 with lastTime 2 gives "3-4节". A
        // single period gives "第3节".
        if (curriculum.getLastTime() > 1) {
            s += "-" + Integer.toString(curriculum.getSeq() + curriculum.getLastTime() - 1);
        } else {
            s = "第" + s;
        }
        s += "节";
        String time = curriculum.getMonth() + "月" + curriculum.getDay() + "日 " +
                getWeekDayName(curriculum.getWeekDay()) + " " + s;
        timeLayout.setValue(time);
        teacherLayout.setValue(curriculum.getTeacherName());

        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it for the title and up arrow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(curriculum.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void setListeners() {
        toolbar.setNavigationOnClickListener(new ToolbarBackListener(ScheduleDetailActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detail);
        initView();
    }
}
