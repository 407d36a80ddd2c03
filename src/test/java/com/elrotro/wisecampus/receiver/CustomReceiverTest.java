/*
 * Sends a push broadcast with channel and JSON data extras to the app, then idles the main looper.
 * It checks that exactly one notification is posted, with its title and text taken from the data's
 * title and alert fields. It also checks that the notification's content intent starts
 * NotificationActivity.
 */
package com.elrotro.wisecampus.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.home.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomReceiverTest {

    @Test
    public void pushPostsNotificationOpeningNotices() {
        Context context = ApplicationInstance.getInstance();
        Intent push = new Intent("com.elrotro.wisecampus.PUSH")
                .putExtra("com.avos.avoscloud.Channel", "12345678")
                .putExtra("com.avos.avoscloud.Data", "{\"title\":\"教务处\",\"alert\":\"明天停课\"}");
        context.sendBroadcast(push);
        // The broadcast is delivered through the main looper, so the receiver runs only once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("教务处", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("明天停课", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        // isActivityIntent tells a PendingIntent made for an activity apart from one made for a
        // broadcast or service with the same saved intent.
        assertTrue(shadowOf(notification.contentIntent).isActivityIntent());
    }
}
