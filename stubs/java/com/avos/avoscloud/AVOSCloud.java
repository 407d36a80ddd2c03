// Stand-in for the LeanCloud SDK's AVOSCloud entry point.
package com.avos.avoscloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AVOSCloud {

    public static Context applicationContext;

    /**
     * Keeps the application context and starts an empty in-process store with nobody signed in.
     */
    public static void initialize(Context context, String applicationId, String clientKey) {
        // applicationId and clientKey are ignored here; the SDK authenticates with them.
        applicationContext = context.getApplicationContext();
        AVObject.clearStore();
        AVUser.reset();
        AVInstallation.current = null;
    }

    /** Hands an answer back on the main looper. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
