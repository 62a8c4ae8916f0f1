/*
 * Wraps the promoter_fragment_barcode_reader layout, whose root LinearLayout is also exposed as
 * topLayout, so bind does no child lookups and only checks and casts the root.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentBarcodeReaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root; bind fills both from one cast.
     */
    @NonNull
    public final LinearLayout topLayout;

    private PromoterFragmentBarcodeReaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterFragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promoter_fragment_barcode_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentBarcodeReaderBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not checked at run time, so this test makes a null root fail
        // at once with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws a ClassCastException here.
        LinearLayout topLayout = (LinearLayout) rootView;

        return new PromoterFragmentBarcodeReaderBinding((LinearLayout) rootView, topLayout);
    }
}
