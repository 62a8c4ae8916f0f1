/*
 * Inflates or binds the dashboard layout and exposes its root LinearLayout and eleven child views
 * as typed final fields. Both inflate overloads end in bind, which is the only code that calls the
 * private constructor. bind looks up every child by resource id beneath the root, in a fixed
 * order. The first lookup that returns null stops construction and raises a NullPointerException
 * naming that id, so any instance that exists holds every view. Callers read the fields
 * afterwards; the binding keeps no other state.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

/**
 * Holds direct references to the dashboard views, so callers need not repeat findViewById lookups;
 * instances come only from inflate or bind.
 */
public final class PromoterFragmentDashboardBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the view it was given, so that view must be
     * a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final LinearLayout labelLayout;

    /**
     * Typed as the custom PromoterRecyclerView, so bind only succeeds if the view under that id is
     * assignable to it.
     */
    @NonNull
    public final PromoterRecyclerView recyclerView;

    @NonNull
    public final CustomTextView tvKpiLabel;

    @NonNull
    public final CustomTextView tvLabel;

    @NonNull
    public final CustomTextView tvLmtdLabel;

    @NonNull
    public final CustomTextView tvMtd;

    @NonNull
    public final CustomTextView tvMtdLabel;

    @NonNull
    public final CustomTextView tvSelectionCount;

    @NonNull
    public final CustomTextView tvTodayLabel;

    @NonNull
    public final CustomTextView tvYesterdyLabel;

    /**
     * Private, so every instance passes through bind's null checks and no field is ever null.
     */
    private PromoterFragmentDashboardBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull LinearLayout labelLayout,
            @NonNull PromoterRecyclerView recyclerView, @NonNull CustomTextView tvKpiLabel,
            @NonNull CustomTextView tvLabel, @NonNull CustomTextView tvLmtdLabel,
            @NonNull CustomTextView tvMtd, @NonNull CustomTextView tvMtdLabel,
            @NonNull CustomTextView tvSelectionCount, @NonNull CustomTextView tvTodayLabel,
            @NonNull CustomTextView tvYesterdyLabel) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.labelLayout = labelLayout;
        this.recyclerView = recyclerView;
        this.tvKpiLabel = tvKpiLabel;
        this.tvLabel = tvLabel;
        this.tvLmtdLabel = tvLmtdLabel;
        this.tvMtd = tvMtd;
        this.tvMtdLabel = tvMtdLabel;
        this.tvSelectionCount = tvSelectionCount;
        this.tvTodayLabel = tvTodayLabel;
        this.tvYesterdyLabel = tvYesterdyLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * detached.
     */
    @NonNull
    public static PromoterFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent, when given, supply LayoutParams for the root without the
        // inflater attaching it; attaching is done just below.
        View root = inflater.inflate(R.layout.promoter_fragment_dashboard, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentDashboardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code below,
        // skipping the constructor call.
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the id of the
            // view that was not found.
            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.label_layout;
            LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
            if (labelLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_kpi_label;
            CustomTextView tvKpiLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvKpiLabel == null) {
                break missingId;
            }

            id = R.id.tv_label;
            CustomTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_lmtd_label;
            CustomTextView tvLmtdLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLmtdLabel == null) {
                break missingId;
            }

            id = R.id.tv_mtd;
            CustomTextView tvMtd = ViewBindings.findChildViewById(rootView, id);
            if (tvMtd == null) {
                break missingId;
            }

            id = R.id.tv_mtd_label;
            CustomTextView tvMtdLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvMtdLabel == null) {
                break missingId;
            }

            id = R.id.tv_selection_count;
            CustomTextView tvSelectionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectionCount == null) {
                break missingId;
            }

            id = R.id.tv_today_label;
            CustomTextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayLabel == null) {
                break missingId;
            }

            id = R.id.tv_yesterdy_label;
            CustomTextView tvYesterdyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvYesterdyLabel == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; a root that is not a LinearLayout
            // fails here with ClassCastException instead.
            return new PromoterFragmentDashboardBinding((LinearLayout) rootView, headerLayout,
                    labelLayout, recyclerView, tvKpiLabel, tvLabel, tvLmtdLabel, tvMtd, tvMtdLabel,
                    tvSelectionCount, tvTodayLabel, tvYesterdyLabel);
        }
        // Turns the numeric id into its full resource name, so the message names the view; only
        // the first missing view in check order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
