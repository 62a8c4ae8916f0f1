/*
 * Binds the promoter_fragment_tabular_view layout, whose root is a CardView, to typed fields for
 * five CustomTextView labels. The inflate overloads inflate the layout and delegate to bind. bind
 * casts the root first, then looks up each label by id in order, and throws a NullPointerException
 * that names the first id it cannot find. The root is exposed both through getRoot and through the
 * public field cv, and both refer to the same CardView.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentTabularViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind fills both from the one root view.
   */
  @NonNull
  public final CardView cv;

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

  /**
   * Stores the views in declaration order, and rootView and cv receive the same object from bind.
   */
  private PromoterFragmentTabularViewBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull CustomTextView tvKpiLabel, @NonNull CustomTextView tvLmtdLabel,
      @NonNull CustomTextView tvMtdLabel, @NonNull CustomTextView tvTodayLabel,
      @NonNull CustomTextView tvYesterdyLabel) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvKpiLabel = tvKpiLabel;
    this.tvLmtdLabel = tvLmtdLabel;
    this.tvMtdLabel = tvMtdLabel;
    this.tvTodayLabel = tvTodayLabel;
    this.tvYesterdyLabel = tvYesterdyLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentTabularViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentTabularViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attaching is asked for, it happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_fragment_tabular_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentTabularViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when all five labels are present.
    CardView cv = (CardView) rootView;

    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.tv_yesterdy_label;
      CustomTextView tvYesterdyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdyLabel == null) {
        break missingId;
      }

      return new PromoterFragmentTabularViewBinding((CardView) rootView, cv, tvKpiLabel,
          tvLmtdLabel, tvMtdLabel, tvTodayLabel, tvYesterdyLabel);
    }
    // Names the id left by the failed lookup. For example, if tv_kpi_label and tv_lmtd_label exist
    // but tv_mtd_label does not, the message ends in id/tv_mtd_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
