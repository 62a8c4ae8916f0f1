/*
 * Binds a tabbed-pager layout: a LinearLayout root containing a TabLayout, a ViewPager and an
 * error TextView. The inflate methods build the tree from the layout resource and pass its root to
 * bind. bind resolves the three children by ID in order and returns a binding exposing them as
 * public final fields. Any child that cannot be found makes bind throw rather than return a
 * partial binding.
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
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.tabs.TabLayout;

public final class PromoterLayoutTabsWithPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView tvErrorLabel;

  @NonNull
  public final ViewPager viewpager;

  private PromoterLayoutTabsWithPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout slidingTabs, @NonNull TextView tvErrorLabel,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.tvErrorLabel = tvErrorLabel;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutTabsWithPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutTabsWithPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does so only when requested, and
    // it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.promoter_layout_tabs_with_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutTabsWithPagerBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to report the missing ID.
    int id;
    // Lookups run in the order sliding_tabs, tv_error_label, viewpager, and the exception names
    // the first one absent. For example, it names tv_error_label when the tabs exist but both
    // later views do not.
    missingId: {
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tv_error_label;
      TextView tvErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLabel == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new PromoterLayoutTabsWithPagerBinding((LinearLayout) rootView, slidingTabs,
          tvErrorLabel, viewpager);
    }
    // getResourceName returns the full resource name, made up of package, type and entry, so the
    // message identifies exactly which view ID was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
