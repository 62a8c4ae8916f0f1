/*
 * Wraps promoter_fragment_notifications with a binding that holds only its LinearLayout root and
 * no child views, so bind has nothing to look up. inflate still routes through bind, like the
 * other bindings.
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

public final class PromoterFragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PromoterFragmentNotificationsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts.
    View root = inflater.inflate(R.layout.promoter_fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentNotificationsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only guard before the cast; a root of
    // another type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PromoterFragmentNotificationsBinding((LinearLayout) rootView);
  }
}
