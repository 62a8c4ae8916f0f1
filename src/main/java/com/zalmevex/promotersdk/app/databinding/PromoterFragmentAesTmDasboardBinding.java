/*
 * Binds the dashboard screen layout to typed references for its containers, spinner, list and text
 * views. inflate builds the tree from the layout resource and hands the root to bind. bind looks
 * up all seventeen children in field order and fails fast on the first one missing. On success it
 * returns an immutable holder whose public fields are all non-null. Callers keep the binding and
 * read the fields directly rather than calling findViewById again.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentAesTmDasboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout kpiheader;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final LinearLayout shortForm;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final LinearLayout total;

  @NonNull
  public final CustomTextView tvIndexLabel;

  @NonNull
  public final CustomTextView tvIndexTotal;

  @NonNull
  public final CustomTextView tvLmtdLabel;

  @NonNull
  public final CustomTextView tvLmtdTotal;

  @NonNull
  public final CustomTextView tvMtdLabel;

  @NonNull
  public final CustomTextView tvMtdTotal;

  @NonNull
  public final CustomTextView tvNoData;

  @NonNull
  public final CustomTextView tvTodayLabel;

  @NonNull
  public final CustomTextView tvTodayTotal;

  @NonNull
  public final CustomTextView txtDate;

  @NonNull
  public final CustomTextView txtViewType;

  @NonNull
  public final LinearLayout viewData;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private PromoterFragmentAesTmDasboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout kpiheader, @NonNull PromoterRecyclerView recyclerView,
      @NonNull LinearLayout shortForm, @NonNull Spinner spinnerLocation,
      @NonNull LinearLayout total, @NonNull CustomTextView tvIndexLabel,
      @NonNull CustomTextView tvIndexTotal, @NonNull CustomTextView tvLmtdLabel,
      @NonNull CustomTextView tvLmtdTotal, @NonNull CustomTextView tvMtdLabel,
      @NonNull CustomTextView tvMtdTotal, @NonNull CustomTextView tvNoData,
      @NonNull CustomTextView tvTodayLabel, @NonNull CustomTextView tvTodayTotal,
      @NonNull CustomTextView txtDate, @NonNull CustomTextView txtViewType,
      @NonNull LinearLayout viewData) {
    this.rootView = rootView;
    this.kpiheader = kpiheader;
    this.recyclerView = recyclerView;
    this.shortForm = shortForm;
    this.spinnerLocation = spinnerLocation;
    this.total = total;
    this.tvIndexLabel = tvIndexLabel;
    this.tvIndexTotal = tvIndexTotal;
    this.tvLmtdLabel = tvLmtdLabel;
    this.tvLmtdTotal = tvLmtdTotal;
    this.tvMtdLabel = tvMtdLabel;
    this.tvMtdTotal = tvMtdTotal;
    this.tvNoData = tvNoData;
    this.tvTodayLabel = tvTodayLabel;
    this.tvTodayTotal = tvTodayTotal;
    this.txtDate = txtDate;
    this.txtViewType = txtViewType;
    this.viewData = viewData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAesTmDasboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved. Fragments that host this
    // screen normally want the three-argument form with their container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAesTmDasboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Attachment is left to the explicit
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_fragment_aes_tm_dasboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAesTmDasboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each result is cast to the declared local type at assignment. A child whose id matches but
      // whose class differs throws ClassCastException instead of taking the missing-view path.
      id = R.id.kpiheader;
      LinearLayout kpiheader = ViewBindings.findChildViewById(rootView, id);
      if (kpiheader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.short_form;
      LinearLayout shortForm = ViewBindings.findChildViewById(rootView, id);
      if (shortForm == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.total;
      LinearLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The label and total views for index, lmtd, mtd and today are each required on their own. A
      // layout that keeps a label but drops its total still fails, with the total's ID in the
      // message.
      id = R.id.tv_index_label;
      CustomTextView tvIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexLabel == null) {
        break missingId;
      }

      id = R.id.tv_index_total;
      CustomTextView tvIndexTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexTotal == null) {
        break missingId;
      }

      id = R.id.tv_lmtd_label;
      CustomTextView tvLmtdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLmtdLabel == null) {
        break missingId;
      }

      id = R.id.tv_lmtd_total;
      CustomTextView tvLmtdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLmtdTotal == null) {
        break missingId;
      }

      id = R.id.tv_mtd_label;
      CustomTextView tvMtdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMtdLabel == null) {
        break missingId;
      }

      id = R.id.tv_mtd_total;
      CustomTextView tvMtdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMtdTotal == null) {
        break missingId;
      }

      // Required like the rest, even though the screen may hide it, so it must stay in the layout
      // whether shown or not.
      id = R.id.tv_no_data;
      CustomTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_today_label;
      CustomTextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      id = R.id.tv_today_total;
      CustomTextView tvTodayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTotal == null) {
        break missingId;
      }

      id = R.id.txt_date;
      CustomTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_view_type;
      CustomTextView txtViewType = ViewBindings.findChildViewById(rootView, id);
      if (txtViewType == null) {
        break missingId;
      }

      id = R.id.view_data;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      // The root cast happens only after all seventeen lookups succeed. A root of the wrong type
      // is therefore reported only when every child is present.
      return new PromoterFragmentAesTmDasboardBinding((RelativeLayout) rootView, kpiheader,
          recyclerView, shortForm, spinnerLocation, total, tvIndexLabel, tvIndexTotal, tvLmtdLabel,
          tvLmtdTotal, tvMtdLabel, tvMtdTotal, tvNoData, tvTodayLabel, tvTodayTotal, txtDate,
          txtViewType, viewData);
    }
    // getResourceName turns the int id back into its package:type/name form. For example, if
    // tv_mtd_total is absent, the message ends with that name and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
