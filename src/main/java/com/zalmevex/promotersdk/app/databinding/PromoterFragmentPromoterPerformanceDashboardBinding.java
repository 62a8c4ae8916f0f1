/*
 * Binds the promoter performance dashboard layout to typed views. inflate loads
 * R.layout.promoter_fragment_promoter_performance_dashboard and passes its root to bind. bind
 * looks up six required children by id, including a RelativeLayout walkin_mtd found under the
 * RelativeLayout root, and builds the binding through the private constructor. Instances come only
 * from bind, so every public field is final and non-null. A missing child ends binding with a
 * NullPointerException naming the first missing id.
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

public final class PromoterFragmentPromoterPerformanceDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvLabel;

  @NonNull
  public final CustomTextView tvLmtd;

  @NonNull
  public final CustomTextView tvMtd;

  @NonNull
  public final RelativeLayout walkinMtd;

  /**
   * Only bind calls this, and only after all six lookups have returned non-null views.
   */
  private PromoterFragmentPromoterPerformanceDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull PromoterRecyclerView recyclerView,
      @NonNull CustomTextView tvLabel, @NonNull CustomTextView tvLmtd, @NonNull CustomTextView tvMtd,
      @NonNull RelativeLayout walkinMtd) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.tvLabel = tvLabel;
    this.tvLmtd = tvLmtd;
    this.tvMtd = tvMtd;
    this.walkinMtd = walkinMtd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentPromoterPerformanceDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentPromoterPerformanceDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is this layout's root even when a parent is
    // passed. The parent then only provides layout params; attachment happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_fragment_promoter_performance_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentPromoterPerformanceDashboardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order main_layout, recycler_view, tv_label, tv_lmtd, tv_mtd, walkin_mtd.
    // The first null breaks out with id naming that view, and later lookups are not tried.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      CustomTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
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

      id = R.id.walkin_mtd;
      RelativeLayout walkinMtd = ViewBindings.findChildViewById(rootView, id);
      if (walkinMtd == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type fails with
      // ClassCastException.
      return new PromoterFragmentPromoterPerformanceDashboardBinding((RelativeLayout) rootView,
          mainLayout, recyclerView, tvLabel, tvLmtd, tvMtd, walkinMtd);
    }
    // Reached only through a break, so id always holds the resource id of the lookup that returned
    // null, and the message shows its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
