/*
 * Holds one feedback row's text, timestamp and image views so recycled rows skip lookups.
 */
package com.elrotro.wisecampus.ui.user;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    final FeedbackActivity activity;
    TextView contentView;
    TextView timeView;
    ImageView imageView;

    public ViewHolder(FeedbackActivity activity) {
        this.activity = activity;
    }

}
