/*
 * Binds the layout promoter_layout_ceo_accdashboard, exposing its LinearLayout and CustomTextView
 * children as typed, non-null fields. inflate creates the view tree and passes it to bind. bind
 * resolves five children by id in a fixed order and takes the root itself as the sixth field. If
 * any lookup fails, it throws NullPointerException with the resource name of the first id it could
 * not find. getRoot returns the LinearLayout root.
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

public final class PromoterLayoutCeoAccdashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTabular;

  @NonNull
  public final CustomTextView tvIndex;

  @NonNull
  public final CustomTextView tvLmtd;

  @NonNull
  public final CustomTextView tvMtd;

  @NonNull
  public final CustomTextView tvToday;

  /**
   * Always the same object that getRoot returns, because bind sets it by casting the root rather
   * than by a lookup.
   */
  @NonNull
  public final LinearLayout visikpiheader;

  private PromoterLayoutCeoAccdashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTabular, @NonNull CustomTextView tvIndex,
      @NonNull CustomTextView tvLmtd, @NonNull CustomTextView tvMtd,
      @NonNull CustomTextView tvToday, @NonNull LinearLayout visikpiheader) {
    this.rootView = rootView;
    this.layoutTabular = layoutTabular;
    this.tvIndex = tvIndex;
    this.tvLmtd = tvLmtd;
    this.tvMtd = tvMtd;
    this.tvToday = tvToday;
    this.visikpiheader = visikpiheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutCeoAccdashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCeoAccdashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so passing attachToParent true requires a non-null
    // parent; the parent is still handed to the inflater for layout params.
    View root = inflater.inflate(R.layout.promoter_layout_ceo_accdashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCeoAccdashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so after any break id names the view that was not
    // found, and later lookups never run.
    missingId: {
      id = R.id.layout_tabular;
      LinearLayout layoutTabular = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabular == null) {
        break missingId;
      }

      id = R.id.tv_index;
      CustomTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_lmtd;
      CustomTextView tvLmtd = ViewBindings.findChildViewById(rootView, id);
      if (tvLmtd == null) {
        break missingId;
      }

      id = R.id.tv_mtd;
      CustomTextView tvMtd = ViewBindings.findChildViewById(rootView, id);
      if (tvMtd == null) {
        break missingId;
      }

      id = R.id.tv_today;
      CustomTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root's own view is taken by
      // casting; a root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-id error.
      LinearLayout visikpiheader = (LinearLayout) rootView;

      // The root is passed twice, once as the private root and once as visikpiheader, so both
      // fields refer to one view.
      return new PromoterLayoutCeoAccdashboardBinding((LinearLayout) rootView, layoutTabular,
          tvIndex, tvLmtd, tvMtd, tvToday, visikpiheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
