// Stand-in for the LeanCloud SDK's AVMobilePhoneVerifyCallback.
package com.avos.avoscloud;

public abstract class AVMobilePhoneVerifyCallback {

    /** Called on the main looper; e is null on success. */
    public abstract void done(AVException e);
}
