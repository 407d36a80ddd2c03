/*
 * Shows each grade record of a grade query result as a key-value row, with the record's name as
 * key and its grade text as value. Rows are inflated once and their KeyValueLayout is cached in a
 * GradeViewHolder set as the view tag, which later binds reuse. Every method reads the list from
 * the current query result, which setQueryResult replaces without notifying the list.
 */
package com.elrotro.wisecampus.support.grade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.campus.GradeQueryResult;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;

public class GradeAdapter extends BaseAdapter {

    private GradeQueryResult queryResult;
    private Context context;

    public GradeAdapter(GradeQueryResult queryResult, Context
                        context) {
        this.queryResult = queryResult;
        this.context = context;
    }

    public void setQueryResult(GradeQueryResult queryResult) {
        this.queryResult = queryResult;
    }

    @Override
    public int getCount() {
        return queryResult.getGrades().size();
    }

    @Override
    public Object getItem(int position) {
        return queryResult.getGrades().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GradeViewHolder holder;
        if (convertView == null) {
            holder = new GradeViewHolder();
            // Inflated against the parent to get its layout params but not attached, since the
            // list view adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_key_value, parent,
                    false);
            holder.keyValueLayout = (KeyValueLayout) convertView.findViewById(R.id.kvl_item);
            convertView.setTag(holder);
        } else {
            holder = (GradeViewHolder) convertView.getTag();
        }

        holder.keyValueLayout.setKeyValue(queryResult.getGrades().get(position).getName(),
                queryResult.getGrades().get(position).getGrades());
        return convertView;
    }
}
