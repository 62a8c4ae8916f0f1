/*
 * Binds the promoter recycler-list layout, whose root is a CoordinatorLayout and which exposes no
 * child views: inflate loads R.layout.promoter_fragment_recyler_list and attaches it when asked,
 * and bind wraps the root.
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

public final class PromoterFragmentRecylerListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private PromoterFragmentRecylerListBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentRecylerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentRecylerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_recyler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentRecylerListBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no children to look up; a null root fails
    // here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CoordinatorLayout fails this cast with ClassCastException.
    return new PromoterFragmentRecylerListBinding((CoordinatorLayout) rootView);
  }
}
