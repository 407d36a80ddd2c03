package com.elrotro.wisecampus.ui.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.ui.account.StartActivity;

/**
 * Handles the confirm button of the logout dialog: goes to StartActivity, logs out and closes the
 * current activity.
 */
class ConfirmLogoutListener implements DialogInterface.OnClickListener
{
    final UserFragmentClickListener listener;

    ConfirmLogoutListener(final UserFragmentClickListener listener)
    {
        super();
        this.listener = listener;
    }

    /**
     * 这当中还夹杂着跳转到StartActivity。
     */
    @Override
    public void onClick(DialogInterface dialog,
                        int which)
    {
        Intent intent = new Intent();
        intent.setClass(listener.fragment.getActivity(), StartActivity.class);
        // 当Intent加此flag之后
        // 如果 Activity 的实例已经在当前 Activity 栈中，那么，这个 Activity 的实例会移到栈顶，并且会调用这个 Activity 的 onNewIntent() 方法
        // 例如，假设有一堆 Activity 包括 A,B,C,D. 现在有一个 Intent 的 flag 为 FLAG_ACTIVITY_SINGLE_TOP, 它指定 B 组件，
        // 那么， B 的实例会移到栈顶并且 onNewIntent() 会被调用，原来 A,B,C,D 都在，并且 B 在栈顶。如果 Intent 指定的是 A 组件，则因为 A 实例不在栈顶，
        // 所以会新建一个 A 组件的实例，栈内存在两个 A，B，C，D。
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // StartActivity receives the extra "tag" set to "finish". With CLEAR_TOP, any activities
        // above an existing StartActivity are finished.
        intent.putExtra("tag", "finish");
        listener.fragment.startActivity(intent);
        // Logout uses the activity as context, so it must run before finish() below.
        ApplicationInstance.getInstance().logout(listener.fragment.getActivity());
        // getActivity() must still be non-null here, as it is used three times in this method.
        listener.fragment.getActivity().finish();
        dialog.dismiss();
    }
}
