/*
 * Builds navigation drawer rows that pair a title string with the icon id at the same position in
 * DrawableIdList. The caller's title list sets the row count, and the icon list is read by that
 * same position, so the two must line up. Row widgets are cached in a NavigationViewHolder on the
 * view tag.
 */
package com.elrotro.wisecampus.support.panel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotro.wisecampus.R;

import java.util.List;

public class NavigationDrawerAdapter extends BaseAdapter {

    private Context context = null;
    private List<String> titles = null;

    private List<Integer> icons = new DrawableIdList();

    public NavigationDrawerAdapter(Context c, List<String> titles) {
        context = c;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to count-1 yield an empty string instead of throwing; with two
        // titles, position 2 returns "".
        return position < getCount() && position >= 0 ? titles.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavigationViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row stays detached until the list view adds it.
            convertView = View.inflate(context, R.layout.navigation_drawer_item, null);
            holder = new NavigationViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.navigation_drawer_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.navigation_drawer_item_text);
            convertView.setTag(holder);
        } else {
            holder = (NavigationViewHolder) convertView.getTag();
        }

        holder.title.setText(titles.get(position));
        holder.icon.setImageDrawable(context.getResources().getDrawable(icons.get(position)));

        return convertView;
    }
}
