/*
 * Binds the promoter_fragment_salesdashbord_ceo layout: a coordinator root holding breadcrumb and
 * main recycler views, month, year and current-user text views, several relative layouts, and two
 * header views wrapped in their own binding classes. inflate builds the tree and delegates to
 * bind, which resolves the children in a fixed order and stops at the first one missing. The
 * nested header bindings are created during that same pass, so the returned object exposes both
 * direct views and the headers' bindings.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentSalesdashbordCeoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout breadcrumLayout;

  @NonNull
  public final RelativeLayout btnLevelView;

  /**
   * This is the binding built from the view found under R.id.header, not the view itself; that
   * view's own children are reached through this object.
   */
  @NonNull
  public final PromoterLayoutCeoAccdashboardBinding header;

  @NonNull
  public final PromoterLayoutCeoSaledashboardBinding headerLayout;

  /**
   * Filled from the view whose id is R.id.layout.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final PromoterRecyclerView recyclerViewBreadCrum;

  @NonNull
  public final CustomTextView txtCurrentUser;

  @NonNull
  public final CustomTextView txtMonth;

  @NonNull
  public final CustomTextView txtYear;

  @NonNull
  public final RelativeLayout viewData;

  private PromoterFragmentSalesdashbordCeoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout breadcrumLayout, @NonNull RelativeLayout btnLevelView,
      @NonNull PromoterLayoutCeoAccdashboardBinding header,
      @NonNull PromoterLayoutCeoSaledashboardBinding headerLayout, @NonNull RelativeLayout layout_2,
      @NonNull PromoterRecyclerView recyclerView,
      @NonNull PromoterRecyclerView recyclerViewBreadCrum,
      @NonNull CustomTextView txtCurrentUser, @NonNull CustomTextView txtMonth,
      @NonNull CustomTextView txtYear, @NonNull RelativeLayout viewData) {
    this.rootView = rootView;
    this.breadcrumLayout = breadcrumLayout;
    this.btnLevelView = btnLevelView;
    this.header = header;
    this.headerLayout = headerLayout;
    this.layout_2 = layout_2;
    this.recyclerView = recyclerView;
    this.recyclerViewBreadCrum = recyclerViewBreadCrum;
    this.txtCurrentUser = txtCurrentUser;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
    this.viewData = viewData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentSalesdashbordCeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentSalesdashbordCeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root even when a
    // parent is given; the parent then only provides layout params.
    View root = inflater.inflate(R.layout.promoter_fragment_salesdashbord_ceo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentSalesdashbordCeoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A failed lookup breaks out with id still set to that view's id; views later in the sequence
    // are never searched, so only the first missing one is reported.
    missingId: {
      id = R.id.breadcrum_layout;
      LinearLayout breadcrumLayout = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumLayout == null) {
        break missingId;
      }

      id = R.id.btn_levelView;
      RelativeLayout btnLevelView = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelView == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is handed to a nested binding class rather than
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding resolves the header's own children, so this class keeps only the
      // wrapper object for them.
      PromoterLayoutCeoAccdashboardBinding binding_header = PromoterLayoutCeoAccdashboardBinding.bind(header);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Same pattern as the header: the view found under R.id.header_layout becomes a
      // PromoterLayoutCeoSaledashboardBinding.
      PromoterLayoutCeoSaledashboardBinding binding_headerLayout = PromoterLayoutCeoSaledashboardBinding.bind(headerLayout);

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      id = R.id.txt_current_user;
      CustomTextView txtCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentUser == null) {
        break missingId;
      }

      id = R.id.txt_month;
      CustomTextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_year;
      CustomTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.view_data;
      RelativeLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // CoordinatorLayout.
      return new PromoterFragmentSalesdashbordCeoBinding((CoordinatorLayout) rootView,
          breadcrumLayout, btnLevelView, binding_header, binding_headerLayout, layout2,
          recyclerView, recyclerViewBreadCrum, txtCurrentUser, txtMonth, txtYear, viewData);
    }
    // Turns the stored numeric id into a resource name for the exception message; a missing
    // txt_month, for example, reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
