/*
 * Checks the notification list by saving notices as Notification cloud objects, opening the
 * activity and comparing the rows on screen as sender, time and content. Only notices on the
 * channels all, 1234 and the user's own name 12345678 are expected; notices on other channels
 * never appear. Rows are ordered newest first, and each UTC creation time is shown eight hours
 * later in yyyy-MM-dd HH:mm:ss form. The tests also cover copying a notice through a dialog,
 * pull-to-refresh, and fetching again on resume only after a push broadcast.
 */
package com.elrotro.wisecampus.ui.home;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.UserInfo;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() throws Exception {
        // Stores the user name 12345678 in the cached user info, so notices sent to that channel
        // count as the user's own.
        startCampusApi();
        UserInfo user = ApplicationInstance.getInstance().requireUserInfo();
        user.setUserName("12345678");
        CacheStore.saveUserInfo(ApplicationInstance.getInstance(), user);
    }

    /** Stores a notice as the cloud would have created it at that UTC time. */
    private static void notice(String sender, String channel, String content, String createdAt) throws Exception {
        // objectId and createdAt are written straight into AVObject's fields, which gives each
        // notice a fixed creation time and an id made of sender plus time; two notices from one
        // sender at one instant would therefore share an id.
        AVObject notice = new AVObject("Notification");
        notice.put("senderName", sender);
        notice.put("channelName", channel);
        notice.put("content", content);
        set(notice, "objectId", sender + createdAt);
        set(notice, "createdAt", Date.from(Instant.parse(createdAt)));
        notice.saveInBackground();
    }

    private static void set(AVObject object, String field, Object value) throws Exception {
        // getDeclaredField finds only fields declared on AVObject itself, not inherited ones;
        // setAccessible lets it write them regardless of their access modifiers.
        Field f = AVObject.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(object, value);
    }

    private static NotificationActivity open() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Idle time lets the first fetch fill the list before callers read its rows.
        idle(500);
        return activity;
    }

    /** "sender|time|content" of each row on screen, top first. */
    private static List<String> rows(NotificationActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_notification);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each attached row is read top first as sender|time|content, e.g. "辅导员|2025-03-03
            // 10:00:00|请交材料".
            rows.add(text(row, R.id.tv_sender) + "|" + text(row, R.id.tv_time) + "|" + text(row, R.id.tv_content));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void copyFromDialog(NotificationActivity activity, String expected) {
        // Takes the latest dialog, checks that its first item is 复制, clicks it, and expects the
        // notice text on the clipboard along with the 已复制到剪贴板 toast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("复制", dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog).clickOnItem(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerFooterOpensNoticesOfUserChannelsToCopy() throws Exception {
        // Four notices on four channels; the one on 8765 is expected to be left out.
        notice("教务处", "all", "全校停课一天", "2025-03-01T02:00:00.000Z");
        notice("学院办公室", "1234", "周五开年级大会", "2025-03-02T02:00:00.000Z");
        notice("辅导员", "12345678", "请交材料", "2025-03-03T02:00:00.000Z");
        notice("其他学院", "8765", "别的通知", "2025-03-04T02:00:00.000Z");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home menu item opens the drawer, whose notification footer starts
        // NotificationActivity; that intent is captured and launched by hand.
        shadowOf(main).clickMenuItem(android.R.id.home);
        idle(500);
        main.findViewById(R.id.tv_notification).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        idle(500);
        // A time of 02:00Z shows as 10:00:00 on the same day, with the 03-03 notice first.
        assertEquals(Arrays.asList("辅导员|2025-03-03 10:00:00|请交材料",
                "学院办公室|2025-03-02 10:00:00|周五开年级大会", "教务处|2025-03-01 10:00:00|全校停课一天"), rows(activity));

        ListView list = (ListView) activity.findViewById(R.id.lv_notification);
        list.getChildAt(0).performClick();
        copyFromDialog(activity, "请交材料");
        // A click on a whole row and a click on just the content text both open the copy dialog.
        list.getChildAt(2).findViewById(R.id.tv_content).performClick();
        copyFromDialog(activity, "全校停课一天");
    }

    @Test
    public void noNoticeForUserShowsNoNotificationText() throws Exception {
        // The only notice is on another student's channel, so the empty text is shown and the
        // refresh layout is gone.
        notice("其他学院", "87654321", "别的通知", "2025-03-04T02:00:00.000Z");
        NotificationActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_notification).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.srl_notification).getVisibility());
    }

    @Test
    public void pullFetchesNewNoticesShiftedEightHoursNewestFirst() throws Exception {
        notice("教务处", "all", "期中考试安排", "2025-05-31T20:30:15.000Z");
        NotificationActivity activity = open();
        assertEquals(1, rows(activity).size());
        // These are saved after the first load, so they appear only after the pull;
        // 2024-12-31T23:59:59Z becomes 2025-01-01 07:59:59, crossing both a day and a year.
        notice("后勤处", "all", "元旦放假", "2024-12-31T23:59:59.000Z");
        notice("图书馆", "1234", "闭馆通知", "2025-06-01T03:00:00.000Z");
        View refresh = activity.findViewById(R.id.srl_notification);
        long t = SystemClock.uptimeMillis();
        // DOWN at y 10, MOVE to y 400 and then UP act as a downward drag on the refresh layout,
        // which starts a fetch.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
        idle(500);
        // Order follows creation time, so the older 元旦放假 notice lands last even though it was
        // added with the pull: 06-01 03:00Z (11:00) comes before 05-31 20:30:15Z (06-01 04:30:15).
        assertEquals(Arrays.asList("图书馆|2025-06-01 11:00:00|闭馆通知",
                "教务处|2025-06-01 04:30:15|期中考试安排", "后勤处|2025-01-01 07:59:59|元旦放假"), rows(activity));
    }

    @Test
    public void resumeFetchesAgainOnlyAfterPush() throws Exception {
        notice("教务处", "all", "全校停课一天", "2025-03-01T02:00:00.000Z");
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        idle(500);
        notice("辅导员", "12345678", "请交材料", "2025-03-03T02:00:00.000Z");
        // A plain pause and resume does not fetch again, so the notice saved after opening is
        // still missing.
        controller.pause().resume();
        idle(500);
        assertEquals(1, rows(controller.get()).size());
        // Broadcasts the push action with a channel and a JSON payload carrying title and alert;
        // idle(0) lets it be delivered before the next resume.
        Intent push = new Intent("com.elrotro.wisecampus.PUSH")
                .putExtra("com.avos.avoscloud.Channel", "12345678")
                .putExtra("com.avos.avoscloud.Data", "{\"title\":\"辅导员\",\"alert\":\"请交材料\"}");
        controller.get().sendBroadcast(push);
        idle(0);
        // After the push, resuming fetches again and the new notice comes first.
        controller.pause().resume();
        idle(500);
        assertEquals("辅导员|2025-03-03 10:00:00|请交材料", rows(controller.get()).get(0));
    }
}
