/*
 * One day's column in the timetable. It paints alternating grey and white bands, one per class
 * slot, and places one ScheduleCellLayout per course entry. Each cell is sized by the entry's
 * length in slots and offset from the top by its starting slot. Clicks reach the listener field
 * through ColumnCellClickListener at click time, so setListener and setInfoLinkedList work in
 * either order.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;

import java.util.LinkedList;

/**
 * There are 7 columns in one schedule, each column represents a day of a week,
 * and each column have 12 slots for curriculums. This class is to hold and show
 * all the curriculums during one day.
 * 
 */
public class ScheduleColumnLayout extends RelativeLayout {
	Paint whitePaint;
	Paint greyPaint;

	/**
	 * Package-private so ColumnCellClickListener can read it. Null means clicks do nothing.
	 */
	CurriculumClickListener listener;

	private LinkedList<SingleCurriculumInfo> curriculumList;

	public ScheduleColumnLayout(Context context) {
		this(context, null);
	}

	public ScheduleColumnLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		whitePaint = new Paint();
		greyPaint = new Paint();

		// ViewGroups skip onDraw by default. Clearing this flag lets the stripes be painted.
		setWillNotDraw(false);
		whitePaint.setColor(getResources().getColor(android.R.color.white));
		greyPaint.setColor(getResources().getColor(
				R.color.default_background_grey));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Alternating grey and white stripes, one per class slot
		for (int i = 0; i < 6; i++) {
			// Each pass draws two bands, so six passes cover twelve slots. With lineHeight 100, i
			// = 2 paints grey from 400 to 500 and white from 500 to 600.
			canvas.drawRect(0, i * 2 * ScheduleLayout.lineHeight,
					getMeasuredHeight(),
					(i * 2 + 1) * ScheduleLayout.lineHeight, greyPaint);
			canvas.drawRect(0, (i * 2 + 1) * ScheduleLayout.lineHeight,
					getMeasuredHeight(), (i * 2 + 2)
							* ScheduleLayout.lineHeight, whitePaint);
		}
		// Children are drawn after onDraw, so course cells cover the stripes.
		super.onDraw(canvas);
	}

	public void setInfoLinkedList(LinkedList<SingleCurriculumInfo> curriculums) {
		curriculumList = curriculums;
		// Old cells are removed first, so a repeated call replaces the day's content instead of
		// stacking new cells over old ones.
		removeAllViews();
		for (int i = 0; i < curriculums.size(); i++) {
			ScheduleCellLayout scheduleCell = new ScheduleCellLayout(
					this.getContext());
			String loc;
			// A null location adds nothing. Otherwise the text is the name, then "@", then the
			// location.
			if (curriculums.get(i).getLocation() == null)
				loc = "";
			else
				loc = "@" + curriculums.get(i).getLocation();

			scheduleCell.setText(curriculums.get(i).getName() + loc);

			WindowManager wm = (WindowManager) getContext().getSystemService(
					Context.WINDOW_SERVICE);
			Point size = new Point();
			wm.getDefaultDisplay().getSize(size);
			// A fifth of the screen width left after the time column, matching the column width in
			// ScheduleContentLayout. Example: 1080 px screen and 120 px time column give 192 px.
			int width = (size.x - ScheduleLayout.timeColumnWidth) / 5;
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					width, curriculums.get(i).getLastTime()
							* ScheduleLayout.lineHeight);
			// Slots count from 1. Seq 3 with lineHeight 100 gives topMargin 200, and a last time
			// of 2 gives height 200.
			layoutParams.topMargin = (curriculums.get(i).getSeq() - 1)
					* ScheduleLayout.lineHeight;

			scheduleCell.setLayoutParams(layoutParams);
			scheduleCell.setBackgroundColor(curriculums.get(i).getColor());
			scheduleCell
					.setOnClickListener(new ColumnCellClickListener(this, curriculums, i));

			addView(scheduleCell);
		}

		invalidate();
	}

	public void setListener(CurriculumClickListener listener) {
		this.listener = listener;
	}
}
