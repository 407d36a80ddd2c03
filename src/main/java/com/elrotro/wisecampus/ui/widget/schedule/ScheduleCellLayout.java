/*
 * Text view for one course block: white text, equal padding on all four sides, and an ellipsis at
 * the end when the text overflows. Its width is whatever the parent offers. Its height is one
 * schedule line unless the parent fixes or caps it.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elrotro.wisecampus.R;

public class ScheduleCellLayout extends TextView {
	private int padding = (int) getResources().getDimension(R.dimen.cell_padding);
	public ScheduleCellLayout(Context context) {
		this(context, null);
	}
	public ScheduleCellLayout(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		setPadding(padding, padding, padding, padding);
		setTextColor(getResources().getColor(R.color.default_text_color_white));
		setEllipsize(TextUtils.TruncateAt.END);
	}

	/**
	 * Follows the usual measure-spec rules: EXACTLY returns the spec size, AT_MOST the smaller of
	 * default and spec size, and UNSPECIFIED the default. Example: default 80 with AT_MOST 60
	 * gives 60.
	 */
	protected int measureDimension(int defaultSize, int measureSpec) {

		int result = defaultSize;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			result = Math.min(defaultSize, specSize);
		}

		return result;
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width, height;
		// Width takes the spec size whatever the mode, so the cell fills the width given by its
		// layout params.
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = measureDimension(ScheduleLayout.lineHeight, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}
}
