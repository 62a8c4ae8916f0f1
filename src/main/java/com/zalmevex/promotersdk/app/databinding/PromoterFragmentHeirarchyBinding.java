/*
 * Binds the views of the promoter_fragment_heirarchy layout, whose root is a CoordinatorLayout, to
 * typed fields: four RelativeLayouts, one LinearLayout, two PromoterRecyclerViews, a TextView and
 * a CustomTextView. The inflate overloads build the hierarchy and then call bind, and bind can
 * also be called directly on an existing root. Every one of the nine ids must resolve, or bind
 * throws and no instance is made.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentHeirarchyBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns that type; bind enforces it with a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnLevelView;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * The two PromoterRecyclerView fields are separate views with distinct ids, recycler_view and
   * recycler_view_bread_crum.
   */
  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final PromoterRecyclerView recyclerViewBreadCrum;

  @NonNull
  public final RelativeLayout rlDashboard;

  @NonNull
  public final RelativeLayout rlLoadMore;

  @NonNull
  public final LinearLayout roleLayout;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final CustomTextView txtRoleName;

  /**
   * Private; reached only from bind once all nine views are non-null.
   */
  private PromoterFragmentHeirarchyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnLevelView, @NonNull RelativeLayout mainLayout,
      @NonNull PromoterRecyclerView recyclerView,
      @NonNull PromoterRecyclerView recyclerViewBreadCrum, @NonNull RelativeLayout rlDashboard,
      @NonNull RelativeLayout rlLoadMore, @NonNull LinearLayout roleLayout,
      @NonNull TextView txtDot, @NonNull CustomTextView txtRoleName) {
    this.rootView = rootView;
    this.btnLevelView = btnLevelView;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewBreadCrum = recyclerViewBreadCrum;
    this.rlDashboard = rlDashboard;
    this.rlLoadMore = rlLoadMore;
    this.roleLayout = roleLayout;
    this.txtDot = txtDot;
    this.txtRoleName = txtRoleName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentHeirarchyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentHeirarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.promoter_fragment_heirarchy, parent, false);
    // With a null parent, a true attachToParent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentHeirarchyBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If main_layout is absent,
    // btn_levelView was already found, id is R.id.main_layout, and the remaining seven ids are
    // skipped.
    missingId: {
      id = R.id.btn_levelView;
      RelativeLayout btnLevelView = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_bread_crum;
      PromoterRecyclerView recyclerViewBreadCrum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBreadCrum == null) {
        break missingId;
      }

      id = R.id.rl_dashboard;
      RelativeLayout rlDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rlDashboard == null) {
        break missingId;
      }

      id = R.id.rl_load_more;
      RelativeLayout rlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadMore == null) {
        break missingId;
      }

      id = R.id.role_layout;
      LinearLayout roleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleLayout == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txt_role_name;
      CustomTextView txtRoleName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoleName == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise this cast throws ClassCastException.
      return new PromoterFragmentHeirarchyBinding((CoordinatorLayout) rootView, btnLevelView,
          mainLayout, recyclerView, recyclerViewBreadCrum, rlDashboard, rlLoadMore, roleLayout,
          txtDot, txtRoleName);
    }
    // Reached only through a break; the resource name of the failing id makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
