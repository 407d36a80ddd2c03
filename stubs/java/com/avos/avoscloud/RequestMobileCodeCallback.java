// Stand-in for the LeanCloud SDK's RequestMobileCodeCallback.
package com.avos.avoscloud;

public abstract class RequestMobileCodeCallback {

    /** Called on the main looper; e is null on success. */
    public abstract void done(AVException e);
}
