/*
 * Binds the promoter_custom_tab layout, a LinearLayout root holding two text labels. bind is the
 * single path from an inflated view to a binding. It uses the root itself as customTab, then
 * resolves tabText and tabText1, throwing with the name of the first label absent. Both inflate
 * overloads funnel into bind, so every binding has passed the same checks.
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

public final class PromoterCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * customTab and the private rootView are the same object.
   */
  @NonNull
  public final LinearLayout customTab;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tabText1;

  private PromoterCustomTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customTab,
      @NonNull TextView tabText, @NonNull TextView tabText1) {
    this.rootView = rootView;
    this.customTab = customTab;
    this.tabText = tabText;
    this.tabText1 = tabText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tab view is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout itself, even when attaching is
    // requested.
    View root = inflater.inflate(R.layout.promoter_custom_tab, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterCustomTabBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // The root is taken as customTab directly, with no lookup or null check. findChildViewById
      // searches only descendants and would never return the root.
      LinearLayout customTab = (LinearLayout) rootView;

      // tabText is checked before tabText1, so if both are missing the message names tabText.
      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tabText1;
      TextView tabText1 = ViewBindings.findChildViewById(rootView, id);
      if (tabText1 == null) {
        break missingId;
      }

      // A non-LinearLayout root fails the casts with ClassCastException rather than the
      // missing-view error.
      return new PromoterCustomTabBinding((LinearLayout) rootView, customTab, tabText, tabText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
