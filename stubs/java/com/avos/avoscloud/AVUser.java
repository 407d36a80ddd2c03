// Stand-in for the LeanCloud SDK's AVUser: user records in the in-process store, SMS codes in the log.
package com.avos.avoscloud;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A user is an AVObject of class _User with username, password and mobilePhoneNumber. No SMS is
 * sent: each code is logged under SMS_TAG as "SMS code for PHONE: CODE".
 */
public class AVUser extends AVObject {

    private static final String SMS_TAG = "AVOSCloud";

    /** Phone numbers by purpose ("verify" or "reset") + code; guarded by AVObject.class. */
    private static final Map<String, String> codes = new HashMap<>();

    private static volatile AVUser current;

    public AVUser() {
        super("_User");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public String getUsername() {
        return getString("username");
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public void setMobilePhoneNumber(String phone) {
        put("mobilePhoneNumber", phone);
    }

    /** Stores the user unless another has its username or phone, signs it in and sends a code. */
    public void signUpInBackground(final SignUpCallback callback) {
        AVException error = null;
        synchronized (AVObject.class) {
            if (isTaken("username")) {
                error = new AVException("Username has already been taken.");
            } else if (isTaken("mobilePhoneNumber")) {
                error = new AVException("Mobile phone number has already been taken.");
            } else {
                save();
                current = this;
                sendCode("verify", getString("mobilePhoneNumber"));
            }
        }
        final AVException e = error;
        AVOSCloud.post(() -> callback.done(e));
    }

    public static void verifyMobilePhoneInBackground(String code, final AVMobilePhoneVerifyCallback callback) {
        AVException error = null;
        synchronized (AVObject.class) {
            AVUser user = findUser("mobilePhoneNumber", codes.remove("verify" + code));
            if (user == null) {
                error = new AVException("Invalid SMS code.");
            } else {
                user.put("mobilePhoneVerified", true);
                user.save();
            }
        }
        final AVException e = error;
        AVOSCloud.post(() -> callback.done(e));
    }

    public static void logInInBackground(String username, String password, LogInCallback<AVUser> callback) {
        logIn("username", username, password, callback);
    }

    public static void loginByMobilePhoneNumberInBackground(String phone, String password,
            LogInCallback<AVUser> callback) {
        logIn("mobilePhoneNumber", phone, password, callback);
    }

    public static void requestPasswordResetBySmsCodeInBackground(String phone,
            final RequestMobileCodeCallback callback) {
        AVException error = null;
        synchronized (AVObject.class) {
            if (findUser("mobilePhoneNumber", phone) == null)
                error = new AVException("Could not find user with that phone number.");
            else
                sendCode("reset", phone);
        }
        final AVException e = error;
        AVOSCloud.post(() -> callback.done(e));
    }

    public static void resetPasswordBySmsCodeInBackground(String code, String password,
            final UpdatePasswordCallback callback) {
        AVException error = null;
        synchronized (AVObject.class) {
            AVUser user = findUser("mobilePhoneNumber", codes.remove("reset" + code));
            if (user == null) {
                error = new AVException("Invalid SMS code.");
            } else {
                user.setPassword(password);
                user.save();
            }
        }
        final AVException e = error;
        AVOSCloud.post(() -> callback.done(e));
    }

    public static AVUser getCurrentUser() {
        return current;
    }

    public static void logOut() {
        current = null;
    }

    /** Signs out and forgets every code sent. */
    static void reset() {
        synchronized (AVObject.class) {
            codes.clear();
        }
        current = null;
    }

    private boolean isTaken(String key) {
        AVUser other = findUser(key, getString(key));
        return other != null && !other.objectId.equals(objectId);
    }

    /** The stored user whose field key holds value, or null. */
    private static AVUser findUser(String key, String value) {
        if (value == null)
            return null;
        List<AVObject> users = find("_User", Collections.singletonMap(key, Collections.singletonList(value)));
        return users.isEmpty() ? null : (AVUser) users.get(0);
    }

    private static void sendCode(String purpose, String phone) {
        // Codes stay valid until used or until AVOSCloud.initialize clears them; codes sent by the
        // real SMS service expire.
        String code = String.format(Locale.US, "%06d", ThreadLocalRandom.current().nextInt(1000000));
        codes.put(purpose + code, phone);
        Log.i(SMS_TAG, "SMS code for " + phone + ": " + code);
    }

    private static void logIn(String key, String value, String password, final LogInCallback<AVUser> callback) {
        final AVUser user;
        synchronized (AVObject.class) {
            AVUser found = findUser(key, value);
            user = found != null && password != null && password.equals(found.getString("password")) ? found : null;
        }
        if (user != null)
            current = user;
        // Any failure, even an unknown username or phone, gets the mismatch message; the service
        // reports an unknown user with its own error.
        AVOSCloud.post(() -> callback.done(user,
                user == null ? new AVException("The username and password mismatch.") : null));
    }
}
