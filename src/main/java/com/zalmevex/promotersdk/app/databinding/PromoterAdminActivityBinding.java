/*
 * Turns the promoter_admin_activity layout into a typed handle: the root LinearLayout plus six
 * required descendants, held in final fields. Both inflate overloads end in bind. bind checks
 * every required id in a fixed order. It then either builds the binding with one constructor call
 * or throws, naming the first absent id. The view with id toolbar is not kept as a raw view but as
 * a PromoterLayoutToolbarBinding made from it, so its own children are reached through that nested
 * binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterAdminActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView home;

  @NonNull
  public final LinearLayout llHomePrnt;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final PromoterLayoutToolbarBinding toolbar;

  private PromoterAdminActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerToolbar, @NonNull FrameLayout contentFrame,
      @NonNull ImageView home, @NonNull LinearLayout llHomePrnt, @NonNull LinearLayout llRight,
      @NonNull PromoterLayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerToolbar = containerToolbar;
    this.contentFrame = contentFrame;
    this.home = home;
    this.llHomePrnt = llHomePrnt;
    this.llRight = llRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAdminActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and stays detached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAdminActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so bind always gets the layout's own
    // root rather than the parent. Attaching happens by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_admin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAdminActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id at the first missing view in
      // this order.
      id = R.id.container_toolbar;
      RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.ll_home_prnt;
      LinearLayout llHomePrnt = ViewBindings.findChildViewById(rootView, id);
      if (llHomePrnt == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PromoterLayoutToolbarBinding binding_toolbar = PromoterLayoutToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new PromoterAdminActivityBinding((LinearLayout) rootView, containerToolbar,
          contentFrame, home, llHomePrnt, llRight, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
