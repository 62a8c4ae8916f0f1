package com.zalmevex.promotersdk.app.commonutils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.zalmevex.promotersdk.app.R;

/**
 * The three bouncing dots shown while a request runs. One dialog at a time: a new call cancels
 * the previous one, so the dialog shown is the one cancelled.
 */
public class WaveProgress {

    private static ProgressDialog progressDialog;

    public static void showDotsProgress(Context context) {
        cancelDotsProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Set after show(): ProgressDialog installs its own layout when first shown.
        progressDialog.setContentView(R.layout.promoter_progress_dots_anim);
        wave(progressDialog.findViewById(R.id.hangoutTvOne), 0);
        wave(progressDialog.findViewById(R.id.hangoutTvTwo), 100);
        wave(progressDialog.findViewById(R.id.hangoutTvThree), 200);
    }

    /** Each dot bounces 40px up and back forever, 300ms each way, started after the delay. */
    private static void wave(View dot, long startDelay) {
        if (dot == null) {
            return;
        }
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(dot,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -40f));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setDuration(300);
        animator.setStartDelay(startDelay);
        dot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                animator.cancel();
            }
        });
        animator.start();
    }

    /** Does nothing when no dialog is showing. */
    public static void cancelDotsProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        progressDialog = null;
    }
}
