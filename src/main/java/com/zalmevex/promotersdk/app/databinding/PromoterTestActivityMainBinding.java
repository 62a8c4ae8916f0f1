/*
 * Wraps the drawer screen's view tree in typed fields. inflate builds the tree without attaching
 * it and passes it to bind. bind looks up each required child by id, binds the two included
 * layouts through their own bind methods and returns everything together. If any required view is
 * absent, bind throws a NullPointerException naming that resource id, so a binding is never partly
 * filled.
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

import com.google.android.material.navigation.NavigationView;
import com.zalmevex.promotersdk.app.R;

/**
 * Binds R.layout.promoter_test_activity_main: the drawer screen of DGNavigation and
 * DGLeadsNavigation, its app bar and the drawer content inside the navigation view.
 */
public final class PromoterTestActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final PromoterTestAppBarMainBinding appBarMain;

  @NonNull
  public final PromoterTestDrawerContentBinding drawerContent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private PromoterTestActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull PromoterTestAppBarMainBinding appBarMain,
      @NonNull PromoterTestDrawerContentBinding drawerContent, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterTestActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root's layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterTestActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand, so root is
    // the layout's own root and never the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.promoter_test_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterTestActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it checks the view. A break from this labelled block therefore
    // leaves id as the first view not found, and the error message names it. For example, if
    // app_bar_main exists but ll_left does not, id is R.id.ll_left at the break.
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      PromoterTestAppBarMainBinding binding_appBarMain = PromoterTestAppBarMainBinding.bind(appBarMain);

      // The include keeps its root id, ll_left, which the drawer listeners read.
      id = R.id.ll_left;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      PromoterTestDrawerContentBinding binding_drawerContent = PromoterTestDrawerContentBinding.bind(drawerContent);

      // The cast throws ClassCastException if bind is given a view that is not a DrawerLayout.
      // drawerLayout and the root are the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new PromoterTestActivityMainBinding((DrawerLayout) rootView, binding_appBarMain,
          binding_drawerContent, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
