/*
 * Connects the promoter_fragment_dashboard_list layout to typed fields. Its LinearLayout root
 * contains four CustomButtons, four section LinearLayouts, a tab container, a Material TabLayout
 * and a ViewPager. inflate builds the tree and hands its root to bind. bind fetches each child by
 * id in declaration order and either returns an instance holding all eleven or throws naming the
 * first one missing. Every field points into the single tree passed to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.google.android.material.tabs.TabLayout;

public final class PromoterFragmentDashboardListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot(), and typed LinearLayout because
   * bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons and the four section layouts below are each required; removing any of their
   * ids from the layout makes bind throw.
   */
  @NonNull
  public final CustomButton btnAccountVisitDashboard;

  @NonNull
  public final CustomButton btnRecoDashboard;

  @NonNull
  public final CustomButton btnSalesDashboard;

  @NonNull
  public final CustomButton btnWalkinDashboard;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutReco;

  @NonNull
  public final LinearLayout layoutSales;

  @NonNull
  public final LinearLayout layoutWalkin;

  @NonNull
  public final LinearLayout linearLayoutTabs;

  /**
   * A view of another class under this id makes the assignment in bind fail with
   * ClassCastException, because the generic lookup result is cast to TabLayout there.
   */
  @NonNull
  public final TabLayout tabLandingScreen;

  @NonNull
  public final ViewPager viewpagerLandingScreen;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PromoterFragmentDashboardListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnAccountVisitDashboard, @NonNull CustomButton btnRecoDashboard,
      @NonNull CustomButton btnSalesDashboard, @NonNull CustomButton btnWalkinDashboard,
      @NonNull LinearLayout layoutAccount, @NonNull LinearLayout layoutReco,
      @NonNull LinearLayout layoutSales, @NonNull LinearLayout layoutWalkin,
      @NonNull LinearLayout linearLayoutTabs, @NonNull TabLayout tabLandingScreen,
      @NonNull ViewPager viewpagerLandingScreen) {
    this.rootView = rootView;
    this.btnAccountVisitDashboard = btnAccountVisitDashboard;
    this.btnRecoDashboard = btnRecoDashboard;
    this.btnSalesDashboard = btnSalesDashboard;
    this.btnWalkinDashboard = btnWalkinDashboard;
    this.layoutAccount = layoutAccount;
    this.layoutReco = layoutReco;
    this.layoutSales = layoutSales;
    this.layoutWalkin = layoutWalkin;
    this.linearLayoutTabs = linearLayoutTabs;
    this.tabLandingScreen = tabLandingScreen;
    this.viewpagerLandingScreen = viewpagerLandingScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root are not turned into LayoutParams, and the
   * view is left unattached.
   */
  @NonNull
  public static PromoterFragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's root, not parent;
   * attaching is done separately, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PromoterFragmentDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentDashboardListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    // Lookups stop at the first absent view. For example, if tabLandingScreen is missing but all
    // before it exist, the nine earlier lookups succeed, id holds R.id.tabLandingScreen at the
    // break, and viewpagerLandingScreen is never checked.
    missingId: {
      id = R.id.btnAccountVisitDashboard;
      CustomButton btnAccountVisitDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountVisitDashboard == null) {
        break missingId;
      }

      id = R.id.btnRecoDashboard;
      CustomButton btnRecoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoDashboard == null) {
        break missingId;
      }

      id = R.id.btnSalesDashboard;
      CustomButton btnSalesDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnSalesDashboard == null) {
        break missingId;
      }

      id = R.id.btnWalkinDashboard;
      CustomButton btnWalkinDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnWalkinDashboard == null) {
        break missingId;
      }

      id = R.id.layoutAccount;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layoutReco;
      LinearLayout layoutReco = ViewBindings.findChildViewById(rootView, id);
      if (layoutReco == null) {
        break missingId;
      }

      id = R.id.layoutSales;
      LinearLayout layoutSales = ViewBindings.findChildViewById(rootView, id);
      if (layoutSales == null) {
        break missingId;
      }

      id = R.id.layoutWalkin;
      LinearLayout layoutWalkin = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalkin == null) {
        break missingId;
      }

      id = R.id.linearLayoutTabs;
      LinearLayout linearLayoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTabs == null) {
        break missingId;
      }

      id = R.id.tabLandingScreen;
      TabLayout tabLandingScreen = ViewBindings.findChildViewById(rootView, id);
      if (tabLandingScreen == null) {
        break missingId;
      }

      id = R.id.viewpagerLandingScreen;
      ViewPager viewpagerLandingScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLandingScreen == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root must be a LinearLayout or the
      // cast throws.
      return new PromoterFragmentDashboardListBinding((LinearLayout) rootView,
          btnAccountVisitDashboard, btnRecoDashboard, btnSalesDashboard, btnWalkinDashboard,
          layoutAccount, layoutReco, layoutSales, layoutWalkin, linearLayoutTabs, tabLandingScreen,
          viewpagerLandingScreen);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
