/*
 * Binds promoter_activity_splash, exposing its root LinearLayout twice, as rootView and as
 * parentView, and one TextView named txt. Either inflate overload builds the tree and hands it to
 * bind, which resolves txt or throws a NullPointerException naming the id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView; bind takes both from its argument.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView txt;

  private PromoterActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivitySplashBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when txt is present.
    LinearLayout parentView = (LinearLayout) rootView;

    int id;
    // Only one required child, so the labeled block either builds the binding or falls through
    // with id still set to R.id.txt.
    missingId: {
      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new PromoterActivitySplashBinding((LinearLayout) rootView, parentView, txt);
    }
    // Resolves the missing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
