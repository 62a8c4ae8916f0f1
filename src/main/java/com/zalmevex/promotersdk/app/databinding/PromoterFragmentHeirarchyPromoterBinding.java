/*
 * Binds the single required view of the promoter_fragment_heirarchy_promoter layout, a
 * LinearLayout, under a CoordinatorLayout root. The inflate overloads create the hierarchy and
 * pass it to bind, which checks the one id and builds the instance.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentHeirarchyPromoterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  private PromoterFragmentHeirarchyPromoterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentHeirarchyPromoterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentHeirarchyPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so this returns the layout root and parent, if any, only
    // supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.promoter_fragment_heirarchy_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentHeirarchyPromoterBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block; the null check throws directly, naming
    // main_layout.
    int id = R.id.main_layout;
    LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
    if (mainLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a CoordinatorLayout.
    return new PromoterFragmentHeirarchyPromoterBinding((CoordinatorLayout) rootView, mainLayout);
  }
}
