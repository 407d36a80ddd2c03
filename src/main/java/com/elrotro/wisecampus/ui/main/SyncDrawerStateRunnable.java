/*
 * Posted task that syncs the drawer toggle's indicator with whether the drawer is open or closed;
 * setUp creates the toggle before posting it.
 */
package com.elrotro.wisecampus.ui.main;

class SyncDrawerStateRunnable implements Runnable {
    final NavigationDrawerFragment drawerFragment;

    SyncDrawerStateRunnable(NavigationDrawerFragment drawerFragment) {
        this.drawerFragment = drawerFragment;
    }

    @Override
    public void run() {
        drawerFragment.drawerToggle.syncState();
    }
}
