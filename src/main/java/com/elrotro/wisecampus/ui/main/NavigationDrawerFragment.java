/*
 * Manages the navigation drawer: a ListView with a header showing the user name over a banner
 * chosen from the clock, a footer that opens notifications, and the adapter's items. onCreate
 * restores the selected position, has the host build its pages and selects the first page. setUp,
 * called later by the host, wires the list, header, footer and an action-bar drawer toggle. A
 * selection closes the drawer and passes the raw list position to the host's selectItem, and the
 * click handler also passes position plus one to onDrawerItemSelected. Several casts require the
 * host to be MainActivity.
 */
package com.elrotro.wisecampus.ui.main;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.panel.NavigationDrawerAdapter;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment {
    /**
     * Set in setUp; it is null before then.
     */
    private TextView usernameView;
    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationCallbacks callbacks;
    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    android.support.v7.app.ActionBarDrawerToggle drawerToggle;

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private View fragmentContainerView;

    /**
     * Defaults to 1, the first row after the header, which the host maps to the schedule page.
     */
    private int currentPosition = 1;
    private boolean fromSavedState;
    /**
     * Loaded from preferences in onCreate, and package-visible so that DrawerToggleListener can
     * set it on the first open.
     */
    boolean userLearnedDrawer;

    private ApplicationInstance appInstance;

    /**
     * 随机背景
     */
    private int[] banners = {R.drawable.banner1, R.drawable.banner2, R.drawable.banner3};

    public NavigationDrawerFragment() {
    }

    private ActionBar getActionBarCompat() {
        return ((MainActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Each step checks for null, because onCreate calls this method before onCreateView and setUp
     * have created the list, the layout and the container view.
     */
    private void selectItem(int position) {
        currentPosition = position;
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(fragmentContainerView);
        }
        if (callbacks != null) {
            callbacks.selectItem(position);
        }
    }

    /**
     * Must run after onCreateView, since it uses drawerList at once; the host calls it from
     * setupDrawer.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, NavigationDrawerAdapter adapter) {
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
                ((MainActivity) getActivity()).onDrawerItemSelected(position + 1);
            }
        });
        // Header and footer are added before setAdapter, as older ListView versions require. The
        // header takes position 0, so adapter items start at position 1.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.navigation_drawer_header, drawerList, false);
        View footerView = getActivity().getLayoutInflater().inflate(R.layout.navigation_drawer_bottom, drawerList, false);
        usernameView = (TextView) headerView.findViewById(R.id.navigation_drawer_header_username);
        // Shows the account user name until setUsername replaces it with the student's name.
        usernameView.setText(ApplicationInstance.getInstance().requireUserInfo().getUserName());
        drawerList.addHeaderView(headerView);
        drawerList.addFooterView(footerView);
        drawerList.setAdapter(adapter);
        // Checks row 1 by default, or the position restored in onCreate.
        drawerList.setItemChecked(currentPosition, true);
        TextView notification = (TextView) footerView.findViewById(R.id.tv_notification);
        RelativeLayout layout = (RelativeLayout) headerView.findViewById(R.id.rl_background);
        // Takes the current time in milliseconds modulo 3 to pick one of three banners; for
        // example, 1000 ms gives index 1. Index 2 gets white text and the others black.
        int background = (int) (System.currentTimeMillis() % 3);
        layout.setBackgroundResource(banners[background]);
        usernameView.setTextColor(background == 2 ? getResources().getColor(R.color.default_text_color_white) : getResources().getColor(R.color.default_text_color_black));
        notification.setOnClickListener(new NotificationOpenListener(this));
        // The drawer's own view inside the activity, used as the target of closeDrawer.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        // set a custom shadow that overlays the main content when the drawer opens
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        ActionBar actionBar = getActionBarCompat();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        drawerToggle = new DrawerToggleListener(this, getActivity(), drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Defer code dependent on restoration of previous instance state.
        drawerLayout.post(new SyncDrawerStateRunnable(this));

        // setDrawerListener replaces any earlier listener instead of adding another one.
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Requires setUp to have run, since usernameView is null before it.
     */
    public void setUsername(String username) {
        usernameView.setText(username);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rethrows with a clearer message when the host does not implement NavigationCallbacks.
        try {
            callbacks = (NavigationCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Relies on setUp having created drawerToggle.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false until the user has opened the drawer once, as recorded by DrawerToggleListener.
        userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("navigation_drawer_learned", false);
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
            fromSavedState = true;
        }
        appInstance = ApplicationInstance.getInstance();
        ((MainActivity) getActivity()).initFragments();
        // On a fresh start this selects position 1, the schedule page; after a restore it selects
        // the saved position.
        selectItem(currentPosition);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is the list itself, which is why it is cast to ListView and returned.
        drawerList = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        return drawerList;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle handle the home button first, which opens or closes the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        if (item.getItemId() == R.id.action_example) {
            Toast.makeText(getActivity(), "Example action.", Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the selection after the fragment is recreated.
        outState.putInt("selected_navigation_drawer_position", currentPosition);
    }
}
