/*
 * Checks the weekly timetable on the main screen: a week picked from the week dialog shows a
 * header date per day and a coloured cell per course, a cell opens the course detail, a failed
 * load offers a retry, and a week loaded once is shown again without the network. Expected cells
 * come from the current term's courses in the campus API data, filtered to week 1. Failures are
 * produced by pointing the campus.api system property at a closed local port and restoring it in
 * finally, so later tests see the working API again.
 */
package com.elrotro.wisecampus.ui.schedule;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.account.StartActivity;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;
import com.elrotro.wisecampus.ui.widget.schedule.ScheduleCellLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Before
    public void setUp() throws Exception {
        startCampusApi();
    }

    /** Week 1 of the current term through the week dialog. */
    private static MainActivity firstWeek() {
        MainActivity activity = signIn("12345678");
        // The week dialog is opened only once a week subtitle shows that the schedule has loaded.
        waitUntil(() -> subtitle(activity).matches("第\\d+周"));
        shadowOf(activity).clickMenuItem(R.id.action_select_week);
        pickItem("第1周");
        waitUntil(() -> subtitle(activity).equals("第1周"));
        return activity;
    }

    /** The views of that class under the view, in layout order. */
    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> views = new ArrayList<>();
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        }
        // Depth-first, with the view itself before its children and each child subtree in turn,
        // which gives layout order; for a non-ViewGroup the loop stops at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return views;
    }

    /** The courses of week 1 in the current term. */
    private static List<JsonObject> firstWeekCourses() throws Exception {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement e : termEntries("12345678", currentTerm(), "courses")) {
            // Only from is checked, so a course is taken for week 1 when it starts at or before
            // week 1.
            if (e.getAsJsonObject().get("from").getAsInt() <= 1) {
                courses.add(e.getAsJsonObject());
            }
        }
        return courses;
    }

    private static LocalDate firstMonday() throws Exception {
        // firstMonday is parsed as an ISO yyyy-MM-dd date.
        return LocalDate.parse(currentTerm().get("firstMonday").getAsString());
    }

    private static int closedPort() throws Exception {
        // Binding port 0 gets a free port, and try-with-resources closes the socket on return, so
        // nothing listens there and connections are likely refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void timetableOfAPickedWeek() throws Exception {
        MainActivity activity = firstWeek();
        View grid = activity.findViewById(R.id.schedule_layout);
        assertTrue(grid.isShown());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById(R.id.fl_root).getLayoutParams().width);
        for (int day = 0; day < 7; day++) {
            LocalDate date = firstMonday().plusDays(day);
            // Each header date is month.day without leading zeros, e.g. 2025-03-03 appears as
            // "3.3".
            assertTrue(shownTexts(grid).contains(date.getMonthValue() + "." + date.getDayOfMonth()));
        }
        List<String> expected = new ArrayList<>();
        for (JsonObject course : firstWeekCourses()) {
            expected.add(course.get("name").getAsString() + "@" + course.get("location").getAsString());
        }
        Map<String, Integer> colours = new HashMap<>();
        List<String> shown = new ArrayList<>();
        for (ScheduleCellLayout cell : views(grid, ScheduleCellLayout.class)) {
            shown.add(cell.getText().toString());
            // Each cell's background must be a ColorDrawable with a non-zero colour;
            // computeIfAbsent stores the first colour seen for each name@location text, so a
            // repeated course must reuse that colour.
            int colour = ((ColorDrawable) cell.getBackground()).getColor();
            assertNotEquals(0, colour);
            assertEquals(colour, (int) colours.computeIfAbsent(cell.getText().toString(), name -> colour));
        }
        // Both sides are sorted, so the comparison checks which cells appear, not their order.
        expected.sort(null);
        shown.sort(null);
        assertEquals(expected, shown);
        // There must be as many distinct colours as distinct texts, so no two courses share a
        // colour.
        assertEquals(colours.size(), new HashSet<>(colours.values()).size());

        shadowOf(activity).clickMenuItem(R.id.action_select_week);
        pickItem("第20周");
        waitUntil(() -> subtitle(activity).equals("第20周"));
        // Week 20 has no courses: the grid is hidden and its parent shows 这周没有课.
        assertFalse(grid.isShown());
        assertTrue(shownTexts((View) grid.getParent()).contains("这周没有课"));

        // Clear removes the cached entry under "1" at once and shows 加载中..., then the reload
        // returns to the still-selected week 20.
        shadowOf(activity).clickMenuItem(R.id.action_clear);
        assertNull(CacheStore.getSchedule(activity, "1"));
        assertEquals("加载中...", subtitle(activity));
        waitUntil(() -> subtitle(activity).equals("第20周"));
    }

    @Test
    public void courseDetail() throws Exception {
        MainActivity activity = firstWeek();
        List<JsonObject> courses = firstWeekCourses();
        // The sort key is weekDay*100+seq, e.g. weekDay 2 period 3 gives 203, ahead of weekDay 3
        // period 1 at 301; the earliest course must be the first cell in layout order.
        courses.sort(Comparator.comparingInt(c -> c.get("weekDay").getAsInt() * 100 + c.get("seq").getAsInt()));
        JsonObject course = courses.get(0);
        ScheduleCellLayout cell = views(activity.findViewById(R.id.schedule_layout), ScheduleCellLayout.class).get(0);
        assertEquals(course.get("name").getAsString() + "@" + course.get("location").getAsString(), cell.getText().toString());
        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScheduleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ScheduleDetailActivity detail = Robolectric.buildActivity(ScheduleDetailActivity.class, intent).setup().get();
        int weekDay = course.get("weekDay").getAsInt();
        int seq = course.get("seq").getAsInt();
        LocalDate date = firstMonday().plusDays(weekDay - 1);
        // weekDay 1 to 7 picks 一 to 日 and sets the offset from firstMonday; periods span seq to
        // seq+lastTime-1, e.g. seq 3 with lastTime 2 gives "3-4节".
        String time = date.getMonthValue() + "月" + date.getDayOfMonth() + "日 周" + "一二三四五六日".charAt(weekDay - 1)
                + " " + seq + "-" + (seq + course.get("lastTime").getAsInt() - 1) + "节";
        assertEquals(course.get("name").getAsString(), detail.getActionBar().getTitle());
        assertEquals(course.get("location").getAsString(), ((KeyValueLayout) detail.findViewById(R.id.kvl_location)).getValue());
        assertEquals(time, ((KeyValueLayout) detail.findViewById(R.id.kvl_time)).getValue());
        assertEquals(course.get("teacherName").getAsString(), ((KeyValueLayout) detail.findViewById(R.id.kvl_teacher)).getValue());
    }

    @Test
    public void failedLoadShowsRetryAndTapReloads() throws Exception {
        // The old value is saved so that finally can restore it even if sign-in or the wait fails.
        String api = System.getProperty("campus.api");
        MainActivity activity;
        try {
            System.setProperty("campus.api", "http://127.0.0.1:" + closedPort());
            activity = signIn("12345678");
            waitUntil(() -> subtitle(activity).equals("加载失败"));
        } finally {
            System.setProperty("campus.api", api);
        }
        View page = (View) activity.findViewById(R.id.schedule_layout).getParent();
        assertFalse(activity.findViewById(R.id.schedule_layout).isShown());
        assertTrue(shownTexts(page).contains("出错了 点击重新加载"));
        // The retry text is found by its content and clicked; it reloads from the restored API,
        // and the message is gone once a week subtitle appears.
        views(page, TextView.class).stream().filter(v -> v.getText().toString().equals("出错了 点击重新加载")).findFirst().get().performClick();
        waitUntil(() -> subtitle(activity).matches("第\\d+周"));
        assertFalse(shownTexts(page).contains("出错了 点击重新加载"));
    }

    @Test
    public void weekCachedTodayIsShownWithoutRequest() throws Exception {
        // Registers a user and runs the start flow so that term info is known; the expected week
        // label is built from it.
        registerUser("12345678", "secret1", "13800000001");
        Robolectric.buildActivity(StartActivity.class).setup();
        idle(3000);
        waitUntil(() -> ApplicationInstance.getInstance().getTermInfo() != null);
        String week = "第" + ApplicationInstance.getInstance().getTermInfo().getWeek() + "周";
        // This first main screen loads the week from the API.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> subtitle(first).equals(week));
        String api = System.getProperty("campus.api");
        try {
            System.setProperty("campus.api", "http://127.0.0.1:" + closedPort());
            // With the API unreachable, the second screen still shows the same week after only
            // brief idling, so the week must come from what was loaded before.
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle(100);
            assertEquals(week, subtitle(second));
        } finally {
            System.setProperty("campus.api", api);
        }
    }
}
