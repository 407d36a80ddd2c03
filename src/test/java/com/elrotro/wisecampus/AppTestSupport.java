package com.elrotro.wisecampus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVMobilePhoneVerifyCallback;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SignUpCallback;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import campusapi.CampusApiServer;

/**
 * What the tests share: the campus API stand-in on a loopback port, waiting for the app's
 * background work, and the SMS codes the LeanCloud stand-in logs.
 */
public final class AppTestSupport {
    private static HttpServer server;

    private AppTestSupport() {
    }

    /** Starts the campus API stand-in once, on a free port, and points the app at it. */
    public static void startCampusApi() throws IOException {
        if (server == null) {
            server = CampusApiServer.start(0, Paths.get("stubs/campus-api/campus-data.json"));
            System.setProperty("campus.api", "http://127.0.0.1:" + server.getAddress().getPort());
        }
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The last SMS code logged for the phone, or null. */
    public static String smsCode(String phone) {
        String code = null;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AVOSCloud");
        for (ShadowLog.LogItem item : logs) {
            if (item.msg.contains(phone)) {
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
        final boolean[] done = new boolean[1];
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                AVUser.verifyMobilePhoneInBackground(smsCode(phone), new AVMobilePhoneVerifyCallback() {
                    @Override
                    public void done(AVException e) {
                        done[0] = true;
                    }
                });
            }
        });
        waitUntil(() -> done[0]);
        return user;
    }
}
