// Stand-in for the LeanCloud SDK's LogInCallback.
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> {

    /** Called on the main looper with the signed-in user, or null and the error. */
    public abstract void done(T user, AVException e);
}
