/*
 * Binds a one-line layout whose root LinearLayout is also exposed as cv and holds one required
 * text view. Because only one child is searched for, bind checks it directly with no labeled block
 * and throws if that view is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutBreadCrumHeirarchyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cv;

  @NonNull
  public final CustomTextView roleName;

  private PromoterLayoutBreadCrumHeirarchyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cv, @NonNull CustomTextView roleName) {
    this.rootView = rootView;
    this.cv = cv;
    this.roleName = roleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutBreadCrumHeirarchyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutBreadCrumHeirarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; attaching is done by hand so that
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.promoter_layout_bread_crum_heirarchy, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutBreadCrumHeirarchyBinding bind(@NonNull View rootView) {
    // cv is the root itself rather than a searched child, so cv and getRoot return the same view;
    // a root of another type throws a ClassCastException here.
    LinearLayout cv = (LinearLayout) rootView;

    int id = R.id.role_name;
    CustomTextView roleName = ViewBindings.findChildViewById(rootView, id);
    // A missing role_name throws at once with its resource name in the message, so no binding is
    // ever built with a null field.
    if (roleName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PromoterLayoutBreadCrumHeirarchyBinding((LinearLayout) rootView, cv, roleName);
  }
}
