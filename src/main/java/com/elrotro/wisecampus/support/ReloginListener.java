/*
 * Click listener for the relogin dialog that starts its stored intent from the application object;
 * requireUserInfo passes an intent for LoginActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.elrotro.wisecampus.support;

import android.content.DialogInterface;
import android.content.Intent;

class ReloginListener implements DialogInterface.OnClickListener {
    final ApplicationInstance instance;
    final  Intent intent;

    ReloginListener(ApplicationInstance instance, Intent intent) {
        this.instance = instance;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        instance.startActivity(intent);
    }
}
