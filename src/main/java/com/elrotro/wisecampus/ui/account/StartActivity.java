/*
 * Start screen that either leads on to the main app or hosts the login and registration pages.
 * onCreate builds every page fragment once, adds only the options page, and posts StartupRunnable
 * to start the logo fade. Navigation is a small state machine in currentStep: the show methods
 * move forward, and onBackPressed moves back one page. Fragments are hidden rather than removed,
 * so their input survives. The register and forget-password pages share one CountDownTimer.
 */
package com.elrotro.wisecampus.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVUser;
import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.base.BaseActivity;

public class StartActivity extends BaseActivity {

    /**
     * Values of currentStep: START is the options page, LOGIN login, FORGET_PASSWORD the reset
     * page, VERIFY the student-ID check, OTHERS the registration form.
     */
    private static final String STEP_START = "START";
    private static final String STEP_VERIFY = "VERIFY";
    private static final String STEP_LOGIN = "LOGIN";
    private static final String STEP_OTHERS = "OTHERS";
    private static final String STEP_FORGET_PASSWORD = "FORGET_PASSWORD";

    ImageView logoView;
    private TextView backButton;
    private Animation.AnimationListener animationListener = new LaunchMainAnimationListener(this);
    private String currentStep = STEP_START;
    FragmentManager fragmentManager;
    LoginOptionsFragment optionsFragment;
    private LoginFragment loginFragment;
    RegisterFragment registerFragment;
    ForgetPasswordFragment forgetPasswordFragment;
    private RegisterVerifyFragment studentIdFragment;
    /**
     * Read once in onCreate; StartupRunnable and LaunchMainAnimationListener both branch on
     * whether it is null.
     */
    AVUser currentUser;
    private String studentId;
    private CountDownTimer countdownTimer;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;

    /**
     * The back button appears only on pages past the options page; both helpers pair the
     * visibility change with a fade.
     */
    private void hideBackButton() {
        backButton.setVisibility(View.GONE);
        backButton.startAnimation(fadeOutAnimation);
    }

    private void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
        backButton.startAnimation(fadeInAnimation);
    }


    final void saveInstallation() {
        AVInstallation installation = AVInstallation.getCurrentInstallation();
        // PushSubscribeCallback adds the channel subscriptions once this save completes.
        installation.saveInBackground(new PushSubscribeCallback(this));
    }



    /**
     * Hides fragment1 and shows fragment2, adding it to R.id.fragment_start the first time only.
     * Slide-left serves forward moves and the slide-right twin serves back moves.
     */
    public void replaceFragmentSlideLeft(Fragment fragment1, Fragment fragment2) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        if (!fragment2.isAdded()) {
            transaction.hide(fragment1).add(R.id.fragment_start, fragment2).commit();
        } else {
            transaction.hide(fragment1).show(fragment2).commit();
        }
    }

    public void replaceFragmentSlideRight(Fragment fragment1, Fragment fragment2) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        if (!fragment2.isAdded()) {
            transaction.hide(fragment1).add(R.id.fragment_start, fragment2).commit();
        } else {
            transaction.hide(fragment1).show(fragment2).commit();
        }
    }


    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentId() {
        return studentId;
    }

    /**
     * Also disables the send-code button on whichever SMS page has been added;
     * VerifyCountdownTimer updates both pages and later re-enables the buttons.
     */
    public void startVerifyCountdown() {
        countdownTimer.start();
        if (forgetPasswordFragment.isAdded()) {
            forgetPasswordFragment.disableSendCodeButton();
        }
        if (registerFragment.isAdded()) {
            registerFragment.disableSendCodeButton();
        }

    }


    public void showLoginFragment() {
        replaceFragmentSlideLeft(optionsFragment, loginFragment);
        showBackButton();
        currentStep = STEP_LOGIN;
    }

    public void showStudentIdFragment() {
        replaceFragmentSlideLeft(optionsFragment, studentIdFragment);
        showBackButton();
        currentStep = STEP_VERIFY;
    }

    /**
     * The back button is already visible from the VERIFY step, so it is left alone.
     */
    public void showRegisterFragment() {
        replaceFragmentSlideLeft(studentIdFragment, registerFragment);
        currentStep = STEP_OTHERS;
    }

    public void showForgetPasswordFragment() {
        replaceFragmentSlideLeft(loginFragment, forgetPasswordFragment);
        currentStep = STEP_FORGET_PASSWORD;
    }

    /**
     * Moves one step back: FORGET_PASSWORD to LOGIN, OTHERS to VERIFY, and LOGIN or VERIFY to
     * START with the back button hidden. At START the activity finishes.
     */
    @Override
    public void onBackPressed() {
        if (currentStep.equals(STEP_FORGET_PASSWORD)) {
            replaceFragmentSlideRight(forgetPasswordFragment, loginFragment);
            currentStep = STEP_LOGIN;

        } else if (currentStep.equals(STEP_LOGIN)) {
            hideBackButton();
            currentStep = STEP_START;
            replaceFragmentSlideRight(loginFragment, optionsFragment);

        } else if (currentStep.equals(STEP_OTHERS)) {
            replaceFragmentSlideRight(registerFragment, studentIdFragment);

            currentStep = STEP_VERIFY;

        } else if (currentStep.equals(STEP_VERIFY)) {
            hideBackButton();
            replaceFragmentSlideRight(studentIdFragment, optionsFragment);

            currentStep = STEP_START;

        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        logoView = (ImageView)findViewById(R.id.iv_logo);
        backButton = (TextView)findViewById(R.id.tv_back);
        fragmentManager = getSupportFragmentManager();
        optionsFragment = LoginOptionsFragment.newInstance();
        loginFragment = LoginFragment.newInstance();
        registerFragment = RegisterFragment.newInstance();
        forgetPasswordFragment = ForgetPasswordFragment.newInstance();
        studentIdFragment = RegisterVerifyFragment.newInstance();

        // Only the options page is added now; the replace methods add the others on first
        // navigation.
        fragmentManager.beginTransaction()
                       .add(R.id.fragment_start, optionsFragment)
                       .commit();
        //设置事件监听
        backButton.setOnClickListener(new BackClickListener(this));

        // The logo fades from 550 ms to 1550 ms, and its end triggers LaunchMainAnimationListener.
        Animation logoEnterAnimation = AnimationUtils.loadAnimation(this, R.anim.startactivity_fade_in);
        logoEnterAnimation.setDuration(1000);
        logoEnterAnimation.setStartOffset(550);
        logoEnterAnimation.setFillAfter(true);
        logoEnterAnimation.setAnimationListener(animationListener);

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.startactivity_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.startactivity_fade_out);
        currentUser = AVUser.getCurrentUser();
        // Posted to the logo view rather than run here, so it executes after onCreate returns.
        logoView.post(new StartupRunnable(this, logoEnterAnimation));
        // 60000 ms with 1000 ms ticks gives the 60-second resend wait shown on the send-code
        // buttons.
        countdownTimer = new VerifyCountdownTimer(this, 60000, 1000);
    }
}
