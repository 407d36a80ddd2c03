/*
 * Checks the update announcement that MainActivity shows at start by saving AndroidUpdate records,
 * building the activity and reading the latest alert dialog. Only a version code above the app's
 * own is announced, and among several the highest wins whatever order they were saved in. The
 * dialog's positive button opens the download URL.
 */
package com.elrotro.wisecampus.ui.main;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.avos.avoscloud.AVObject;
import com.elrotro.wisecampus.support.ApplicationInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateAnnouncementTest {

    @Before
    public void setUp() throws Exception {
        startCampusApi();
        ApplicationInstance.getInstance().requireUserInfo().setUserName("12345678");
    }

    private static void update(int versionCode) {
        AVObject update = new AVObject("AndroidUpdate");
        update.put("versionCode", versionCode);
        update.put("title", "新版本 " + versionCode);
        update.put("content", "修复课表显示问题");
        update.put("url", "https://example.com/wisecampus-" + versionCode + ".apk");
        update.saveInBackground();
    }

    /** Starts MainActivity and returns the dialog it shows, or null. */
    private static AlertDialog announcementOf(MainActivity[] main) {
        // The single-element array hands the built activity back to the caller along with the
        // dialog.
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog may already be dismissed, so only one still showing counts; otherwise
        // the result is null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void newerVersionShowsAnnouncementThatOpensDownload() {
        update(2);
        MainActivity[] main = new MainActivity[1];
        AlertDialog dialog = announcementOf(main);
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("新版本 2", shadow.getTitle().toString());
        assertEquals("修复课表显示问题", shadow.getMessage().toString());
        // The positive button starts an ACTION_VIEW intent for the record's url.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent view = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/wisecampus-2.apk", view.getDataString());
    }

    @Test
    public void onlyTheHighestNewerVersionIsAnnounced() {
        update(0);
        update(1);
        MainActivity[] main = new MainActivity[1];
        // Versions 0 and 1 produce no dialog, so neither counts as newer than the installed
        // version.
        assertNull(announcementOf(main));
        update(3);
        update(5);
        update(4);
        // Version 5 is announced even though 4 was saved after it.
        assertEquals("新版本 5", shadowOf(announcementOf(main)).getTitle().toString());
    }
}
