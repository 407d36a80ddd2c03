/*
 * Routes clicks on the user screen by view id: the feedback and about entries open
 * FeedbackActivity and AboutUsActivity, and logout shows a confirmation dialog whose buttons run
 * ConfirmLogoutListener and CancelLogoutListener.
 */
package com.elrotro.wisecampus.ui.user;

import android.content.Intent;
import android.view.View;

import com.elrotro.wisecampus.R;

class UserFragmentClickListener implements View.OnClickListener{
    final UserFragment fragment;
    UserFragmentClickListener(final UserFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.kvl_feedback:
                Intent intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
                fragment.startActivity(intent);
                break;
            case R.id.kvl_user_about_us:
                Intent intent2 = new Intent(fragment.getActivity(),AboutUsActivity.class);
                fragment.startActivity(intent2);
                break;
            case R.id.user_logout:
                // The dialog is cancelable, so the back key closes it like cancel without logging
                // out.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(fragment.getActivity(), R.style.Base_Theme_AppCompat_Light_Dialog_Alert);
                builder.setMessage("确认登出？")
                        .setPositiveButton(fragment.getString(R.string.confirm), new ConfirmLogoutListener(this))
                        .setNegativeButton(fragment.getString(R.string.cancel), new CancelLogoutListener(this))
                        .setCancelable(true)
                        .show();
                break;
            // Clicks on any other view id are ignored.
            default:
                return;
        }
    }
}
