/*
 * Binds the plan menu row layout, a LinearLayout root holding a nested LinearLayout and a
 * CustomTextView. inflate creates the view and hands it to bind, which resolves both children in
 * order and builds the binding only when both exist.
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

public final class PromoterPlanMenuRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearNewPlan;

  @NonNull
  public final CustomTextView tvPlanMenu;

  private PromoterPlanMenuRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearNewPlan, @NonNull CustomTextView tvPlanMenu) {
    this.rootView = rootView;
    this.linearNewPlan = linearNewPlan;
    this.tvPlanMenu = tvPlanMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterPlanMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, and nothing
    // attaches the view, so the caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterPlanMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_plan_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterPlanMenuRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so if both children are missing only
    // linearNewPlan is reported.
    missingId: {
      id = R.id.linearNewPlan;
      LinearLayout linearNewPlan = ViewBindings.findChildViewById(rootView, id);
      if (linearNewPlan == null) {
        break missingId;
      }

      id = R.id.tvPlanMenu;
      CustomTextView tvPlanMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMenu == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new PromoterPlanMenuRowBinding((LinearLayout) rootView, linearNewPlan, tvPlanMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
