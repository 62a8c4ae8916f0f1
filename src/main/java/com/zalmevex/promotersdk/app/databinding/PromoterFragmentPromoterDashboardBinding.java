/*
 * Binds the promoter dashboard layout to typed view references. inflate loads
 * R.layout.promoter_fragment_promoter_dashboard, attaches it to a parent only when asked, and
 * hands the root to bind. bind looks up thirteen required child views by id and passes them, with
 * the root cast to RelativeLayout, to the private constructor. Since bind is the only path to an
 * instance, every public field is set once and is non-null afterwards. If any listed view is
 * absent, no binding is returned and a NullPointerException names the first missing id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentPromoterDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot, so callers reach the whole layout through the ViewBinding interface
   * rather than through a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout layoutUsers;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvCross;

  @NonNull
  public final CustomTextView tvKpiLabel;

  @NonNull
  public final CustomTextView tvLabel;

  @NonNull
  public final CustomTextView tvLmtdLabel;

  @NonNull
  public final CustomTextView tvMtdLabel;

  @NonNull
  public final CustomTextView tvSelectionCount;

  @NonNull
  public final CustomTextView tvTodayLabel;

  @NonNull
  public final CustomTextView tvYesterdyLabel;

  /**
   * Private so that bind, after every lookup has succeeded, is the only caller; all fields are
   * final and keep these references for the life of the binding.
   */
  private PromoterFragmentPromoterDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout circleLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout labelLayout, @NonNull LinearLayout layoutUsers,
      @NonNull PromoterRecyclerView recyclerView, @NonNull CustomTextView tvCross,
      @NonNull CustomTextView tvKpiLabel, @NonNull CustomTextView tvLabel,
      @NonNull CustomTextView tvLmtdLabel, @NonNull CustomTextView tvMtdLabel,
      @NonNull CustomTextView tvSelectionCount, @NonNull CustomTextView tvTodayLabel,
      @NonNull CustomTextView tvYesterdyLabel) {
    this.rootView = rootView;
    this.circleLayout = circleLayout;
    this.headerLayout = headerLayout;
    this.labelLayout = labelLayout;
    this.layoutUsers = layoutUsers;
    this.recyclerView = recyclerView;
    this.tvCross = tvCross;
    this.tvKpiLabel = tvKpiLabel;
    this.tvLabel = tvLabel;
    this.tvLmtdLabel = tvLmtdLabel;
    this.tvMtdLabel = tvMtdLabel;
    this.tvSelectionCount = tvSelectionCount;
    this.tvTodayLabel = tvTodayLabel;
    this.tvYesterdyLabel = tvYesterdyLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PromoterFragmentPromoterDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentPromoterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned View is the layout's
    // own root rather than the parent. A given parent then only supplies layout params, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.promoter_fragment_promoter_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentPromoterDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to that view's resource
    // id, and reaching the return means all thirteen were found. Lookups run in field order and
    // stop at the first miss, so if both tv_cross and tv_label are absent, only tv_cross is
    // reported.
    missingId: {
      id = R.id.circle_layout;
      // The search is confined to views under rootView, so ids such as recycler_view that other
      // layouts also use resolve to this layout's own view.
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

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

      id = R.id.layout_users;
      LinearLayout layoutUsers = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsers == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cross;
      CustomTextView tvCross = ViewBindings.findChildViewById(rootView, id);
      if (tvCross == null) {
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

      // The root must be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new PromoterFragmentPromoterDashboardBinding((RelativeLayout) rootView, circleLayout,
          headerLayout, labelLayout, layoutUsers, recyclerView, tvCross, tvKpiLabel, tvLabel,
          tvLmtdLabel, tvMtdLabel, tvSelectionCount, tvTodayLabel, tvYesterdyLabel);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing tv_cross is reported with a name ending in
    // id/tv_cross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
