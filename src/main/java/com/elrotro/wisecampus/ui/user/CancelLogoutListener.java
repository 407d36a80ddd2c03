/*
 * Handles the cancel button of the logout confirmation dialog by only dismissing the dialog, so
 * the user stays logged in on the same screen.
 */
package com.elrotro.wisecampus.ui.user;

import android.content.DialogInterface;

class CancelLogoutListener implements DialogInterface.OnClickListener
{
    final UserFragmentClickListener listener;

    CancelLogoutListener(final UserFragmentClickListener listener)
    {
        super();
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which)
    {
        dialog.dismiss();
    }
}
