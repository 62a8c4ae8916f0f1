/*
 * Binds the promoter_custom_tab_dnt layout, a LinearLayout root with one text label. Both inflate
 * overloads go through bind. bind uses the root itself as customTab and looks up tabText, throwing
 * with its resource name if it is absent.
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

public final class PromoterCustomTabDntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customTab;

  @NonNull
  public final TextView tabText;

  private PromoterCustomTabDntBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customTab, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.customTab = customTab;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterCustomTabDntBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterCustomTabDntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. The parent contributes only
    // layout params here.
    View root = inflater.inflate(R.layout.promoter_custom_tab_dnt, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterCustomTabDntBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // The root view is reused as customTab, not searched for, so this field can never be
      // missing.
      LinearLayout customTab = (LinearLayout) rootView;

      // tabText is the only lookup, so any failure message names tabText.
      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new PromoterCustomTabDntBinding((LinearLayout) rootView, customTab, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
