/*
 * Header cell for one weekday column, with a bold weekday name near the top and a month.day date
 * below it. setDate fills both texts. When the date matches the device's month and day at creation
 * time, both texts switch to the accent colour. A later date that no longer matches switches them
 * back.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotro.wisecampus.R;

import java.util.Calendar;

/**
 * This is a header view showing the weekday's name and the date of the weekday.
 * 
 */
public class WeekDayHeaderLayout extends RelativeLayout {
	private TextView weekdayView;// 星期
	private TextView dateView;// 日期
	private int month;// 月份
	private int day;// 日
	/**
	 * Captured once at construction, so the "today" comparison uses the date when the view was
	 * created.
	 */
	private Calendar today = Calendar.getInstance();// 系统日期
	private boolean isToday = false;// 是否是系统日期这一天

	private int textColor;// 该星期中普通文本部分字体颜色
	private int todayColor;// 当天文本部分字体颜色

	private String weekdayText;// 星期名文本
	/**
	 * Read from resources before the constructor body runs, so the layout params below can use
	 * them.
	 */
	private int todayLineHeight = (int) this.getResources().getDimension(
			R.dimen.today_line_height);
	private int weekdayTopMargin = (int) this.getResources().getDimension(
			R.dimen.weekday_top_margin);
	private int dateTopMargin = (int) this.getResources().getDimension(
			R.dimen.date_top_margin);

	public WeekDayHeaderLayout(Context context) {
		this(context, null);
	}

	public WeekDayHeaderLayout(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		weekdayView = new TextView(context);
		dateView = new TextView(context);

		textColor = context.getResources().getColor(R.color.default_text_color_black);
		todayColor = context.getResources().getColor(R.color.accent);

		RelativeLayout.LayoutParams layoutParams_weekday;
		RelativeLayout.LayoutParams layoutParams_date;
		RelativeLayout.LayoutParams layoutParams_today;

		layoutParams_weekday = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams_date = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams_today = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, todayLineHeight);
		layoutParams_today.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);

		layoutParams_weekday.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		layoutParams_weekday.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		layoutParams_weekday.topMargin = weekdayTopMargin;
		layoutParams_date.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		// The date has no vertical anchor, so its top margin alone places it below the weekday
		// name.
		layoutParams_date.topMargin = dateTopMargin;

		weekdayView.setLayoutParams(layoutParams_weekday);
		dateView.setLayoutParams(layoutParams_date);

		weekdayView.setTextColor(textColor);
		weekdayView.getPaint().setFakeBoldText(true);
		// getDimension already returns pixels, hence COMPLEX_UNIT_PX.
		weekdayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
				.getResources()
				.getDimension(R.dimen.weekday_text));
		dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
				.getResources()
				.getDimension(R.dimen.default_text_size_small));
		dateView.setTextColor(textColor);

		addView(weekdayView);
		addView(dateView);
	}

	/**
	 * 得到星期名
	 * @param value ranged from 0 to 6
	 */
	private String weekdayName(int value) {
		// 0 maps to Monday through 6 to Sunday. Any other value throws IllegalArgumentException.
		switch (value) {
			case 0:
				return "周一";
			case 1:
				return "周二";
			case 2:
				return "周三";
			case 3:
				return "周四";
			case 4:
				return "周五";
			case 5:
				return "周六";
			case 6:
				return "周日";
			default:
				throw new IllegalArgumentException(
						"Parameter ranges from 1 to 7");
		}
	}

	/**
	 * 为今天更换颜色，其他日期正常显示颜色
	 */
	private void updateColors() {
		// Both texts always share one colour, chosen by isToday.
		weekdayView.setTextColor(isToday ? todayColor : textColor);
		dateView.setTextColor(isToday ? todayColor : textColor);
	}

	/**
	 * @param weekdayValue
	 *            ranged from 0 to 6
	 */
	public void setDate(int weekdayValue, int month, int day) {
		weekdayText = weekdayName(weekdayValue);
		this.month = month;
		this.day = day;

		weekdayView.setText(weekdayText);
		// Shown without padding, for example 3.7.
		dateView.setText(Integer.toString(month) + "." + Integer.toString(day));

		// XOR is true only when the match result differs from the stored flag, so the flag flips
		// and colours are redrawn only when the state changes.
		if ((today.get(Calendar.MONTH) + 1 == month && today.get(Calendar.DAY_OF_MONTH) == day) ^ isToday) {
			isToday = (isToday) ? false : true;
			updateColors();
		}
	}

}
