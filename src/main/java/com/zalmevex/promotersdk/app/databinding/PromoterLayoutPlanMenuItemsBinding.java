/*
 * Binds a layout whose only named view, layout_plan_menu, is its own LinearLayout root, so no
 * child lookup is needed.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;

/**
 * View binding class for layout file R.layout.promoter_layout_plan_menu_items
 */
public final class PromoterLayoutPlanMenuItemsBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout layoutPlanMenu;

  private PromoterLayoutPlanMenuItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPlanMenu) {
    this.rootView = rootView;
    this.layoutPlanMenu = layoutPlanMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutPlanMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutPlanMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the root view itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_plan_menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutPlanMenuItemsBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only failure
    // checked here. The cast below throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout layoutPlanMenu = (LinearLayout) rootView;

    return new PromoterLayoutPlanMenuItemsBinding((LinearLayout) rootView, layoutPlanMenu);
  }
}
