/*
 * Loads term info with its progress indicator shown. After the base class handles the result, it
 * opens GradeFragment's term dialog with the loaded terms.
 */
package com.elrotro.wisecampus.ui.campus;

import android.content.Context;

import com.elrotro.wisecampus.model.account.TermInfo;
import com.elrotro.wisecampus.support.util.LoadTermInfoTask;

class TermInfoTask extends LoadTermInfoTask{
    final GradeFragment fragment;

    public TermInfoTask(GradeFragment gradeFragment, Context context) {
        super(context);
        fragment = gradeFragment;
        setShowProgress(true);
    }

    @Override
    protected void onResult(TermInfo termInfo) {
        super.onResult(termInfo);
        fragment.showTermDialog(termInfo.getTerms());
    }
}
