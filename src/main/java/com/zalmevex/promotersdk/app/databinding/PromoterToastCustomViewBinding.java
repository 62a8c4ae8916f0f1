/*
 * Wraps the promoter_toast_custom_view layout, whose whole content is one TextView serving as the
 * root. bind needs no ID lookups: it rejects a null view, casts it, and stores it in both rootView
 * and toastTxtid.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;

/**
 * ViewBinding for {@code promoter_toast_custom_view} layout, a single TextView used for custom
 * toast messages.
 */
public final class PromoterToastCustomViewBinding implements ViewBinding {
    /**
     * The root view; identical to toastTxtid.
     */
    @NonNull
    private final TextView rootView;

    /**
     * Toast text; same view as the root.
     */
    @NonNull
    public final TextView toastTxtid;

    private PromoterToastCustomViewBinding(@NonNull TextView rootView,
            @NonNull TextView toastTxtid) {
        this.rootView = rootView;
        this.toastTxtid = toastTxtid;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterToastCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterToastCustomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and only attached to parent when attachToParent is true,
        // in which case parent must be non-null.
        View root = inflater.inflate(R.layout.promoter_toast_custom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterToastCustomViewBinding bind(@NonNull View rootView) {
        // There is no child lookup to fail on, and casting null succeeds in Java, so without this
        // check a null view would be stored as the root.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a TextView.
        TextView toastTxtid = (TextView) rootView;

        return new PromoterToastCustomViewBinding(toastTxtid, toastTxtid);
    }
}
