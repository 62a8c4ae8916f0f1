/*
 * Binds the list group row layout. inflate builds the view tree from its layout resource and
 * passes the root to bind. bind finds five required child views in a fixed order and keeps them,
 * together with the LinearLayout root, in final fields. A missing view stops binding with a
 * NullPointerException naming the first ID that was absent, so a returned binding has every field
 * set.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterTestListGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView consent;

    @NonNull
    public final TextView expandArrow;

    @NonNull
    public final TextView headerImage;

    @NonNull
    public final TextView lblListHeader;

    @NonNull
    public final ImageView placeholderIcon;

    private PromoterTestListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView consent,
            @NonNull TextView expandArrow, @NonNull TextView headerImage,
            @NonNull TextView lblListHeader, @NonNull ImageView placeholderIcon) {
        this.rootView = rootView;
        this.consent = consent;
        this.expandArrow = expandArrow;
        this.headerImage = headerImage;
        this.lblListHeader = lblListHeader;
        this.placeholderIcon = placeholderIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTestListGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterTestListGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated with attach set to false, so the parent only provides layout params.
        // Attaching happens on the next lines, which need a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.promoter_test_list_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTestListGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search. Breaking out of this block therefore leaves it on
        // the first ID not found: with consent present and expand_arrow absent, the error names
        // expand_arrow.
        missingId: {
            id = R.id.consent;
            ImageView consent = ViewBindings.findChildViewById(rootView, id);
            if (consent == null) {
                break missingId;
            }

            id = R.id.expand_arrow;
            TextView expandArrow = ViewBindings.findChildViewById(rootView, id);
            if (expandArrow == null) {
                break missingId;
            }

            id = R.id.header_image;
            TextView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.lblListHeader;
            TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
            if (lblListHeader == null) {
                break missingId;
            }

            id = R.id.placeholder_icon;
            ImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
            if (placeholderIcon == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found. A root of another
            // type throws ClassCastException instead of the missing-view exception.
            return new PromoterTestListGroupBinding((LinearLayout) rootView, consent, expandArrow,
                    headerImage, lblListHeader, placeholderIcon);
        }
        // The resource name of the failed ID becomes part of the exception text, so a layout
        // mismatch can be traced to one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
