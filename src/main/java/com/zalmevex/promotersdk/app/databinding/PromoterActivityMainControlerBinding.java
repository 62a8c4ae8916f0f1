/*
 * Binds the main controller layout, whose root is a DrawerLayout holding a NavigationView and two
 * included layouts. inflate inflates the layout and passes the root to bind. bind uses the root
 * itself as the drawer, looks up the navigation view and both includes by id, wraps each include
 * in its own binding class and builds the instance. A missing required view stops binding with an
 * exception naming its id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.navigation.NavigationView;

public final class PromoterActivityMainControlerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * Binding object for the included app bar layout, through which its inner views are reached.
   */
  @NonNull
  public final PromoterTestAppBarMainBinding promoterAppBarView;

  @NonNull
  public final PromoterMainControlerDrawerContentBinding promoterControlerDrawerContentView;

  private PromoterActivityMainControlerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull PromoterTestAppBarMainBinding promoterAppBarView,
      @NonNull PromoterMainControlerDrawerContentBinding promoterControlerDrawerContentView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.promoterAppBarView = promoterAppBarView;
    this.promoterControlerDrawerContentView = promoterControlerDrawerContentView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityMainControlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityMainControlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching. The addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_main_controler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityMainControlerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    missingId: {
      // The drawer is the root itself, and ViewBindings.findChildViewById searches only below the
      // root, so the drawer is taken by a cast instead of a lookup. The cast throws
      // ClassCastException if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.promoter_app_bar_view;
      View promoterAppBarView = ViewBindings.findChildViewById(rootView, id);
      if (promoterAppBarView == null) {
        break missingId;
      }
      // The include's root view is wrapped by that layout's own bind, so the field stores a
      // binding rather than a plain View.
      PromoterTestAppBarMainBinding binding_promoterAppBarView = PromoterTestAppBarMainBinding.bind(promoterAppBarView);

      id = R.id.promoter_controler_drawer_content_view;
      View promoterControlerDrawerContentView = ViewBindings.findChildViewById(rootView, id);
      if (promoterControlerDrawerContentView == null) {
        break missingId;
      }
      PromoterMainControlerDrawerContentBinding binding_promoterControlerDrawerContentView = PromoterMainControlerDrawerContentBinding.bind(promoterControlerDrawerContentView);

      // Reached only when the navigation view and both included roots were found.
      return new PromoterActivityMainControlerBinding((DrawerLayout) rootView, drawerLayout,
          navView, binding_promoterAppBarView, binding_promoterControlerDrawerContentView);
    }
    // The cast sets no id, so at this point id is one of the three looked-up ids: nav_view,
    // promoter_app_bar_view or promoter_controler_drawer_content_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
