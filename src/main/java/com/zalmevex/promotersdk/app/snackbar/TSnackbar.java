package com.zalmevex.promotersdk.app.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalmevex.promotersdk.app.databinding.PromoterTsnackbarLayoutBinding;

/**
 * A snackbar shown at the top of the screen: a message bar laid over the nearest frame-like
 * parent of the given view, removed again after its duration.
 */
public final class TSnackbar {

    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private final ViewGroup targetParent;
    private final SnackbarLayout view;
    private int duration;

    private TSnackbar(ViewGroup parent) {
        targetParent = parent;
        view = PromoterTsnackbarLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot();
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar snackbar = new TSnackbar(findSuitableParent(view));
        snackbar.setText(text);
        snackbar.duration = duration;
        return snackbar;
    }

    /** The closest CoordinatorLayout, else the content frame, else the outermost FrameLayout. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    public TSnackbar setText(CharSequence text) {
        view.getMessageView().setText(text);
        return this;
    }

    public TSnackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarLayout getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            if (targetParent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.TOP;
                params = lp;
            }
            targetParent.addView(view, params);
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, duration == LENGTH_SHORT ? SHORT_DURATION_MS : LONG_DURATION_MS);
        }
    }

    public void dismiss() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isShown() {
        return view.getParent() != null;
    }

    /**
     * The bar itself. It uses the first TextView the layout gives it as the message view and
     * adds one when the layout has none.
     */
    public static class SnackbarLayout extends LinearLayout {

        private TextView messageView;

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TextView getMessageView() {
            if (messageView == null) {
                for (int i = 0; i < getChildCount() && messageView == null; i++) {
                    if (getChildAt(i) instanceof TextView) {
                        messageView = (TextView) getChildAt(i);
                    }
                }
                if (messageView == null) {
                    messageView = new TextView(getContext());
                    int padding = (int) (12 * getResources().getDisplayMetrics().density);
                    messageView.setPadding(padding, padding, padding, padding);
                    messageView.setTextColor(0xFFFFFFFF);
                    addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
            }
            return messageView;
        }
    }
}
