/*
 * Feeds an exam query result to a list view, one row per exam, each a SubItemLayout titled with
 * the exam name over a line joining date, time and location. The found widget is cached in an
 * ExamViewHolder set as the row's tag, so recycled rows skip the lookup. Every method reads the
 * exam list from the current result on each call, so the row count and contents follow whichever
 * result is held.
 */
package com.elrotro.wisecampus.support.exam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.schedule.ExamQueryResult;
import com.elrotro.wisecampus.model.schedule.SingleExamInfo;
import com.elrotro.wisecampus.ui.widget.SubItemLayout;

/**
 * 考试 Adapter.
 */
public class ExamAdapter extends BaseAdapter {

    private ExamQueryResult queryResult;
    private Context context;

    public ExamAdapter(ExamQueryResult queryResult, Context
            context) {
        this.queryResult = queryResult;
        this.context = context;
    }

    /**
     * Only swaps the reference; rows already drawn keep their old text until the list is notified
     * or redraws.
     */
    public void setQueryResult(ExamQueryResult queryResult) {
        this.queryResult = queryResult;
    }

    @Override
    public int getCount() {
        return queryResult.getExams().size();
    }

    @Override
    public Object getItem(int position) {
        return queryResult.getExams().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal row positions, so they shift whenever the exam list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExamViewHolder holder;
        if (convertView == null) {
            holder = new ExamViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_subitem, parent,
                    false);
            holder.subItem = (SubItemLayout) convertView.findViewById(R.id.subitem_item);
            convertView.setTag(holder);
        } else {
            holder = (ExamViewHolder) convertView.getTag();
        }

        SingleExamInfo examInfo = queryResult.getExams().get(position);
        // Example: date D, time T and location L give "日期：D 时间：T 地点：L".
        String describe = "日期：" + examInfo.getDate() + " 时间：" + examInfo.getTime() + " 地点：" + examInfo
                .getLocation();
        holder.subItem.setTexts(examInfo.getName(), describe);
        return convertView;
    }
}
