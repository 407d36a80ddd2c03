/*
 * Base activity for the app's screens. It drops any touch-down that comes within 500 ms of the
 * last accepted one. On API 19 and up it also sets up the system bars in onCreate. The field
 * lastClickTime is shared by dispatchTouchEvent and the public isDoubleClick.
 */
package com.elrotro.wisecampus.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.account.StartActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class BaseActivity extends AppCompatActivity {
    /**
     * Epoch milliseconds of the last accepted ACTION_DOWN. It starts at 0, so the first tap
     * passes.
     */
    private long lastClickTime = 0L;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is filtered; the moves and ups of a dropped gesture still go to
        // super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isDoubleClick()) {
                // 点击太快
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on API 19 and up only. StartActivity gets translucent status and navigation bars
        // instead of the tint setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if(!(this instanceof StartActivity)){
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setNavigationBarTintEnabled(true);
                tintManager.setTintColor(getResources().getColor(R.color.primary));
            }else{
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }

    }

    /**
     * Has a side effect: the mark moves only when a tap passes, so the gap is measured from the
     * last accepted tap, not the last attempt. Taps at 0, 300 and 600 ms pass, are blocked and
     * pass again, since 600 - 0 > 500. A negative gap, as when the clock goes back, passes and
     * resets the mark.
     */
    public boolean isDoubleClick() {
        boolean result;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (0 <= timeD && timeD <= 500) {
            result = true;
        } else {
            lastClickTime = currentTime;
            result = false;
        }
        return result;

    }
}
