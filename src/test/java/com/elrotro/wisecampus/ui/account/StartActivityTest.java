package com.elrotro.wisecampus.ui.account;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.avos.avoscloud.AVUser;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        startCampusApi();
    }

    private StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(3000);
        return activity;
    }

    /** The view with that id in the step on screen; hidden steps keep their views. */
    private View find(StartActivity activity, int id) {
        ViewGroup steps = (ViewGroup) activity.findViewById(R.id.fragment_start);
        for (int i = 0; i < steps.getChildCount(); i++) {
            if (steps.getChildAt(i).getVisibility() == View.VISIBLE && steps.getChildAt(i).findViewById(id) != null) {
                return steps.getChildAt(i).findViewById(id);
            }
        }
        return null;
    }

    private void type(StartActivity activity, int id, String text) {
        ((EditText) find(activity, id)).setText(text);
    }

    private void click(StartActivity activity, int id) {
        assertTrue(find(activity, id).isEnabled());
        find(activity, id).performClick();
        idle(1000);
    }

    @Test
    public void launchWithoutUserShowsLoginOptions() {
        StartActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_buttons).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void launchWithUserOpensMainActivity() {
        registerUser("12345678", "secret1", "13800000001");
        StartActivity activity = start();
        waitUntil(() -> ApplicationInstance.getInstance().getTermInfo() != null);
        assertEquals(3, ApplicationInstance.getInstance().getTermInfo().getTerms().size());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginByStudentId() {
        registerUser("12345678", "secret1", "13800000001");
        AVUser.logOut();
        StartActivity activity = start();
        click(activity, R.id.tv_login);
        type(activity, R.id.et_username, "12345678");
        type(activity, R.id.et_password, "wrong11");
        click(activity, R.id.tv_login);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.tv_login);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12345678", CacheStore.getUserInfo(activity).getUserName());
    }

    @Test
    public void register() {
        StartActivity activity = start();
        click(activity, R.id.tv_register);
        type(activity, R.id.et_username, "12345678");
        type(activity, R.id.et_id_number, "15123x");
        click(activity, R.id.tv_next);
        waitUntil(() -> find(activity, R.id.et_phone) != null);
        type(activity, R.id.et_password, "secret1");
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_send_verify_code);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        System.out.println("BUTTON " + ((android.widget.TextView) find(activity, R.id.tv_send_verify_code)).getText());
        type(activity, R.id.et_verify_code, smsCode("13800000001"));
        click(activity, R.id.tv_register);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
