/*
 * Binds the layout promoter_layout_ceo_saledashboard, giving typed, non-null access to two
 * LinearLayouts and five CustomTextView labels. inflate creates the view tree, optionally adds it
 * to a parent, and hands it to bind. bind first takes the root itself as kpiheader. It then finds
 * the remaining six views by id in a fixed order and stops at the first one missing, throwing
 * NullPointerException with that id's resource name. getRoot returns the same LinearLayout that
 * kpiheader holds.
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

public final class PromoterLayoutCeoSaledashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the root view itself, since bind casts the root into this field instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout kpiheader;

  @NonNull
  public final LinearLayout salesheader;

  @NonNull
  public final CustomTextView tvKpiLabel;

  @NonNull
  public final CustomTextView tvLmtdLabel;

  @NonNull
  public final CustomTextView tvMtdLabel;

  @NonNull
  public final CustomTextView tvTodayLabel;

  @NonNull
  public final CustomTextView tvYesterdyLabel;

  private PromoterLayoutCeoSaledashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout kpiheader, @NonNull LinearLayout salesheader,
      @NonNull CustomTextView tvKpiLabel, @NonNull CustomTextView tvLmtdLabel,
      @NonNull CustomTextView tvMtdLabel, @NonNull CustomTextView tvTodayLabel,
      @NonNull CustomTextView tvYesterdyLabel) {
    this.rootView = rootView;
    this.kpiheader = kpiheader;
    this.salesheader = salesheader;
    this.tvKpiLabel = tvKpiLabel;
    this.tvLmtdLabel = tvLmtdLabel;
    this.tvMtdLabel = tvMtdLabel;
    this.tvTodayLabel = tvTodayLabel;
    this.tvYesterdyLabel = tvYesterdyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutCeoSaledashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCeoSaledashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView, so
    // attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.promoter_layout_ceo_saledashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCeoSaledashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Taken before any id is set because findChildViewById skips the root; a root that is not a
      // LinearLayout fails here with ClassCastException before any lookup runs.
      LinearLayout kpiheader = (LinearLayout) rootView;

      // From here on every lookup assigns id before searching, so a break always leaves id naming
      // the view that was not found.
      id = R.id.salesheader;
      LinearLayout salesheader = ViewBindings.findChildViewById(rootView, id);
      if (salesheader == null) {
        break missingId;
      }

      id = R.id.tv_kpi_label;
      CustomTextView tvKpiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiLabel == null) {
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

      id = R.id.tv_today_label;
      CustomTextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      // Checked last, so it is reported only when every earlier lookup succeeded; with two views
      // missing, the earlier one in this order is the one named.
      id = R.id.tv_yesterdy_label;
      CustomTextView tvYesterdyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdyLabel == null) {
        break missingId;
      }

      // kpiheader and the cast root are the same object, so this binding's root and kpiheader
      // fields alias each other.
      return new PromoterLayoutCeoSaledashboardBinding((LinearLayout) rootView, kpiheader,
          salesheader, tvKpiLabel, tvLmtdLabel, tvMtdLabel, tvTodayLabel, tvYesterdyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
