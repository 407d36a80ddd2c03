package com.elrotro.wisecampus.ui.main;

/**
 * Callbacks interface that all activities using this fragment must implement.
 */
public interface NavigationCallbacks {
    /**
     * Position is a header-inclusive drawer list index; 0 is the header row.
     */
    void selectItem(int position);
}
