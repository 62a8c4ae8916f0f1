/*
 * Holds typed references to the views of the promoter_fragment_attendance_view layout, whose root
 * is a CoordinatorLayout. Both inflate overloads inflate that layout and end in bind, while a
 * caller holding an already inflated root can call bind directly. bind looks up nine required
 * descendants by id in a fixed order and either builds the binding from all of them or throws on
 * the first one that is missing.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is final and set once from the views bind found.
 */
public final class PromoterFragmentAttendanceViewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnReject;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final LinearLayout llAccptRejectContainer;

    @NonNull
    public final FrameLayout mapPage;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final TextView tvAttendanceTime;

    @NonNull
    public final TextView tvVariation;

    private PromoterFragmentAttendanceViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnAccept, @NonNull Button btnReject, @NonNull ImageView imgAvatar,
            @NonNull LinearLayout llAccptRejectContainer, @NonNull FrameLayout mapPage,
            @NonNull ProgressBar pb, @NonNull RelativeLayout relative,
            @NonNull TextView tvAttendanceTime, @NonNull TextView tvVariation) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.imgAvatar = imgAvatar;
        this.llAccptRejectContainer = llAccptRejectContainer;
        this.mapPage = mapPage;
        this.pb = pb;
        this.relative = relative;
        this.tvAttendanceTime = tvAttendanceTime;
        this.tvVariation = tvVariation;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterFragmentAttendanceViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentAttendanceViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because with true LayoutInflater returns parent
        // instead of the inflated layout, and bind needs the layout's own root; parent is still
        // used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.promoter_fragment_attendance_view, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentAttendanceViewBinding bind(@NonNull View rootView) {
        // On the first missing view, id still holds its id for the exception below.
        int id;
        // A break skips the return and falls through to the throw, so this block ends only in a
        // full binding or an exception.
        missingId: {
            id = R.id.btn_accept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_reject;
            Button btnReject = ViewBindings.findChildViewById(rootView, id);
            if (btnReject == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.ll_accpt_reject_container;
            LinearLayout llAccptRejectContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAccptRejectContainer == null) {
                break missingId;
            }

            id = R.id.map_page;
            FrameLayout mapPage = ViewBindings.findChildViewById(rootView, id);
            if (mapPage == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.relative;
            RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
            if (relative == null) {
                break missingId;
            }

            id = R.id.tv_attendance_time;
            TextView tvAttendanceTime = ViewBindings.findChildViewById(rootView, id);
            if (tvAttendanceTime == null) {
                break missingId;
            }

            id = R.id.tv_variation;
            TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
            if (tvVariation == null) {
                break missingId;
            }

            return new PromoterFragmentAttendanceViewBinding((CoordinatorLayout) rootView, btnAccept,
                    btnReject, imgAvatar, llAccptRejectContainer, mapPage, pb, relative,
                    tvAttendanceTime, tvVariation);
        }
        // Turns the failed id into its resource name, e.g. a missing tv_variation gives "Missing
        // required view with ID: <package>:id/tv_variation"; when several views are missing, the
        // lookup order decides which is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
