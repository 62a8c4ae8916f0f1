/*
 * Wraps the promoter_tsnackbar_layout layout, whose root is a TSnackbar.SnackbarLayout and which
 * exposes no child views. bind only checks for null and casts, so the binding just gives typed
 * access to the root.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.snackbar.TSnackbar;

/**
 * ViewBinding for {@code promoter_tsnackbar_layout} layout, a custom snackbar container.
 */
public final class PromoterTsnackbarLayoutBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final TSnackbar.SnackbarLayout rootView;

    /**
     * Only bind constructs this, after the null check and cast.
     */
    private PromoterTsnackbarLayoutBinding(@NonNull TSnackbar.SnackbarLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TSnackbar.SnackbarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterTsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the SnackbarLayout itself, not parent, reaches bind; attachToParent
        // then adds it, which requires a non-null parent.
        View root = inflater.inflate(R.layout.promoter_tsnackbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTsnackbarLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups nothing else would reject null, because casting null succeeds and
        // would leave rootView null.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        return new PromoterTsnackbarLayoutBinding((TSnackbar.SnackbarLayout) rootView);
    }
}
