/*
 * Drives the grades, school bus and map pages of the main screen under Robolectric, each test
 * signing a student in, opening a drawer row by index and checking what that page shows. Expected
 * grade rows for the current term are built from the same term data the campus API serves, read
 * back through termEntries, so the checks follow that data; the picked-term cases use fixed rows
 * instead. Loading is asynchronous, so the tests either idle for a while or poll the action bar
 * subtitle until it names the term before reading the page.
 */
package com.elrotro.wisecampus.ui.campus;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.ListView;

import com.amap.api.maps2d.MapView;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CampusPagesTest {

    @Before
    public void setUp() throws Exception {
        startCampusApi();
    }

    /** Each row as its course name and total. */
    private static List<String> rows(ListView list) {
        // Idles briefly first; only child views currently attached to the list are read, so rows
        // scrolled out of view would be missing from the result.
        idle(100);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            KeyValueLayout row = (KeyValueLayout) list.getChildAt(i);
            // Key and value are joined by one space, matching how the expected rows are built from
            // name and grades, e.g. "离散数学 88".
            rows.add(row.getKey() + " " + row.getValue());
        }
        return rows;
    }

    private static String value(GradeDetailActivity activity, int id) {
        // String.valueOf turns a null value into "null", so an unset field would not match an
        // expected empty string.
        return String.valueOf(((KeyValueLayout) activity.findViewById(id)).getValue());
    }

    @Test
    public void gradesAndTheirDetail() throws Exception {
        MainActivity activity = signIn("12345678");
        // Drawer row 3 is the grades page; row 0 is the user's name, followed by schedule, exams,
        // grades, bus and map.
        openRow(activity, 3);
        assertEquals("成绩", activity.getActionBar().getTitle());
        String current = termLabel(currentTerm());
        // The subtitle showing the current term's label is the signal that the page has loaded
        // before its rows are compared.
        waitUntil(() -> subtitle(activity).equals(current));
        ListView list = activity.findViewById(R.id.lv_grade);
        List<String> expected = new ArrayList<>();
        for (JsonElement e : termEntries("12345678", currentTerm(), "grades")) {
            expected.add(e.getAsJsonObject().get("name").getAsString() + " " + e.getAsJsonObject().get("grades").getAsString());
        }
        assertEquals(expected, rows(list));

        // Picking a term from the menu dialog reloads the list, and the subtitle changing to the
        // picked label marks the end of that load.
        shadowOf(activity).clickMenuItem(R.id.action_select_term);
        pickItem("2025-2026学年第2学期");
        waitUntil(() -> subtitle(activity).equals("2025-2026学年第2学期"));
        assertEquals(Arrays.asList("离散数学 88", "概率统计 79"), rows(list));

        // Clicking the first row, 离散数学, starts GradeDetailActivity; the intent is captured and the
        // activity is built from it by hand, because Robolectric does not launch it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GradeDetailActivity.class.getName(), intent.getComponent().getClassName());
        GradeDetailActivity detail = Robolectric.buildActivity(GradeDetailActivity.class, intent).setup().get();
        assertEquals("离散数学", detail.getTitle());
        // Values are checked in page order: point, casual, middle, experiment, final, total and
        // rank; this course's experiment grade is expected to be an empty string.
        assertEquals(Arrays.asList("3", "90", "85", "", "88", "88", "12"), Arrays.asList(value(detail, R.id.kvl_point),
                value(detail, R.id.kvl_grade_casual), value(detail, R.id.kvl_grade_middle), value(detail, R.id.kvl_grade_experiment),
                value(detail, R.id.kvl_grade_final), value(detail, R.id.kvl_grade_total), value(detail, R.id.kvl_rank)));
    }

    @Test
    public void gradesWithoutEntriesOrTerm() throws Exception {
        MainActivity activity = signIn("87654321");
        openRow(activity, 3);
        String current = termLabel(currentTerm());
        waitUntil(() -> subtitle(activity).equals(current));
        // A term with no grades still shows the list, with zero items, rather than an error text.
        assertTrue(activity.findViewById(R.id.lv_grade).isShown());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_grade)).getCount());

        MainActivity unknown = signIn("11112222");
        openRow(unknown, 3);
        // Student 11112222's answer has no term, so both the subtitle and the page show 数据有误
        // instead of a term label.
        waitUntil(() -> subtitle(unknown).equals("数据有误"));
        assertTrue(shownTexts(unknown.findViewById(R.id.fl_container)).contains("数据有误"));
    }

    @Test
    public void schoolBusTimetable() {
        MainActivity activity = signIn("12345678");
        openRow(activity, 4);
        WebView web = activity.findViewById(R.id.wv_school_bus);
        // Nothing is loaded right after the page opens; the timetable URL is loaded only after
        // idle time, with JavaScript enabled.
        assertNull(shadowOf(web).getLastLoadedUrl());
        idle(1000);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("https://campus-bus.example/timetable.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void campusMapFollowsLocation() {
        // Both location permissions are granted before the activity is built, so the map page
        // finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<MainActivity> controller = signInController("12345678");
        MainActivity activity = controller.get();
        openRow(activity, 5);
        assertEquals("地图", activity.getActionBar().getTitle());
        MapView map = activity.findViewById(R.id.map);
        // The map is hidden when the page opens and appears only after idle time, at zoom level
        // 18.
        assertFalse(map.isShown());
        idle(500);
        assertTrue(map.isShown());
        assertEquals(18f, map.getMap().getZoom(), 0f);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(39.98);
        location.setLongitude(116.35);
        ShadowLocationManager locationManager = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        // A simulated network fix has to reach the map's my-location within idle time; the 1e-9
        // tolerance means the coordinates must pass through unchanged.
        locationManager.simulateLocation(location);
        idle(100);
        assertEquals(39.98, map.getMap().getMyLocation().getLatitude(), 1e-9);
        assertEquals(116.35, map.getMap().getMyLocation().getLongitude(), 1e-9);

        // Coming back to the screen starts the location again.
        controller.pause().resume();
        Location later = new Location(LocationManager.NETWORK_PROVIDER);
        later.setLatitude(39.99);
        later.setLongitude(116.36);
        // A second, different fix shows that updates resumed, as opposed to the map keeping its
        // old position.
        locationManager.simulateLocation(later);
        idle(100);
        assertEquals(39.99, map.getMap().getMyLocation().getLatitude(), 1e-9);
        assertEquals(116.36, map.getMap().getMyLocation().getLongitude(), 1e-9);
    }
}
