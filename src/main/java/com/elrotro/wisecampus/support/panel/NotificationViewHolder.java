/*
 * Caches a notification row's sender, time and content text views.
 */
package com.elrotro.wisecampus.support.panel;

import android.widget.TextView;

public class NotificationViewHolder {
    public TextView sender, time, content;
}
