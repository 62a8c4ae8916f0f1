/*
 * Binds promoter_activity_tab, holding its ViewPager, a TabLayout from the Material components
 * library, and the toolbar field toolbarr. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, then delegate to bind. bind requires all three children and
 * throws a NullPointerException naming the first absent id. Instances only come from bind, so
 * every field is non-null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.tabs.TabLayout;

public final class PromoterActivityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarr;

  private PromoterActivityTabBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbarr) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbarr = toolbarr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done just below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is pager, tabLayout, toolbarr. Each assignment to id comes first, so a missing
    // tabLayout leaves id at R.id.tabLayout when control breaks out.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarr;
      Toolbar toolbarr = ViewBindings.findChildViewById(rootView, id);
      if (toolbarr == null) {
        break missingId;
      }

      // Built only after every child is found. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PromoterActivityTabBinding((LinearLayout) rootView, pager, tabLayout, toolbarr);
    }
    // Names the failed id by its resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
