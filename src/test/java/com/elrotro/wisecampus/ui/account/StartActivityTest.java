/*
 * Drives StartActivity through Robolectric against the local campus API and the AVOS library. It
 * covers launch with and without a signed-in user, login by student ID and by phone, password
 * reset by SMS code, two-step registration, and back navigation. The helpers look up views only in
 * the visible step, and click by tapping then idling the looper. They read stored records or log
 * in through callbacks that idle pumps. Most tests end by checking that MainActivity was started
 * and StartActivity is finishing, or that the screen stayed on the same step.
 */
package com.elrotro.wisecampus.ui.account;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.LogInCallback;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, but the server is started only once.
        startCampusApi();
    }

    private StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Three seconds of looper time, so delayed launch work has run before the test inspects
        // the screen.
        idle(3000);
        return activity;
    }

    /** The view with that id in the step on screen; hidden steps keep their views. */
    private View find(StartActivity activity, int id) {
        ViewGroup steps = (ViewGroup) activity.findViewById(R.id.fragment_start);
        for (int i = 0; i < steps.getChildCount(); i++) {
            // Several steps sit in one container, and an id such as et_username appears in both
            // the login and register steps. Checking visibility first returns the copy that is on
            // screen.
            if (steps.getChildAt(i).getVisibility() == View.VISIBLE && steps.getChildAt(i).findViewById(id) != null) {
                return steps.getChildAt(i).findViewById(id);
            }
        }
        // Null when no visible step has the id, which tests use to assert which step is showing.
        return null;
    }

    private void type(StartActivity activity, int id, String text) {
        ((EditText) find(activity, id)).setText(text);
    }

    private void click(StartActivity activity, int id) {
        // A click is tried only on an enabled view, so a disabled button fails the test.
        assertTrue(find(activity, id).isEnabled());
        find(activity, id).performClick();
        // One second of looper time lets the work posted by the click run.
        idle(1000);
    }

    private String text(StartActivity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    private void assertOpenedMain(StartActivity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The stored records of the class whose field holds (or, a list, contains) the value. */
    private List<AVObject> stored(String className, String key, Object value) {
        List<AVObject> found = new ArrayList<>();
        // Results arrive by callback, so the list is filled only during the idle below; if the
        // callback does not run within that time, the list stays empty.
        new AVQuery<AVObject>(className).whereEqualTo(key, value).findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                found.addAll(list);
            }
        });
        idle(100);
        return found;
    }

    private AVUser logIn(String username, String password) {
        AVUser[] user = new AVUser[1];
        // Stays null unless the callback runs within the idle and passes a user, so assertNotNull
        // on the result checks that the login succeeded.
        AVUser.logInInBackground(username, password, new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser u, AVException e) {
                user[0] = u;
            }
        });
        idle(100);
        return user[0];
    }

    /** A registered, signed-out student on the login step. */
    private StartActivity loginStep() {
        // Registered and then signed out, so the launch shows the login options instead of opening
        // MainActivity.
        registerUser("12345678", "secret1", "13800000001");
        AVUser.logOut();
        StartActivity activity = start();
        // On the launch screen this id opens the login step, and inside that step the same id
        // submits the form.
        click(activity, R.id.tv_login);
        return activity;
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
        // The term info arrives asynchronously, so the test waits for it before counting three
        // terms.
        waitUntil(() -> ApplicationInstance.getInstance().getTermInfo() != null);
        assertEquals(3, ApplicationInstance.getInstance().getTermInfo().getTerms().size());
        // The channels are "all", the first four digits of the ID and the full ID, and each must
        // sit on exactly one installation record.
        for (String channel : new String[] {"all", "1234", "12345678"}) {
            assertEquals(channel, 1, stored("_Installation", "channels", channel).size());
        }
        assertOpenedMain(activity);
    }

    @Test
    public void loginByStudentId() {
        StartActivity activity = loginStep();
        type(activity, R.id.et_username, "12345678");
        // A wrong password comes first, covering both the failure toast and a retry on the same
        // step.
        type(activity, R.id.et_password, "wrong11");
        click(activity, R.id.tv_login);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.tv_login);
        assertOpenedMain(activity);
        assertEquals("12345678", CacheStore.getUserInfo(activity).getUserName());
    }

    @Test
    public void elevenDigitsLogInByPhone() {
        StartActivity activity = loginStep();
        // An eleven-digit name is used as a phone number. An unregistered phone fails, and the
        // registered one then succeeds with the same password.
        type(activity, R.id.et_username, "13900000009");
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.tv_login);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_username, "13800000001");
        click(activity, R.id.tv_login);
        assertOpenedMain(activity);
    }

    @Test
    public void forgottenPasswordResetsAndLogsIn() {
        StartActivity activity = loginStep();
        click(activity, R.id.tv_forget_password);
        // Ten digits are rejected with a toast before any code is sent.
        type(activity, R.id.et_phone, "1380000000");
        click(activity, R.id.tv_send_verify_code);
        assertEquals("手机号有误", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_send_verify_code);
        // The countdown starts at 59 as soon as the code is sent, and the button stays disabled
        // while it runs.
        assertEquals("重新发送(59)", text(activity, R.id.tv_send_verify_code));
        assertFalse(find(activity, R.id.tv_send_verify_code).isEnabled());
        // Ten seconds of looper time bring it to 49; sixty seconds in all restore the original
        // label and re-enable the button.
        idle(10000);
        assertEquals("重新发送(49)", text(activity, R.id.tv_send_verify_code));
        idle(50000);
        assertEquals("发送验证码", text(activity, R.id.tv_send_verify_code));
        assertTrue(find(activity, R.id.tv_send_verify_code).isEnabled());
        // The code logged when it was sent is still accepted after the countdown has ended.
        type(activity, R.id.et_verify_code, smsCode("13800000001"));
        // A two-character password is refused with the format toast before any reset is attempted.
        type(activity, R.id.et_password, "pw");
        click(activity, R.id.tv_set_password);
        assertEquals("密码应为6到20位字母、数字或下划线", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "newpass1");
        click(activity, R.id.tv_set_password);
        assertOpenedMain(activity);
        // Logging in again with the new password shows that the reset was stored.
        assertNotNull(logIn("12345678", "newpass1"));
    }

    @Test
    public void registerVerifyRejectsMismatchAndRegisteredId() {
        // Another student is registered, so the second attempt uses an ID that is already taken,
        // while 12345678 stays unregistered.
        registerUser("87654321", "secret1", "13800000002");
        AVUser.logOut();
        StartActivity activity = start();
        click(activity, R.id.tv_register);
        type(activity, R.id.et_username, "12345678");
        // A valid-format ID number that the campus data does not pair with 12345678, so the
        // mismatch toast is expected, and it is shown long.
        type(activity, R.id.et_id_number, "204527");
        click(activity, R.id.tv_next);
        waitUntil(() -> "学号与身份证号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        type(activity, R.id.et_username, "87654321");
        click(activity, R.id.tv_next);
        // An already registered ID gets a dialog rather than a toast.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "该学号已注册，请直接登录".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        // The ID number step is still showing, so neither failure moved the flow forward.
        assertNotNull(find(activity, R.id.et_id_number));
    }

    @Test
    public void register() {
        StartActivity activity = start();
        click(activity, R.id.tv_register);
        type(activity, R.id.et_username, "12345678");
        type(activity, R.id.et_id_number, "15123x");
        // A lowercase x is accepted, and the flow moves on to the phone step.
        click(activity, R.id.tv_next);
        waitUntil(() -> find(activity, R.id.et_phone) != null);
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_password, "secret1");
        // Sending the code first asks for confirmation; the positive button sends it and starts
        // the countdown.
        click(activity, R.id.tv_send_verify_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertEquals("重新发送(59)", text(activity, R.id.tv_send_verify_code));
        type(activity, R.id.et_verify_code, smsCode("13800000001"));
        click(activity, R.id.tv_register);
        assertOpenedMain(activity);
        assertEquals("12345678", CacheStore.getUserInfo(activity).getUserName());
        // Exactly one user record is stored with a verified phone after registration.
        assertEquals(1, stored("_User", "mobilePhoneVerified", true).size());
        assertNotNull(logIn("12345678", "secret1"));
    }

    @Test
    public void backGoesStepByStepThenOut() {
        StartActivity activity = start();
        // The back button lies outside the steps container and is shared by all steps, so it is
        // looked up once with findViewById.
        View backButton = activity.findViewById(R.id.tv_back);
        click(activity, R.id.tv_login);
        click(activity, R.id.tv_forget_password);
        // Back from the forget-password step returns to the login step, which still holds the
        // forget-password link.
        backButton.performClick();
        idle(1000);
        assertNotNull(find(activity, R.id.tv_forget_password));
        activity.onBackPressed();
        idle(1000);
        assertNotNull(find(activity, R.id.ll_login_buttons));
        // On the first step the back button is hidden.
        assertEquals(View.GONE, backButton.getVisibility());
        click(activity, R.id.tv_register);
        type(activity, R.id.et_username, "12345678");
        type(activity, R.id.et_id_number, "15123X");
        click(activity, R.id.tv_next);
        waitUntil(() -> find(activity, R.id.et_phone) != null);
        // The system back key also goes back one step, here from the phone step to the ID step.
        activity.onBackPressed();
        idle(1000);
        assertNotNull(find(activity, R.id.et_id_number));
        backButton.performClick();
        idle(1000);
        assertNotNull(find(activity, R.id.ll_login_buttons));
        // Going back through every step returns to the launch options without finishing the
        // activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Only back on the first step finishes the activity, and the finish is visible at once
        // without idling.
        assertTrue(activity.isFinishing());
    }
}
