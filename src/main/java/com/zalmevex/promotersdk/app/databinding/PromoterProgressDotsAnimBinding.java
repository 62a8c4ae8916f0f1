/*
 * Wraps the promoter_progress_dots_anim layout and exposes only its RelativeLayout root, since no
 * child view is looked up. inflate and bind follow the same steps as the other bindings, but bind
 * has no ID checks.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;

public final class PromoterProgressDotsAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PromoterProgressDotsAnimBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterProgressDotsAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterProgressDotsAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_progress_dots_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterProgressDotsAnimBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so without this check a binding with a null root could be
    // built; this explicit test rejects it instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout, or the cast throws a ClassCastException.
    return new PromoterProgressDotsAnimBinding((RelativeLayout) rootView);
  }
}
