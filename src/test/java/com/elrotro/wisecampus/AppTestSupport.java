/*
 * Static helpers for Robolectric tests, in four groups. One starts CampusApiServer on a loopback
 * port from a JSON data file and sets the campus.api system property. One drives the main looper,
 * either for a time span or until a condition holds. One creates users through the AVOS library
 * using SMS codes read from the log. The rest drive and read the UI and compute expected values
 * from the same JSON file the server reads.
 */
package com.elrotro.wisecampus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import campusapi.CampusApiServer;

/**
 * What the tests share: the campus API stand-in on a loopback port, waiting for the app's
 * background work, and the SMS codes the LeanCloud stand-in logs.
 */
public final class AppTestSupport {
    /**
     * Null until the first startCampusApi call; because it is static, later tests in the same JVM
     * reuse one server and one port.
     */
    private static HttpServer server;

    private AppTestSupport() {
    }

    /** Starts the campus API stand-in once, on a free port, and points the app at it. */
    public static void startCampusApi() throws IOException {
        if (server == null) {
            // Port 0 asks the system for any free port; the port actually bound is read back from
            // the server address.
            server = CampusApiServer.start(0, Paths.get("stubs/campus-api/campus-data.json"));
            // Set only on the first start, so every later test sees the same base address.
            System.setProperty("campus.api", "http://127.0.0.1:" + server.getAddress().getPort());
        }
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is wall-clock time of 15 seconds. Each round advances the looper clock by
        // 50 ms, then sleeps 10 ms so background threads can post their results.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each round, so a condition already true on entry
            // never idles the looper.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Rethrown as an AssertionError, so an interrupt fails the test instead of being
                // swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(long millis) {
        // idleFor advances the main looper's clock and runs every task that falls due within that
        // span, which is how delayed work such as countdowns is reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The last SMS code logged for the phone, or null. */
    public static String smsCode(String phone) {
        String code = null;
        // Scans every log item under the tag in order, so a later message for the same phone
        // overwrites an earlier code.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AVOSCloud");
        for (ShadowLog.LogItem item : logs) {
            if (item.msg.contains(phone)) {
                // Takes the message's last six characters as the code.
                code = item.msg.substring(item.msg.length() - 6);
            }
        }
        return code;
    }

    /** Registers a verified user in the LeanCloud stand-in, leaving it signed in. */
    public static AVUser registerUser(String studentId, String password, String phone) {
        AVUser user = new AVUser();
        user.setUsername(studentId);
        user.setPassword(password);
        user.setMobilePhoneNumber(phone);
        // A one-element array, because the anonymous callbacks can capture only effectively final
        // locals yet must flag completion.
        final boolean[] done = new boolean[1];
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                // Verification follows sign-up and uses the code logged for this phone, read at
                // the moment the sign-up callback runs.
                AVUser.verifyMobilePhoneInBackground(smsCode(phone), new AVMobilePhoneVerifyCallback() {
                    @Override
                    public void done(AVException e) {
                        done[0] = true;
                    }
                });
            }
        });
        // Blocks the test, pumping the looper, until the verification callback has set the flag.
        waitUntil(() -> done[0]);
        return user;
    }

    /** Opens MainActivity for a signed-in student, as StartActivity leaves it. */
    public static MainActivity signIn(String studentId) {
        return signInController(studentId).get();
    }

    /** As signIn, with the controller that pauses and resumes the activity. */
    public static ActivityController<MainActivity> signInController(String studentId) {
        // The student ID is set on the cached user info before the activity is built.
        ApplicationInstance.getInstance().requireUserInfo().setUserName(studentId);
        // setup takes the activity through create, start, post-create, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 100 ms of looper time lets work posted during startup run before the caller inspects the
        // activity.
        idle(100);
        return controller;
    }

    /** The action bar subtitle, where the pages show their state. */
    public static String subtitle(Activity activity) {
        // String.valueOf turns a null subtitle into the text "null" instead of throwing.
        return String.valueOf(activity.getActionBar().getSubtitle());
    }

    /** Taps a drawer row (0 the header, 1 to 5 the pages), opening the drawer first with the home button. */
    public static void openRow(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.navigation_drawer);
        // The drawer list counts as hidden until the home button opens it; once it is visible, the
        // click goes straight to the row.
        if (list.getVisibility() != View.VISIBLE) {
            shadowOf(activity).clickMenuItem(android.R.id.home);
            idle(100);
        }
        // The same index picks the child view and the adapter position, and these agree only while
        // the list is not scrolled.
        list.performItemClick(list.getChildAt(position), position, 0);
        idle(100);
    }

    /** The non-empty texts of the TextViews shown under the view, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view returns nothing and its children are not visited, even if they are marked
        // visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped; a Button is a TextView, so button labels are collected too.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first with children in index order, which gives the order of the layout tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Waits for a list dialog offering the label, and clicks that item. */
    public static void pickItem(String label) {
        waitUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // getItems is read only after getListView shows a list dialog is up, and the label
            // check keeps an older showing dialog from being taken.
            return dialog != null && dialog.isShowing() && dialog.getListView() != null
                    && Arrays.asList(shadowOf(dialog).getItems()).contains(label);
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks by the label's index in the items; if labels repeat, indexOf picks the first one.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(label));
        idle(100);
    }

    /** The term the campus API stand-in serves as current: the latest begun by today, else the first. */
    public static JsonObject currentTerm() throws IOException {
        JsonObject current = null;
        // Example: for three terms starting before, before and after today, the second is
        // returned; if every term starts after today, the first stays.
        for (JsonElement e : data().getAsJsonArray("terms")) {
            // A term starting today counts as begun, since only isAfter rejects it; the result is
            // the latest begun term only when the file lists terms by start date.
            if (current == null || !LocalDate.parse(e.getAsJsonObject().get("firstMonday").getAsString()).isAfter(LocalDate.now())) {
                current = e.getAsJsonObject();
            }
        }
        return current;
    }

    /** The term as the app names it, e.g. 2026-2027学年第1学期. */
    public static String termLabel(JsonObject term) {
        return term.get("year").getAsString() + "学年第" + term.get("term").getAsString() + "学期";
    }

    /** The student's entries under key (courses, exams, grades) in the term, or none. */
    public static JsonArray termEntries(String studentId, JsonObject term, String key) throws IOException {
        for (JsonElement s : data().getAsJsonArray("students")) {
            for (JsonElement t : s.getAsJsonObject().getAsJsonArray("terms")) {
                JsonObject o = t.getAsJsonObject();
                // Matches the student ID, year and term, comparing the last two as JSON elements,
                // and requires the key, so a term without that list is skipped.
                if (s.getAsJsonObject().get("student_id").getAsString().equals(studentId) && o.get("year").equals(term.get("year"))
                        && o.get("term").equals(term.get("term")) && o.has(key)) {
                    return o.getAsJsonArray(key);
                }
            }
        }
        // An empty array, never null, so callers can compare sizes or iterate directly.
        return new JsonArray();
    }

    private static JsonObject data() throws IOException {
        // Reads and parses the file anew on each call, relative to the working directory, using
        // the same path startCampusApi gives the server.
        return JsonParser.parseString(Files.readString(Paths.get("stubs/campus-api/campus-data.json"))).getAsJsonObject();
    }
}
