/*
 * Builds the whole timetable: a weekday header row on top, a class-number column on the left, and
 * the course grid in a vertical scroll view wrapping a horizontal one. Scrolling the grid is
 * copied onto the two header scrollers, while touches on the headers are swallowed, so the grid
 * drives all movement. setCurriculumData sorts a query result into seven per-day lists ordered by
 * slot, colours them by course name, hands them to the grid and dates the header row.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.schedule.CurriculumQueryResult;
import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ScheduleLayout extends RelativeLayout {
	private ScheduleContentLayout contentLayout;
	private LinearLayout weekHeaderRow;
	private LinearLayout classHeaderColumn;
	private ScheduleContentScrollView contentScrollView;
	private ScheduleContentHorizontalScrollView contentHorizontalScrollView;
	ScrollView classHeaderScroll;
	HorizontalScrollView weekHeaderScroll;

	/**
	 * Twelve labels, indexed by slot minus one. setTime picks which array fills the class headers.
	 */
	final private String[] startTimes = { "8:00", "8:55", "10:00", "10:55",
			"14:00", "14:55", "16:00", "16:55", "18:00", "18:55", "20:00",
			"20:55" };

	final private String[] endTimes = { "8:10", "9:10", "10:10", "11:10",
			"13:30", "14:30", "15:30", "16:30", "18:20", "19:20", "20:20",
			"21:20" };

	/**
	 * Sizes in pixels, read from resources in the constructor and used by the cell, column and
	 * grid classes. Each new ScheduleLayout overwrites them for all instances.
	 */
	static int timeColumnWidth;
	static int lineHeight;
	static int gridHeight;
	static int headerHeight;
	/**
	 * -1 until the first new course is coloured. After that, it is the next palette index to hand
	 * out, wrapping at the palette's end.
	 */
	int colorIndex;

	/**
	 * Ensures setCurriculumData sets the time labels only once per layout, from the first course
	 * that carries a campus value.
	 */
	private boolean timeInitialized = false;

	private List<Integer> colors;
	/**
	 * Maps course name to colour. It persists across setCurriculumData calls, so a course keeps
	 * its colour when data is reloaded.
	 */
	private Map<String, Integer> colorByCourse;

	public ScheduleLayout(Context context, AttributeSet attrSet) {
		super(context, attrSet);
		colorIndex = -1;
		colors = new ColorPalette(this);
		colorByCourse = new HashMap<String, Integer>();
		timeColumnWidth = (int) this.getResources().getDimension(
				R.dimen.time_column_width);
		lineHeight = (int) this.getResources().getDimension(
				R.dimen.curriculum_line_height);
		// Twelve lines tall, one per class slot.
		gridHeight = lineHeight * 12;
		headerHeight = (int) this.getResources().getDimension(
				R.dimen.header_line_height);
		int white = getResources().getColor(android.R.color.white);

		setBackgroundColor(white);
		// Created only after the static sizes above are set, because its constructor reads them.
		contentLayout = new ScheduleContentLayout(context, attrSet);
		weekHeaderRow = new LinearLayout(context);
		classHeaderColumn = new LinearLayout(context);
		contentScrollView = new ScheduleContentScrollView(context);
		contentHorizontalScrollView = new ScheduleContentHorizontalScrollView(
				context);
		weekHeaderScroll = new HorizontalScrollView(context);
		classHeaderScroll = new ScrollView(context);

		contentScrollView.setVerticalScrollBarEnabled(false);
		contentHorizontalScrollView.setHorizontalScrollBarEnabled(false);
		weekHeaderScroll.setHorizontalScrollBarEnabled(false);
		classHeaderScroll.setVerticalScrollBarEnabled(false);

		contentHorizontalScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		contentScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		RelativeLayout.LayoutParams layoutParams;

		layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, headerHeight);
		// The header row starts right of the time column, and the class column starts below the
		// header row, so both meet the grid at its top-left corner.
		layoutParams.leftMargin = timeColumnWidth;
		weekHeaderScroll.setLayoutParams(layoutParams);
		// These listeners consume every touch, so the headers move only through the scroll
		// listeners set further down.
		weekHeaderScroll.setOnTouchListener(new WeekHeaderTouchListener(this));

		layoutParams = new RelativeLayout.LayoutParams(timeColumnWidth,
				LayoutParams.WRAP_CONTENT);
		layoutParams.topMargin = headerHeight;
		classHeaderScroll.setLayoutParams(layoutParams);
		classHeaderScroll.setOnTouchListener(new ClassHeaderTouchListener(this));

		layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layoutParams.leftMargin = timeColumnWidth;
		layoutParams.topMargin = headerHeight;
		contentScrollView.setLayoutParams(layoutParams);

		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getSize(size);
		// Same width formula as the grid columns, so each weekday header sits exactly over its
		// column.
		int width = (size.x - ScheduleLayout.timeColumnWidth) / 5;

		WeekDayHeaderLayout weekdayLayout;
		LinearLayout.LayoutParams weekdayLayoutParams;

		weekHeaderRow.setOrientation(LinearLayout.HORIZONTAL);
		weekHeaderRow.setBackgroundColor(getResources().getColor(
				R.color.weekday_background));
		for (int i = 0; i < 7; i++) {
			weekdayLayout = new WeekDayHeaderLayout(context);
			weekdayLayoutParams = new LinearLayout.LayoutParams(width,
					headerHeight);
			weekdayLayout.setLayoutParams(weekdayLayoutParams);

			weekHeaderRow.addView(weekdayLayout);
		}
		weekHeaderScroll.addView(weekHeaderRow);
		classHeaderColumn.setOrientation(LinearLayout.VERTICAL);

		ClassHeaderLayout classNoLayout;
		LinearLayout.LayoutParams classNoLayoutParams;

		for (int j = 0; j < 12; j++) {
			classNoLayout = new ClassHeaderLayout(context);
			// Even rows are grey and odd rows white, matching the stripe order painted by
			// ScheduleColumnLayout.
			classNoLayout
					.setBackgroundColor(j % 2 == 0 ? getResources().getColor(
							R.color.default_background_grey) : getResources()
							.getColor(android.R.color.white));
			classNoLayoutParams = new LinearLayout.LayoutParams(
					timeColumnWidth, lineHeight);
			classNoLayout.setLayoutParams(classNoLayoutParams);

			classHeaderColumn.addView(classNoLayout);
		}
		classHeaderScroll.addView(classHeaderColumn);

		contentHorizontalScrollView
				.setScrollViewListener(new HorizontalScrollListener() {
					@Override
					public void onScrolled(
							ScheduleContentHorizontalScrollView scrollView,
							int x, int y, int oldx, int oldy) {
						// Copies the grid's scroll offset onto the weekday header.
						weekHeaderScroll.scrollTo(x, y);
					}
				});

		contentScrollView.setScrollViewListener(new VerticalScrollListener() {
			@Override
			public void onScrolled(ScheduleContentScrollView scrollView,
					int x, int y, int oldx, int oldy) {
				// Copies the grid's scroll offset onto the class-number column.
				classHeaderScroll.scrollTo(x, y);
			}
		});

		contentHorizontalScrollView.addView(contentLayout);
		// The horizontal scroller sits inside the vertical one, so one vertical scroll moves all
		// seven columns together.
		contentScrollView.addView(contentHorizontalScrollView);

		addView(weekHeaderScroll);
		addView(classHeaderScroll);
		addView(contentScrollView);
	}

	/**
	 * Picks the first palette index from the name's byte length in the platform default charset.
	 * Example: a 9-byte name with ten colours gives index 9.
	 */
	private int paletteIndex(String str) {
		return str.getBytes().length % colors.size();
	}

	/**
	 * Applies the colour to every still-uncoloured entry with the same name at or after the given
	 * position. It scans the rest of that column, then each later column.
	 */
	private void paintSameCourse(List<LinkedList<SingleCurriculumInfo>> lists,
			int column, int row, int color) {
		SingleCurriculumInfo curri = lists.get(column).get(row);
		for (int i = column; i < lists.size(); ++i) {
			int start = (i == column) ? row : 0;
			for (int j = start; j < lists.get(i).size(); ++j) {
				if (lists.get(i).get(j).getColor() == 0
						&& lists.get(i).get(j).getName().equals(curri.getName()))
					lists.get(i).get(j).setColor(color);
			}
		}
	}

	// Gives every course a palette colour, the same one for all entries with the same name
	private void setColor(List<LinkedList<SingleCurriculumInfo>> lists) {
		for (int i = 0; i < lists.size(); ++i) {
			for (int j = 0; j < lists.get(i).size(); ++j) {
				// Entries already coloured are skipped, including those filled in by
				// paintSameCourse for an earlier entry.
				if (lists.get(i).get(j).getColor() != 0)
					continue;
				// A name coloured in an earlier call reuses its stored colour.
				Integer color = colorByCourse.get(lists.get(i).get(j).getName());
				if (color != null) {
					lists.get(i).get(j).setColor(color);
					paintSameCourse(lists, i, j, color);
					continue;
				}
					
				// The first new name sets the starting index, and later new names take successive
				// colours with wraparound. Example with ten colours and start 9: the first new
				// course gets 9, the next gets 0.
				if (colorIndex == -1)
					colorIndex = paletteIndex(lists.get(i).get(j).getName());
				lists.get(i).get(j).setColor(colors.get(colorIndex));
				paintSameCourse(lists, i, j, colors.get(colorIndex));
				colorByCourse.put(lists.get(i).get(j).getName(), colors.get(colorIndex));
				colorIndex = (colorIndex + 1) % colors.size();
			}
		}
	}

	/**
	 * Dates the seven headers for the week containing the given day, where startWeekDay 1 is the
	 * first header day. Example: day 15 with weekday 3 steps back to 13, then headers read 13
	 * through 19. Month is 1-based, the year is the current one, and Calendar carries across month
	 * ends.
	 */
	public void setWeekDates(int startMonth, int startDate,
			int startWeekDay) {
		Calendar date = Calendar.getInstance();
		date.set(Calendar.MONTH, startMonth - 1);
		date.set(Calendar.DAY_OF_MONTH, startDate);
		date.add(Calendar.DAY_OF_MONTH, 1 - startWeekDay);

		for (int i = 0; i < 7; i++) {
			WeekDayHeaderLayout layout = (WeekDayHeaderLayout) weekHeaderRow
					.getChildAt(i);
			layout.setDate(i, date.get(Calendar.MONTH) + 1,
					date.get(Calendar.DAY_OF_MONTH));
			date.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	public void setCurriculumData(CurriculumQueryResult curriculumQueryResult) {
		// Seven fresh lists per call, indexed by weekday minus one, so each getWeekDay must be 1
		// to 7.
		List<LinkedList<SingleCurriculumInfo>> lists = new ArrayList<LinkedList<SingleCurriculumInfo>>();
		for (int i = 0; i < 7; ++i) {
			lists.add(new LinkedList<SingleCurriculumInfo>());
		}
		if (curriculumQueryResult.getCurriculums() != null) {
			for (int i = 0; i < curriculumQueryResult.getCurriculums().size(); ++i) {
				SingleCurriculumInfo curri = curriculumQueryResult
						.getCurriculums().get(i);
				int pre = 0;

				int size = lists.get(curri.getWeekDay() - 1).size();

				if (size > 0) {
					// Insertion by slot: pre stops at the first entry whose seq is not smaller.
					// Example: seqs 1,3,5 plus a new 3 gives 1, new 3, old 3, 5.
					while (pre < size
							&& lists.get(curri.getWeekDay() - 1).get(pre)
									.getSeq() < curri.getSeq()) {
						pre++;
					}
				}
				lists.get(curri.getWeekDay() - 1).add(pre, curri);
				
				// The first course with a non-null campus value fixes the time labels. Any value
				// other than the fixed campus string selects endTimes.
				if (timeInitialized == false)
					if (curriculumQueryResult.getCurriculums().get(i)
							.getXiaoqu() != null) {
						setTime(!curriculumQueryResult.getCurriculums().get(i)
								.getXiaoqu().equals("学院路校区"));
						timeInitialized = true;
					}
			}
			// Colours are set before the lists reach the grid, because each cell reads its colour
			// when it is built.
			setColor(lists);
			contentLayout.setCurriculumIteratorList(lists);
			// Header dates come from the first course in the result. With an empty list, the
			// headers keep their previous dates.
			if (curriculumQueryResult.getCurriculums().size() > 0) {
				SingleCurriculumInfo curri = curriculumQueryResult
						.getCurriculums().get(0);
				setWeekDates(curri.getMonth(), curri.getDay(),
						curri.getWeekDay());
			}
		}
	}

	public void setListener(CurriculumClickListener listener) {
		contentLayout.setListener(listener);
	}

	/**
	 * Writes slot numbers 1 to 12 and one time each. True selects endTimes, false selects
	 * startTimes.
	 */
	public void setTime(boolean isZJ) {
		ClassHeaderLayout layout;

		for (int i = 0; i < 12; i++) {
			layout = (ClassHeaderLayout) classHeaderColumn.getChildAt(i);
			layout.setLabels(Integer.toString(i + 1), isZJ ? endTimes[i]
					: startTimes[i]);
		}
	}
}
