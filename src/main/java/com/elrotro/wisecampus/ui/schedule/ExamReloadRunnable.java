/*
 * Posted by ExamFragment.initData with a half-second delay, this calls the fragment's inherited
 * refresh.
 */
package com.elrotro.wisecampus.ui.schedule;

class ExamReloadRunnable implements Runnable {
    private final ExamFragment fragment;
    ExamReloadRunnable(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh();
    }
}
