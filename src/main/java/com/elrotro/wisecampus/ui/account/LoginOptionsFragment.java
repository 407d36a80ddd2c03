/*
 * First page of the start screen, offering login or registration. prepareAnimations builds two
 * fade-ins when the view is created. StartupRunnable calls startAnimations only when no user is
 * signed in, so that call needs onCreateView to have run. LoginOptionsAnimationListener shows each
 * layout as its fade begins and attaches the button handlers once the second fade ends.
 */
package com.elrotro.wisecampus.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.base.BaseStatusFragment;

public class LoginOptionsFragment extends BaseStatusFragment {
    private TextView loginButton;
    private TextView registerButton;
    LinearLayout hintsLayout;
    LinearLayout loginButtonsLayout;
    private View.OnClickListener clickListener = new LoginOptionsClickListener(this);
    private Animation.AnimationListener animationListener = new LoginOptionsAnimationListener(this);
    /**
     * Index 0 animates hintsLayout and index 1 animates loginButtonsLayout; the listener relies on
     * this order.
     */
    Animation[] animations = new Animation[2];

    public static LoginOptionsFragment newInstance() {
        return new LoginOptionsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        View ret = inflater.inflate(R.layout.fragment_start, container, false);
        initViews(ret);
        return ret;
    }


    private void initViews(View root) {

        bindViews(root);
        prepareAnimations();
    }

    private void bindViews(View root) {

        loginButton = (TextView) root.findViewById(R.id.tv_login);
        registerButton = (TextView) root.findViewById(R.id.tv_register);
        hintsLayout = (LinearLayout) root.findViewById(R.id.ll_hints);
        loginButtonsLayout = (LinearLayout) root.findViewById(R.id.ll_login_buttons);
    }

    private void prepareAnimations() {

        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.startactivity_fade_in);
        animation.setAnimationListener(animationListener);
        // Hints fade from 950 ms to 1850 ms after start, and fill-after keeps them at their final
        // state.
        animation.setDuration(900);
        animation.setStartOffset(950);
        animation.setFillAfter(true);
        animations[0] = animation;

        // Buttons fade from 1400 ms to 2400 ms, overlapping the hints; this one has no fill-after
        // set.
        Animation animation2 = AnimationUtils.loadAnimation(getActivity(), R.anim.startactivity_fade_in);
        animation2.setDuration(1000);
        animation2.setAnimationListener(animationListener);
        animation2.setStartOffset(1400);
        animations[1] = animation2;
    }

    /**
     * Called by the animation listener rather than during view setup, so the buttons stay inert
     * until fully shown.
     */
    final void bindClickListeners() {

        loginButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
    }




    public void startAnimations() {
        hintsLayout.startAnimation(animations[0]);
        loginButtonsLayout.startAnimation(animations[1]);
    }

    @Override
    public boolean hasStatusViews() {
        return false;
    }

    @Override
    public void loadData() {

    }

    @Override
    public FrameLayout getContainer() {
        return null;
    }


}
