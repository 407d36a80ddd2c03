/*
 * onCreate wires the screen in order: it binds the views, sets up the toolbar, builds the static
 * ThumbnailCache and takes the default FeedbackThread from FeedbackAgent. It then sets a
 * FeedbackAdapter on the list and attaches SendFeedbackListener to the send button.
 * FeedbackSyncCallback is the single callback for every sync, the first one and each one after
 * sending. The thread, adapter, input field and callback are package-visible because those
 * listener and callback classes read them directly.
 */
package com.elrotro.wisecampus.ui.user;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.avos.avoscloud.feedback.FeedbackAgent;
import com.avos.avoscloud.feedback.FeedbackThread;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.base.BaseActivity;

/**
 * The user's feedback thread: comments and developer replies, and a field to send a new comment.
 * The thread is synced when the screen opens and after each comment sent.
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Attachment thumbnails, read by FeedbackAdapter and ImageLoadCallback.
     */
    static ThumbnailCache thumbnailCache;

    FeedbackThread feedbackThread;
    FeedbackAdapter adapter;
    EditText contentInput;
    private Toolbar toolbar;
    private ListView listView;
    private TextView sendButton;
    FeedbackThread.SyncCallback syncCallback = new FeedbackSyncCallback(this);

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        listView = (ListView) findViewById(R.id.lv_feedback);
        contentInput = (EditText) findViewById(R.id.et_feedback);
        sendButton = (TextView) findViewById(R.id.tv_send);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        bindViews();
        setSupportActionBar(toolbar);
        setTitle("意见反馈");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Rebuilt on each onCreate with the application context, so the static field does not keep
        // this activity alive.
        thumbnailCache = new ThumbnailCache(getApplicationContext());
        feedbackThread = new FeedbackAgent(this).getDefaultThread();
        adapter = new FeedbackAdapter(this, this);
        listView.setAdapter(adapter);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        sendButton.setOnClickListener(new SendFeedbackListener(this));
        // The first sync runs only after the adapter is set, so the fetch callback's
        // notifyDataSetChanged has an adapter to refresh.
        feedbackThread.sync(syncCallback);
    }
}
