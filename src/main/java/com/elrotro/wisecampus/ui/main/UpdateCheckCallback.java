/*
 * Compares each fetched record's versionCode with the installed package's versionCode and keeps a
 * running maximum. MainActivity therefore receives at most one announcement per query result.
 */
package com.elrotro.wisecampus.ui.main;

import android.content.pm.PackageManager;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.FindCallback;

import java.util.List;

/**
 * Of the AndroidUpdate records above the app's own versionCode, announces the highest. No newer
 * record, or an error, shows nothing.
 */
class UpdateCheckCallback extends FindCallback<AVObject> {
    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<AVObject> list, AVException e) {
        if (e != null) {
            return;
        }
        // Stays null if the package lookup throws, so a failed lookup also shows nothing.
        AVObject newest = null;
        try {
            int version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            for (AVObject update : list) {
                // Example: with installed version 5 and records 4, 7 and 6, the result is 7; a
                // record equal to the installed version is skipped, because both comparisons are
                // strict.
                if (update.getInt("versionCode") > version
                        && (newest == null || update.getInt("versionCode") > newest.getInt("versionCode"))) {
                    newest = update;
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (newest != null) {
            activity.showAnnouncement(newest);
        }
    }
}
