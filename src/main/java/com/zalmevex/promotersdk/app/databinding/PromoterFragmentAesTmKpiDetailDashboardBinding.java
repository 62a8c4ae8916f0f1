/*
 * Binds the KPI detail dashboard layout, a LinearLayout root holding a title bar, a filter area
 * and a list, to typed references. inflate builds the tree from the layout resource and passes the
 * root to bind. bind finds five children and reuses the root itself as parentLayout. It returns an
 * immutable holder only if every child exists, and otherwise throws naming the first absent ID.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentAesTmKpiDetailDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PromoterRecyclerView aesTmKpiDetailRecyclerView;

  /**
   * Bound as a TextView, so the matching view in the layout must be a TextView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivAesTmKpiDetailFilter;

  /**
   * Refers to the root itself rather than to a descendant, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RelativeLayout rlAesTmKpiDetailFilter;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final CustomTextView tvAesTmKpiDetailTitle;

  private PromoterFragmentAesTmKpiDetailDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull PromoterRecyclerView aesTmKpiDetailRecyclerView,
      @NonNull TextView ivAesTmKpiDetailFilter, @NonNull LinearLayout parentLayout,
      @NonNull RelativeLayout rlAesTmKpiDetailFilter, @NonNull RelativeLayout titleLayout,
      @NonNull CustomTextView tvAesTmKpiDetailTitle) {
    this.rootView = rootView;
    this.aesTmKpiDetailRecyclerView = aesTmKpiDetailRecyclerView;
    this.ivAesTmKpiDetailFilter = ivAesTmKpiDetailFilter;
    this.parentLayout = parentLayout;
    this.rlAesTmKpiDetailFilter = rlAesTmKpiDetailFilter;
    this.titleLayout = titleLayout;
    this.tvAesTmKpiDetailTitle = tvAesTmKpiDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAesTmKpiDetailDashboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAesTmKpiDetailDashboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. When attachToParent is true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.promoter_fragment_aes_tm_kpi_detail_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAesTmKpiDetailDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.aes_tm_kpi_detail_recycler_view;
      PromoterRecyclerView aesTmKpiDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aesTmKpiDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_aes_tm_kpi_detail_filter;
      TextView ivAesTmKpiDetailFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivAesTmKpiDetailFilter == null) {
        break missingId;
      }

      // No lookup is needed, so this step can never break out. Because the cast sits after two
      // lookups, a non-LinearLayout root with the list view absent reports the missing ID instead
      // of a ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.rl_aes_tm_kpi_detail_filter;
      RelativeLayout rlAesTmKpiDetailFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlAesTmKpiDetailFilter == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_aes_tm_kpi_detail_title;
      CustomTextView tvAesTmKpiDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAesTmKpiDetailTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as the parentLayout cast above.
      return new PromoterFragmentAesTmKpiDetailDashboardBinding((LinearLayout) rootView,
          aesTmKpiDetailRecyclerView, ivAesTmKpiDetailFilter, parentLayout, rlAesTmKpiDetailFilter,
          titleLayout, tvAesTmKpiDetailTitle);
    }
    // For example, if title_layout is missing, id holds it here and tv_aes_tm_kpi_detail_title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
