/*
 * Displays server notifications in a swipe-to-refresh list. onCreate inflates the layout, then
 * binds the views, sets up the toolbar, adapter and user name, and wires the listeners; each step
 * relies on views bound by the one before it. The user name comes from cached user info or,
 * failing that, the current cloud user, and the refresh listener reads it to choose channels. On
 * resume, a refresh is started in code if more than ten minutes have passed since the last sync.
 */
package com.elrotro.wisecampus.ui.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.avos.avoscloud.AVUser;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.UserInfo;
import com.elrotro.wisecampus.support.ApplicationInstance;
import com.elrotro.wisecampus.support.panel.NotificationAdapter;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.base.BaseActivity;

public class NotificationActivity extends BaseActivity {
    SwipeRefreshLayout refreshLayout;
    NotificationAdapter adapter;
    private Toolbar toolbar;
    private ListView listView;

    /**
     * Stays empty when neither the cache nor the logged-in user supplies a name; the refresh
     * listener then queries only the "all" channel.
     */
    String userName = "";

    /**
     * Package-visible so that RefreshNotificationRunnable can call it directly and start a refresh
     * without a swipe.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new NotificationRefreshListener(this);

    private void initialize() {
        bindViews();
        setupContent();
        setupListeners();
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        listView = (ListView) findViewById(R.id.lv_notification);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.srl_notification);
    }

    private void setupContent() {
        setSupportActionBar(toolbar);
        setTitle("通知");
        adapter = new NotificationAdapter(this);
        listView.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.primary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        UserInfo userInfo = CacheStore.getUserInfo(this);
        if (userInfo != null) {
            userName = userInfo.getUserName();
        } else {
            AVUser currentUser = AVUser.getCurrentUser();
            if (currentUser != null) {
                userName = currentUser.getUsername();
            }
        }
    }

    private void setupListeners() {
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 600000 ms is ten minutes. lastSyncTime is shared across the whole app, so a sync from an
        // earlier visit within that window skips this refresh.
        if (System.currentTimeMillis() - ApplicationInstance.getInstance().lastSyncTime > 600000) {
            // Posting defers the refresh until the layout is attached, so the spinner shown by the
            // runnable is visible.
            refreshLayout.post(new RefreshNotificationRunnable(this));
        }
    }
}
