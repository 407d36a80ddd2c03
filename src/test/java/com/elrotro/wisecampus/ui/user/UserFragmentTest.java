/*
 * Robolectric tests for the user page reached from the main screen's drawer header. They cover the
 * student details it shows and caches, including an answer that arrives after the activity is
 * destroyed. They also cover the feedback thread it opens, with its image rows and sending, the
 * about page, and logout. Each test signs in through the AppTestSupport helpers against the campus
 * API started in setUp. Timing rests on waitUntil and idle rather than on fixed call order,
 * because loading and saving run in the background.
 */
package com.elrotro.wisecampus.ui.user;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.PushService;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.StudentInfoQueryResult;
import com.elrotro.wisecampus.model.schedule.CurriculumQueryResult;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.account.StartActivity;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {
    /**
     * The application singleton is read directly where an activity may already be destroyed, as in
     * the late-arrival and logout tests.
     */
    private final ApplicationInstance app = ApplicationInstance.getInstance();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test signs in against a freshly started campus API.
        startCampusApi();
    }

    @Test
    public void studentInfo() {
        // The expected values below are the campus data entries for student 87654321.
        MainActivity activity = signIn("87654321");
        openRow(activity, 0);
        // Only the name is waited for, because the details load asynchronously; the other fields
        // are then asserted at once, on the assumption that they are filled in the same pass.
        waitUntil(() -> "李娜".equals(value(activity, R.id.kvl_user_name)));
        assertEquals("2025", value(activity, R.id.kvl_user_entrance_year));
        assertEquals("电子信息工程学院", value(activity, R.id.kvl_user_department));
        assertEquals("通信工程", value(activity, R.id.kvl_user_major));
        assertEquals("250211", value(activity, R.id.kvl_user_class));
        assertEquals("3.78", value(activity, R.id.kvl_gpa));
        // The details must be both shown and stored by CacheStore under the signed-in user's name.
        StudentInfoQueryResult cached = CacheStore.getUserInfo(activity).getStudentInfo();
        assertEquals("87654321", CacheStore.getUserInfo(activity).getUserName());
        assertEquals("李娜", cached.getName());
        assertEquals("3.78", cached.getGpa());
    }

    @Test
    public void studentInfoArrivingAfterTheActivityIsGoneIsCached() {
        ActivityController<MainActivity> controller = signInController("87654321");
        MainActivity main = controller.get();
        // Waiting for a subtitle matching 第N周 lets the main screen's own loading finish before the
        // student info is cleared.
        waitUntil(() -> subtitle(main).matches("第\\d+周"));
        // With the info cleared, the non-null wait below can only pass once the user page's own
        // query has stored its answer.
        app.requireUserInfo().setStudentInfo(null);
        // Holds the serial executor, so the user page's query answers only after the activity is gone.
        CountDownLatch gate = new CountDownLatch(1);
        // The task blocks a background thread until the gate opens; an interrupt is turned into an
        // AssertionError so the test fails instead of hanging silently.
        AsyncTask.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        openRow(main, 0);
        // The whole teardown happens while the gate is shut, so the query's result reaches an
        // activity that no longer exists.
        controller.pause().stop().destroy();
        // Opening the gate releases the query that was queued behind the blocking task.
        gate.countDown();
        waitUntil(() -> app.requireUserInfo().getStudentInfo() != null);
        idle(100);
        // The stored copy is read through CacheStore, not the in-memory object, so this proves the
        // late answer was also persisted.
        assertEquals("李娜", CacheStore.getUserInfo(app).getStudentInfo().getName());
    }

    private static String value(MainActivity activity, int id) {
        // String.valueOf turns a null value into the text "null", so the comparisons in waitUntil
        // conditions never throw.
        return String.valueOf(((KeyValueLayout) activity.findViewById(id)).getValue());
    }

    /** MainActivity with the user page opened from the drawer header; waits for the student info. */
    private MainActivity openUserPage() {
        // Student 12345678 is the one whose name in the campus data is 张伟.
        MainActivity main = signIn("12345678");
        openRow(main, 0);
        waitUntil(() -> "张伟".equals(value(main, R.id.kvl_user_name)));
        return main;
    }

    private static List<AVObject> find(AVQuery<AVObject> query) {
        // A list of lists lets the anonymous callback hand back its result, and it becomes
        // non-empty even when the callback passes a null list.
        final List<List<AVObject>> found = new java.util.ArrayList<>();
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // The exception is not checked, so a failed query returns whatever list the
                // callback received.
                found.add(list);
            }
        });
        waitUntil(() -> !found.isEmpty());
        return found.get(0);
    }

    private static void comment(String content, String type, String attachment) {
        // The save is not awaited; the tests rely on later waits for the comments to appear.
        AVObject comment = new AVObject("FeedbackComment");
        comment.put("content", content);
        comment.put("type", type);
        comment.put("attachment", attachment);
        comment.saveInBackground();
    }

    private static void assertRow(View row, int gravity, String text) {
        // The mask drops the vertical bits, so a row with END|CENTER_VERTICAL compares equal to
        // END.
        assertEquals(gravity, ((LinearLayout) row).getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals(text, ((TextView) row.findViewById(R.id.avoscloud_feedback_content)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackShowsThreadAndSendsComment() throws Exception {
        File png = File.createTempFile("screen", ".png");
        // The 300x200 picture serves as the attachment of the third comment, through its file URI.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        comment("课表打不开", "user", null);
        comment("已修复，请更新", "dev", null);
        // A dev comment with no text and only an attachment becomes the image row at index 2.
        comment(null, "dev", png.toURI().toString());
        MainActivity main = openUserPage();
        main.findViewById(R.id.kvl_feedback).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        ListView list = (ListView) feedback.findViewById(R.id.lv_feedback);
        // The image's click listener is the sign that the picture has been bound, so this waits
        // for the load as well as the three rows.
        waitUntil(() -> list.getChildCount() == 3
                && list.getChildAt(2).findViewById(R.id.avoscloud_feedback_image).hasOnClickListeners());
        // The user's own comments sit at the END edge and the dev replies at the START edge.
        assertRow(list.getChildAt(0), Gravity.END, "课表打不开");
        assertRow(list.getChildAt(1), Gravity.START, "已修复，请更新");
        ImageView image = (ImageView) list.getChildAt(2).findViewById(R.id.avoscloud_feedback_image);
        // The 300-pixel-wide attachment is shown as a bitmap 150 pixels wide.
        assertEquals(150, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        image.performClick();
        Intent view = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        // The viewer is handed a file with exactly the attachment's bytes.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(new File(view.getData().getPath()).toPath()));

        EditText input = (EditText) feedback.findViewById(R.id.et_feedback);
        // The blank text is sent first; the query below finds only two user comments, the seeded
        // one and the later one, which shows that whitespace-only input is not saved.
        input.setText("  ");
        feedback.findViewById(R.id.tv_send).performClick();
        input.setText("考试页面很好用");
        feedback.findViewById(R.id.tv_send).performClick();
        idle(500);
        List<AVObject> sent = find(new AVQuery<AVObject>("FeedbackComment").whereEqualTo("type", "user"));
        assertEquals(2, sent.size());
        // Index 1 assumes the query returns comments in the order they were saved.
        assertEquals("考试页面很好用", sent.get(1).getString("content"));
        assertRow(list.getChildAt(3), Gravity.END, "考试页面很好用");
        // The input box must be emptied after a successful send.
        assertEquals("", input.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void reusedFeedbackRowIgnoresTheEarlierImageLoad() throws Exception {
        File png = File.createTempFile("reused", ".png");
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        comment("课表打不开", "user", null);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ListView list = (ListView) feedback.findViewById(R.id.lv_feedback);
        // The rows are bound here alone, as a list recycling a row would bind them.
        list.setAdapter(null);
        // The image comment is saved after setup, so the explicit sync below has to fetch it as
        // the second item.
        comment(null, "user", png.toURI().toString());
        feedback.feedbackThread.sync(feedback.syncCallback);
        waitUntil(() -> feedback.adapter.getCount() == 2);
        // The same row is first bound to the image comment, which starts the image load, and then
        // rebound to the text comment before that load finishes.
        View row = feedback.adapter.getView(1, null, list);
        feedback.adapter.getView(0, row, list);
        // Waiting for the thumbnail cache entry ensures the earlier load has completed before the
        // row is checked.
        waitUntil(() -> FeedbackActivity.thumbnailCache.getBitmap(png.toURI().toString()) != null);
        assertRow(row, Gravity.END, "课表打不开");
        // The finished load must not attach its click listener to the row that now shows text.
        assertFalse(row.findViewById(R.id.avoscloud_feedback_image).hasOnClickListeners());
    }

    @Test
    public void aboutUsShowsNameVersionAndText() {
        MainActivity main = openUserPage();
        main.findViewById(R.id.kvl_user_about_us).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        Toolbar toolbar = (Toolbar) about.findViewById(R.id.toolbar);
        // The toolbar carries the app name as its title and the version as its subtitle.
        assertEquals("智慧校园", toolbar.getTitle().toString());
        assertEquals("v1.0", toolbar.getSubtitle().toString());
        assertTrue(((TextView) about.findViewById(R.id.tv_about)).getText().toString().startsWith("智慧校园："));
    }

    @Test
    public void logoutUnsubscribesClearsCacheAndReturnsToStart() {
        // Three channels are subscribed so that logout can be shown to remove every one of them.
        for (String channel : new String[]{"all", "1234", "12345678"}) {
            PushService.subscribe(app, channel, MainActivity.class);
        }
        // A schedule cached under the key "1" must also be wiped by logout.
        CacheStore.saveSchedule(app, "1", new CurriculumQueryResult());
        AVQuery<AVObject> subscribed = new AVQuery<AVObject>("_Installation")
                .whereContainedIn("channels", Arrays.asList("all", "1234", "12345678"));
        // Exactly one installation record holds these channels before logout.
        assertEquals(1, find(subscribed).size());
        MainActivity main = openUserPage();
        assertNotNull(CacheStore.getUserInfo(main));
        main.findViewById(R.id.user_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认登出？", shadowOf(dialog).getMessage().toString());
        // Logout happens only after the confirmation dialog's positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        // After logout, no installation is left with any of the three channels.
        assertTrue(find(subscribed).isEmpty());
        assertNull(CacheStore.getUserInfo(main));
        assertNull(CacheStore.getSchedule(main, "1"));
        assertEquals(StartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
