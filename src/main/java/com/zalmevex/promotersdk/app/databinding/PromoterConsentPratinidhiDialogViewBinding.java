/*
 * Wraps the LinearLayout root of the promoter_consent_pratinidhi_dialog_view layout and binds no
 * child views, so bind only null-checks and casts the root, and getRoot is the sole accessor.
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

public final class PromoterConsentPratinidhiDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PromoterConsentPratinidhiDialogViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterConsentPratinidhiDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterConsentPratinidhiDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent supplies only layout params and the layout's root, not
    // the parent, comes back. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.promoter_consent_pratinidhi_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterConsentPratinidhiDialogViewBinding bind(@NonNull View rootView) {
    // Makes a null root fail with the message rootView before the cast is reached. A non-null root
    // that is not a LinearLayout still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PromoterConsentPratinidhiDialogViewBinding((LinearLayout) rootView);
  }
}
