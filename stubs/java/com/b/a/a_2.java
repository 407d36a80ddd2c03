// Stand-in for the obfuscated system bar tint library: tints the status and navigation bars.
package com.b.a;

import android.app.Activity;
import android.view.Window;

public class a_2 {
    private final Window window;
    private boolean statusBar;
    private boolean navigationBar;

    public a_2(Activity activity) {
        window = activity.getWindow();
    }

    /** Tint the status bar. */
    public void a(boolean enabled) {
        statusBar = enabled;
    }

    /** Tint the navigation bar. */
    public void b(boolean enabled) {
        navigationBar = enabled;
    }

    /** Sets the tint colour on the bars whose tint is on. */
    public void a(int color) {
        if (statusBar) {
            window.setStatusBarColor(color);
        }
        if (navigationBar) {
            window.setNavigationBarColor(color);
        }
    }
}
