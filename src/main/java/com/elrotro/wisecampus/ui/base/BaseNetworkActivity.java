package com.elrotro.wisecampus.ui.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Puts a centred retry text over the content. Tapping it repeats the last request call.
 */
public abstract class BaseNetworkActivity extends BaseActivity {
    private String path;
    private String[] params;
    private TextView retryView;
    private RelativeLayout container;

    private void hideRetryView(){
        retryView.setVisibility(View.GONE);
    }

    /**
     * Stores path and params before the null check, so a null call also clears what retry would
     * reuse. Calling with no varargs passes an empty array, not null.
     */
    public Object request(String path, String... params){
        this.path = path;
        this.params = params;
        if(this.path != null && this.params != null){
            return new Object();
        }else {
            throw new NullPointerException("Path and/or params null");
        }
    }

    /**
     * Throws IllegalArgumentException until request has stored a non-null path and params.
     */
    public Object retry(){
        if(path != null && params != null){
            return request(path,params);
        }else {
            throw new IllegalArgumentException("You must call \"request()\" first before calling \"retry()\"");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is built here but attached to the window only in onResume.
        container = new RelativeLayout(this);
        retryView = new TextView(this);
        retryView.setText("测试");
        retryView.setOnClickListener(new NetworkRetryListener(this));
        hideRetryView();
        retryView.setGravity(Gravity.CENTER);
        retryView.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        retryView.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        retryView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        retryView.setLayoutParams(params);
        container.addView(retryView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Window window = getWindow();
        // The container is added after the existing content, so it is drawn above it.
        ViewGroup root = (ViewGroup) (window.getDecorView().findViewById(android.R.id.content));
        // 只添加一次，避免再次 onResume 时重复添加
        if (container.getParent() == null) {
            root.addView(container);
        }
    }
}
