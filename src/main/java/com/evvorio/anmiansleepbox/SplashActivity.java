/*
 * Launch screen that either redirects at once through SplashFlow or shows a layout whose behaviour
 * is driven by a SplashFlow.Session. The session receives action objects built around this
 * activity. The static on... helpers forward to instance work: showing the privacy dialog,
 * swapping the placeholder for the splash container, and running the progress bar. Lifecycle
 * callbacks are passed on to the session. The dialog and the progress animator are kept in fields
 * so they can be cancelled on destroy.
 */
package com.evvorio.anmiansleepbox;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;

import o.AppRes;
import o.CompleteProgressAction;
import o.ContentShownAction;
import o.LayoutRes;
import o.PrivacyAgreeListener;
import o.PrivacyDisagreeListener;
import o.PrivacyRequestAction;
import o.SplashFlow;
import o.StartProgressAction;
import o.TextBinder;
import o.ThemeRes;
import o.ViewIds;
import o.WindowSetup;

/**
 * 独立启动页。
 *
 * <p>需要时弹出隐私协议弹窗，随后显示启动内容与进度条。
 */
@StabilityInferred(parameters = 0)
public final class SplashActivity extends AppCompatActivity {
    /**
     * Null when onCreate redirected, which is why each lifecycle method checks it first.
     */
    public SplashFlow.Session splash;
    public AlertDialog privacyDialog;
    /**
     * Set by startProgress, and cancelled before a new progress animation starts and on destroy.
     */
    public ObjectAnimator progressAnimator;

    public static Unit onShowPrivacyDialog(SplashActivity activity) {
        activity.showPrivacyDialog();
        return Unit.INSTANCE;
    }

    public static Unit onShowSplashContent(SplashActivity activity) {
        // The placeholder is hidden before the session attaches its content to the container, so
        // the two are not shown together.
        View placeholder = activity.findViewById(ViewIds.splashPlaceholder);
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        View container = activity.findViewById(ViewIds.splashContainer);
        activity.splash.attach((ViewGroup) container);
        return Unit.INSTANCE;
    }

    public static Unit onStartProgress(SplashActivity activity) {
        activity.startProgress();
        return Unit.INSTANCE;
    }

    public static void onPrivacyDisagreed(SplashActivity activity, View view) {
        // The dialog is dismissed first, so its window is gone before the session handles the
        // decline.
        AlertDialog dialog = activity.privacyDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.splash.exitAfterDecline();
    }

    public static void onPrivacyAgreed(SplashActivity activity, View view) {
        // The agreement is saved to the "app_prefs" file before continuing. apply writes to disk
        // asynchronously, but the in-memory value is visible at once.
        activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy_agreed", true).apply();
        AlertDialog dialog = activity.privacyDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.splash.continueAfterPrivacy();
    }

    public static Unit onCompleteProgress(SplashActivity activity) {
        activity.completeProgress();
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashFlow flow = SplashFlow.INSTANCE;
        // 需要直接跳转时不显示启动页
        if (flow.redirectIfNeeded(this, getIntent())) {
            // A redirect finishes the activity before any layout is set. The zero transition
            // arguments suppress the exit animation, so the screen is not seen at all.
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        WindowSetup.INSTANCE.applyTo(this);
        setContentView(LayoutRes.splashLayout);
        // The session is created after the layout is set, because the callbacks it receives look
        // up views in that layout.
        splash = flow.create(this, new PrivacyRequestAction(this), new ContentShownAction(this),
                new StartProgressAction(this), new CompleteProgressAction(this));
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the animator from updating a bar whose activity is going away, and
        // dismissing the dialog avoids leaking its window.
        ObjectAnimator animator = progressAnimator;
        if (animator != null) {
            animator.cancel();
        }
        AlertDialog dialog = privacyDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        privacyDialog = null;
        if (splash != null) {
            splash.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new Intent before the session handles
        // it.
        setIntent(intent);
        if (splash != null) {
            splash.handleNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        if (splash != null) {
            splash.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (splash != null) {
            splash.resume();
        }
    }

    @Override
    public void onUserLeaveHint() {
        if (splash != null) {
            splash.userLeave();
        }
        super.onUserLeaveHint();
    }

    public final void completeProgress() {
        ProgressBar systemBar = findViewById(ViewIds.progressBar);
        if (systemBar == null) {
            return;
        }
        ObjectAnimator running = progressAnimator;
        if (running != null) {
            running.cancel();
        }
        // Finishes from wherever the bar currently is. For example, if cancelled halfway through
        // the 2000 ms start animation, the bar is near 47 and then moves from 47 to 100 in 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(systemBar, "progress", systemBar.getProgress(), 100);
        animator.setDuration(200L);
        animator.start();
    }

    public final void startProgress() {
        View progressContainer = findViewById(ViewIds.progressContainer);
        if (progressContainer != null) {
            progressContainer.setVisibility(View.VISIBLE);
        }

        ProgressBar systemBar = findViewById(ViewIds.progressBar);
        if (systemBar == null) {
            return;
        }

        ObjectAnimator running = progressAnimator;
        if (running != null) {
            running.cancel();
        }
        // The bar is reset to 0 so a restarted run begins from empty. The animation stops at 95,
        // leaving the last 5 for completeProgress.
        systemBar.setProgress(0);
        ObjectAnimator animator = ObjectAnimator.ofInt(systemBar, "progress", 0, 95);
        animator.setDuration(2000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        progressAnimator = animator;
    }

    public final void showPrivacyDialog() {
        AlertDialog current = privacyDialog;
        // A dialog that is already showing is kept, so repeated requests do not stack dialogs.
        if (current != null && current.isShowing()) {
            return;
        }
        View view = getLayoutInflater().inflate(LayoutRes.privacyDialogLayout, null);
        TextView messageView = view.findViewById(ViewIds.messageText);
        String agreementText = getString(AppRes.agreementText);
        String privacyText = getString(AppRes.privacyText);
        TextBinder.INSTANCE.bind(messageView, this, AppRes.accentColor, agreementText, privacyText,
                AppRes.privacyMessage);
        view.findViewById(ViewIds.disagreeButton).setOnClickListener(new PrivacyDisagreeListener(this));
        view.findViewById(ViewIds.agreeButton).setOnClickListener(new PrivacyAgreeListener(this));

        // The dialog is not cancelable, so back presses and outside touches cannot dismiss it; the
        // agree or disagree button is the way out.
        AlertDialog dialog = new AlertDialog.Builder(this, ThemeRes.dialogTheme)
                .setView(view)
                .setCancelable(false)
                .create();
        privacyDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
        AlertDialog shown = privacyDialog;
        if (shown != null) {
            // Window settings are applied after show. A null window leaves the default dialog
            // styling.
            Window window = shown.getWindow();
            if (window != null) {
                // 透明背景、贴底、横向铺满
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }
}
