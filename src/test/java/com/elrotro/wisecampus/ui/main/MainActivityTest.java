/*
 * Walks the main screen's navigation drawer: it opens and closes from the home menu item, lists
 * the user's name followed by the pages, and each row swaps the shown page along with the action
 * bar title and subtitle. The schedule page is the default, titled 课表, and shows the week number
 * as its subtitle once loaded.
 */
package com.elrotro.wisecampus.ui.main;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.home.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        startCampusApi();
    }

    /** Whether the page holding the view with that id is shown. */
    private static boolean shown(MainActivity activity, int id) {
        // isShown is false when the parent or any of its ancestors is hidden.
        return ((View) activity.findViewById(id).getParent()).isShown();
    }

    @Test
    public void navigationDrawer() {
        MainActivity activity = signIn("12345678");
        ListView drawer = activity.findViewById(R.id.navigation_drawer);
        assertEquals(View.GONE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(100);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // The user's name and the week subtitle load asynchronously, so both are polled before the
        // drawer texts are compared.
        waitUntil(() -> shownTexts(drawer).contains("张伟"));
        waitUntil(() -> subtitle(activity).matches("第\\d+周"));
        assertEquals(Arrays.asList("张伟", "课表", "考试", "成绩", "校车", "地图", "通知"), shownTexts(drawer));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals("课表", activity.getActionBar().getTitle());

        // Opening a row closes the drawer without another home click.
        openRow(activity, 4);
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(shown(activity, R.id.schedule_layout));
        assertTrue(activity.findViewById(R.id.wv_school_bus).isShown());
        assertEquals("校车", activity.getActionBar().getTitle());
        // The bus page has no subtitle.
        assertNull(activity.getActionBar().getSubtitle());

        // Row 0, the user's name, opens the profile page with the student id as title and the name
        // as subtitle.
        openRow(activity, 0);
        assertFalse(activity.findViewById(R.id.wv_school_bus).isShown());
        assertTrue(shown(activity, R.id.kvl_user_name));
        assertEquals("12345678", activity.getActionBar().getTitle());
        assertEquals("张伟", activity.getActionBar().getSubtitle());

        openRow(activity, 1);
        assertFalse(shown(activity, R.id.kvl_user_name));
        assertTrue(shown(activity, R.id.schedule_layout));
        assertEquals("课表", activity.getActionBar().getTitle());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(100);
        // The drawer's notification footer starts NotificationActivity.
        activity.findViewById(R.id.tv_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
