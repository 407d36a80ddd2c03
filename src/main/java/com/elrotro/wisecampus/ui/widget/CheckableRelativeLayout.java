/*
 * A RelativeLayout that keeps a checked flag for the Checkable interface and adds
 * android:state_checked to its drawable state while checked, so state-list drawables on it can
 * show the checked look; setChecked and toggle store the flag and then refresh that state.
 */
package com.elrotro.wisecampus.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements
        Checkable {
    private boolean checked = false;
    private final static int[] CHECKED_STATE = {android.R.attr.state_checked};

    public CheckableRelativeLayout(Context context) {
        super(context, null);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is asked for so that mergeDrawableStates has room to append
        // state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
        forceLayout();
    }

    @Override
    public void toggle() {
        this.checked = !this.checked;
        refreshDrawableState();
    }
}
