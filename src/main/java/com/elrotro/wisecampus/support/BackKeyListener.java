/*
 * Dialog key listener that marks its ProgressAsyncTask as cancelled on the back key, so
 * onPostExecute later skips both result callbacks.
 */
package com.elrotro.wisecampus.support;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final ProgressAsyncTask task;

    BackKeyListener(ProgressAsyncTask task) {
        this.task = task;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK)
            task.cancelled = true;
        // Returning false leaves the key event unconsumed, so the dialog still handles the back
        // press itself.
        return false;
    }
}
