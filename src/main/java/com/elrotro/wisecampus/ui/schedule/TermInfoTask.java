/*
 * Loads term info with a progress indicator on behalf of ExamFragment, then opens its term dialog.
 */
package com.elrotro.wisecampus.ui.schedule;

import android.content.Context;

import com.elrotro.wisecampus.model.account.TermInfo;
import com.elrotro.wisecampus.support.util.LoadTermInfoTask;

class TermInfoTask extends LoadTermInfoTask {
    private final ExamFragment fragment;
    public TermInfoTask(ExamFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        this.setShowProgress(true);
    }

    @Override
    protected void onResult(TermInfo info) {
        // The parent's handling of the loaded info runs first. Only then does the dialog open from
        // the info's term list.
        super.onResult(info);
        //加载完之后，弹出对话框
        fragment.showTermDialog(info.getTerms());
    }
}
