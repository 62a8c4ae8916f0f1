/*
 * Wraps the promoter_admin_ceo_list layout, exposing only its CoordinatorLayout root and no child
 * views, so bind does no id lookups.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;

public final class PromoterAdminCeoListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private PromoterAdminCeoListBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAdminCeoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAdminCeoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attaching, if asked for, is done by the next lines and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_admin_ceo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAdminCeoListBinding bind(@NonNull View rootView) {
    // Only the root is involved, so this null test and the cast below are bind's only failure
    // paths.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CoordinatorLayout.
    return new PromoterAdminCeoListBinding((CoordinatorLayout) rootView);
  }
}
