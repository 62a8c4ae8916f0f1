/*
 * Binds the promoter hierarchy layout, which exposes no child views: inflate loads
 * R.layout.promoter_fragment_promoter_heirarchy and optionally attaches it to a parent, and bind
 * wraps the root, cast to LinearLayout, as the binding's only content.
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

public final class PromoterFragmentPromoterHeirarchyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PromoterFragmentPromoterHeirarchyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentPromoterHeirarchyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentPromoterHeirarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_promoter_heirarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentPromoterHeirarchyBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only guard, and its message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new PromoterFragmentPromoterHeirarchyBinding((LinearLayout) rootView);
  }
}
