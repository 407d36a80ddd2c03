/*
 * Robolectric test of ScheduleLayout. It checks the day headers and dates derived from one week's
 * courses, including a week that crosses the year end. It also checks that cell colours are keyed
 * by course name and kept across successive setCurriculumData calls. The course and week helpers
 * build the model objects, and colour digs through the scroll views to a cell's background.
 */
package com.elrotro.wisecampus.ui.widget.schedule;

import static com.elrotro.wisecampus.AppTestSupport.shownTexts;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.elrotro.wisecampus.model.schedule.CurriculumQueryResult;
import com.elrotro.wisecampus.model.schedule.SingleCurriculumInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScheduleLayoutTest {

    /**
     * Every course spans two sections; only the name, weekday, start section and date vary.
     */
    private static SingleCurriculumInfo course(String name, int weekDay, int seq, int month, int day) {
        SingleCurriculumInfo course = new SingleCurriculumInfo();
        course.setName(name);
        course.setWeekDay(weekDay);
        course.setSeq(seq);
        course.setLastTime(2);
        course.setMonth(month);
        course.setDay(day);
        return course;
    }

    private static CurriculumQueryResult week(SingleCurriculumInfo... courses) {
        CurriculumQueryResult result = new CurriculumQueryResult();
        result.setCurriculums(new ArrayList<>(Arrays.asList(courses)));
        return result;
    }

    /** The colour of the cell in the column of the weekday at the given position. */
    private static int colour(ScheduleLayout layout, int weekDay, int index) {
        // Child 2 of the layout is the vertical scroll view, which holds the horizontal scroll
        // view, which holds the content; the columns are indexed from Monday as 0, so weekDay
        // minus 1.
        ScheduleContentLayout content = (ScheduleContentLayout) ((ScheduleContentHorizontalScrollView)
                ((ScheduleContentScrollView) layout.getChildAt(2)).getChildAt(0)).getChildAt(0);
        return ((ColorDrawable) ((ScheduleColumnLayout) content.getChildAt(weekDay - 1)).getChildAt(index).getBackground()).getColor();
    }

    @Test
    public void weekDatesAndOneColourPerCourseName() {
        ScheduleLayout layout = new ScheduleLayout(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // Monday the 28th of December fixes the week as 12.28 to 1.3, so Thursday falls on 12.31
        // and Friday on 1.1, across the year end; 12.27 must not appear.
        layout.setCurriculumData(week(course("数学", 4, 1, 12, 31), course("英语", 1, 3, 12, 28), course("数学", 1, 1, 12, 28)));
        List<String> texts = shownTexts(layout);
        assertTrue(texts.containsAll(Arrays.asList("周一", "12.28", "12.31", "1.1", "周日", "1.3")));
        assertFalse(texts.contains("12.27"));
        // On Monday, index 0 is maths at section 1 and index 1 is English at section 3, although
        // English was given first, so cells follow section order.
        int maths = colour(layout, 1, 0);
        int english = colour(layout, 1, 1);
        assertEquals(maths, colour(layout, 4, 0));
        assertNotEquals(maths, english);

        layout.setCurriculumData(week(course("物理", 2, 1, 3, 2), course("英语", 3, 1, 3, 3)));
        // Tuesday 3.2 puts the week's Monday on 3.1 and its Sunday on 3.7.
        assertTrue(shownTexts(layout).containsAll(Arrays.asList("3.1", "3.7")));
        // English keeps its earlier colour across a new setCurriculumData call, and physics gets a
        // colour different from both.
        assertEquals(english, colour(layout, 3, 0));
        assertNotEquals(maths, colour(layout, 2, 0));
        assertNotEquals(english, colour(layout, 2, 0));
    }
}
