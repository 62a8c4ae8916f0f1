/*
 * Wraps the promoter_activity_common_cp_activity layout, whose ConstraintLayout root is also
 * exposed as fragmentContainer. inflate builds the tree, and bind only checks and casts the root,
 * since there are no child views to find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivityCommonCpActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private PromoterActivityCommonCpActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityCommonCpActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityCommonCpActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_activity_common_cp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityCommonCpActivityBinding bind(@NonNull View rootView) {
    // Apart from a bad cast, this null check is the only way bind can fail; with no child lookups
    // there is no missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainer and getRoot() refer to the same view, so anything added to the container
    // becomes a child of the root.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    return new PromoterActivityCommonCpActivityBinding((ConstraintLayout) rootView,
        fragmentContainer);
  }
}
