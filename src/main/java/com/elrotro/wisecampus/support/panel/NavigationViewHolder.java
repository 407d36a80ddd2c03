/*
 * Caches a drawer row's icon and title views between recycled binds.
 */
package com.elrotro.wisecampus.support.panel;

import android.widget.ImageView;
import android.widget.TextView;

class NavigationViewHolder {
    ImageView icon;
    TextView title;
}
