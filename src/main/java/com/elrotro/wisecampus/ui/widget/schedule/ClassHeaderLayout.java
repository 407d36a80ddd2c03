/*
 * Row header for one class slot in the schedule's left column, showing a bold title centred at the
 * top and a smaller subtitle below it, both in the default black text colour. The two text views
 * are built once in the constructor. After that, only their text changes, through setLabels.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotro.wisecampus.R;

/**
 *
 * This classHeaderLayout shows the number of the class. Class number is arabic
 * digits from 1 to 12.
 */
public class ClassHeaderLayout extends RelativeLayout {
	private TextView titleView;
	private TextView subtitleView;
	private String title;
	private String subtitle;
	/**
	 * Field initialisers run after the super constructor returns and before the rest of the
	 * constructor body, so these margins are already read from resources when the layout params
	 * below use them.
	 */
	private int classNoTopMargin = (int) this.getResources().getDimension(
			R.dimen.class_no_top_margin);
	private int timeTopMargin = (int) this.getResources().getDimension(
			R.dimen.time_top_margin);
	private int textColor;

	public ClassHeaderLayout(Context context) {
		this(context, null);
	}

	public ClassHeaderLayout(Context context, AttributeSet attrSet) {
		super(context, attrSet);

		titleView = new TextView(context);
		subtitleView = new TextView(context);

		RelativeLayout.LayoutParams layoutParams_class = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// -1 is RelativeLayout.TRUE. The title is pinned to the top edge, centred horizontally,
		// then pushed down by the class-number margin.
		layoutParams_class.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		layoutParams_class.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		layoutParams_class.topMargin = classNoTopMargin;
		titleView.setLayoutParams(layoutParams_class);

		RelativeLayout.LayoutParams layoutParams_time = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// The subtitle has no vertical anchor rule, so its top margin alone places it, measured
		// from the parent's top edge.
		layoutParams_time.topMargin = timeTopMargin;
		layoutParams_time.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		subtitleView.setLayoutParams(layoutParams_time);

		textColor = context.getResources().getColor(R.color.default_text_color_black);

		titleView.setTextColor(textColor);
		subtitleView.setTextColor(textColor);

		titleView.getPaint().setFakeBoldText(true);
		// getDimension already returns pixels, hence COMPLEX_UNIT_PX. Passing the value as SP
		// would scale it a second time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
				.getDimension(R.dimen.default_text_size_medium));
		subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
				.getDimension(R.dimen.default_text_size_small));

		addView(titleView);
		addView(subtitleView);
	}

	/**
	 * Stores both strings and shows them. ScheduleLayout.setTime calls this with the slot number
	 * and a time string. Until then both labels are empty.
	 */
	public void setLabels(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;

		titleView.setText(this.title);
		subtitleView.setText(this.subtitle);
	}
}
