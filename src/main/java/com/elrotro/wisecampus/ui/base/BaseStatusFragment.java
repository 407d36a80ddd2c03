/*
 * Overlays loading, error and message views on a FrameLayout that the subclass supplies through
 * getContainer. onCreate builds the views only when hasStatusViews is true. ensureLayout sizes
 * them and adds them to the container once, guarded by inflated. refresh shows the spinner and
 * calls loadData, and the subclass then reports the outcome with hideAll, showMessage, showError
 * or showEmpty. The failed flag is set only by showError; it lets taps on the icon or message call
 * retryLoad through the listener classes.
 */
package com.elrotro.wisecampus.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotro.wisecampus.R;

public abstract class BaseStatusFragment<T> extends Fragment {
    /**
     * Side in pixels of the square loadingIcon, read from R.dimen.logo_width in onCreate.
     */
    int logoWidth;
    private TextView loadingIcon;
    private TextView messageView;
    private RelativeLayout errorContainer;
    private Animation spinAnimation;
    private TextView spinnerView;
    /**
     * Package-private so EmptyRetryListener and LoadingRetryListener can read it. It is true only
     * between showError and the next show or hide call.
     */
    boolean failed = false;
    private FrameLayout rootLayout;
    private android.widget.FrameLayout.LayoutParams originalParams;
    /**
     * Set once the views are added, so later ensureLayout calls only refresh their LayoutParams.
     */
    private boolean inflated = false;
    protected String statusMessage = "";

    /**
     * Can run any number of times: LayoutParams are rebuilt on each call, but the views are added
     * only by the first call that finds a container. If getContainer returns null, nothing happens
     * and the views stay detached.
     */
    private void ensureLayout() {
        if (rootLayout == null) {
            rootLayout = getContainer();
        }
        if (rootLayout != null) {
            // The container's own params must be FrameLayout.LayoutParams, which holds when its
            // parent is a FrameLayout; any other type makes the cast throw.
            LayoutParams rootParams = new LayoutParams((LayoutParams) rootLayout.getLayoutParams());

            if (originalParams == null) {
                originalParams = (LayoutParams) rootLayout.getLayoutParams();
            }

            // spinnerView gets a copy of the container's LayoutParams, so the container keeps its
            // own size. showLoading and hideAll later change the copy's gravity.
            rootParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            rootParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            rootParams.gravity = Gravity.CENTER;
            spinnerView.setLayoutParams(rootParams);

            // loadingIcon is square, logoWidth by logoWidth, and centred over the spinner.
            LayoutParams imgParams = new LayoutParams(logoWidth, logoWidth);
            imgParams.gravity = Gravity.CENTER;
            loadingIcon.setLayoutParams(imgParams);
            FrameLayout.LayoutParams errContainerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            errContainerParams.gravity = Gravity.CENTER;
            errorContainer.setLayoutParams(errContainerParams);

            // messageView sits inside the RelativeLayout errorContainer, so it takes
            // RelativeLayout params. The container's top padding sets its vertical offset.
            RelativeLayout.LayoutParams messageViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            messageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            messageView.setLayoutParams(messageViewParams);
            // In a FrameLayout, later children draw on top, so the icon sits above the spinner and
            // the error container above both.
            if (!inflated) {
                rootLayout.addView(spinnerView);
                rootLayout.addView(loadingIcon);

                errorContainer.addView(messageView);
                rootLayout.addView(errorContainer);
                inflated = true;
            }
        }
    }

    /**
     * Reached from the listeners only while failed is true. showLoading then resets failed, so a
     * second tap before the result arrives does nothing.
     */
    void retryLoad() {
        loadData();
        showLoading();
    }

    /**
     * Shows text with the icon but no spinner. failed stays false, so tapping the message does not
     * retry.
     */
    public void showMessage(String message) {
        ensureLayout();
        spinnerView.clearAnimation();
        messageView.setText(message);
        failed = false;
        spinnerView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
    }

    /**
     * When false, onCreate leaves every status view null, and the show and hide methods cannot be
     * used.
     */
    public abstract boolean hasStatusViews();

    public abstract void loadData();

    /**
     * May return null; ensureLayout and refresh then skip the views. It is asked again on each
     * call until it returns a container.
     */
    public abstract FrameLayout getContainer();

    /**
     * The spinner shows only when a container exists, but loadData runs either way.
     */
    public void refresh() {
        ensureLayout();
        if (rootLayout != null) {
            showLoading();
        }
        loadData();
    }

    /**
     * ensureLayout must already have given spinnerView its LayoutParams. Clearing statusMessage
     * lets the host's title fall back to its own text.
     */
    public void hideAll() {
        spinnerView.clearAnimation();
        spinnerView.setBackgroundResource(0);
        LayoutParams rootParams = (LayoutParams) spinnerView.getLayoutParams();
        rootParams.gravity = 0;
        spinnerView.setLayoutParams(rootParams);
        failed = false;
        spinnerView.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        statusMessage = "";
    }

    /**
     * Resolves the container but does not add the views. They appear only after ensureLayout has
     * run, which also gives spinnerView the LayoutParams changed here.
     */
    public void showLoading() {
        if (rootLayout == null) {
            rootLayout = getContainer();
        }
        LayoutParams rootParams = (LayoutParams) spinnerView.getLayoutParams();
        spinnerView.setText("");
        spinnerView.setBackgroundResource(R.drawable.spinner_outer);
        spinnerView.startAnimation(spinAnimation);
        rootParams.gravity = Gravity.CENTER;
        spinnerView.setLayoutParams(rootParams);
        failed = false;
        spinnerView.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    /**
     * Sets failed, which makes taps retry. The host activity must be a BaseActivity with a support
     * action bar, or the cast or setSubtitle call fails.
     */
    public void showError() {
        spinnerView.clearAnimation();
        statusMessage = "加载失败";
        messageView.setText("出错了 点击重新加载");
        failed = true;
        spinnerView.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        loadingIcon.setVisibility(View.VISIBLE);
        ((BaseActivity) getActivity()).getSupportActionBar().setSubtitle(statusMessage);
    }

    /**
     * Hides all three views and clears the subtitle that showError may have set.
     */
    public void showEmpty() {
        statusMessage = "";
        messageView.setText("");
        failed = false;
        spinnerView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        loadingIcon.setVisibility(View.GONE);
        ((BaseActivity) getActivity()).getSupportActionBar().setSubtitle(statusMessage);

    }

    /**
     * The views are built here, before any container exists; ensureLayout attaches them later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logoWidth = (int) (getResources().getDimension(R.dimen.logo_width));

        setHasOptionsMenu(true);
        // Only this branch creates the views and their click listeners.
        if (hasStatusViews()) {
            spinnerView = new TextView(getActivity());
            spinnerView.setTextColor(getResources().getColor(R.color.default_text_color_black));
            spinnerView.setVisibility(View.GONE);
            loadingIcon = new TextView(getActivity());
            loadingIcon.setBackgroundResource(R.drawable.ic_loading);
            loadingIcon.setVisibility(View.GONE);
            loadingIcon.setOnClickListener(new LoadingRetryListener(this));
            messageView = new TextView(getActivity());
            messageView.setVisibility(View.GONE);
            messageView.setTextColor(getResources().getColor(R.color.default_text_color_grey));
            messageView.setOnClickListener(new EmptyRetryListener(this));
            errorContainer = new RelativeLayout(getActivity());
            errorContainer.setPadding(0, (int) (getResources().getDimension(R.dimen.msg_top_margin)), 0, 0);
        }
        // Loaded even without status views. The linear interpolator keeps the rate constant
        // through each cycle.
        spinAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.ic_loading_rotate);
        spinAnimation.setInterpolator(new LinearInterpolator());
    }
}
