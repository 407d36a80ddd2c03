/*
 * Delayed task that starts the fragment's first grade load by calling refresh.
 */
package com.elrotro.wisecampus.ui.campus;

class GradeLoadRunnable implements Runnable{
    final GradeFragment fragment;

    GradeLoadRunnable(GradeFragment gradeFragment) {
        fragment = gradeFragment;
    }

    @Override
    public void run() {
        fragment.refresh();
    }
}
