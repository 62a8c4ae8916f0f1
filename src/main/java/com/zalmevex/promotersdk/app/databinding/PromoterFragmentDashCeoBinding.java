/*
 * Gives typed access to the CEO dashboard layout: a CoordinatorLayout root, nine directly held
 * child views and a nested header binding. inflate loads the layout without letting the inflater
 * attach it, optionally adds it to a parent itself, then calls bind. bind looks up each child by
 * resource ID in declaration order and wraps the view found under R.id.header by passing it to
 * PromoterLayoutCeoAccdashboardBinding.bind. Any missing view ends the lookup with a
 * NullPointerException carrying that view's resource name.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomAutoCompleteTextView;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentDashCeoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnLevelView;

  @NonNull
  public final CustomAutoCompleteTextView etAutoText;

  /**
   * Holds the binding for the included header view rather than the view itself. bind builds it
   * from the view it finds under R.id.header.
   */
  @NonNull
  public final PromoterLayoutCeoAccdashboardBinding header;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final LinearLayout shortForm;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final Spinner spinnerParent;

  @NonNull
  public final CustomTextView txtMonth;

  @NonNull
  public final CustomTextView txtYear;

  @NonNull
  public final RelativeLayout viewData;

  /**
   * Called only from bind once every view is found and the header binding is built.
   */
  private PromoterFragmentDashCeoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnLevelView, @NonNull CustomAutoCompleteTextView etAutoText,
      @NonNull PromoterLayoutCeoAccdashboardBinding header,
      @NonNull PromoterRecyclerView recyclerView, @NonNull LinearLayout shortForm,
      @NonNull Spinner spinnerLocation, @NonNull Spinner spinnerParent,
      @NonNull CustomTextView txtMonth, @NonNull CustomTextView txtYear,
      @NonNull RelativeLayout viewData) {
    this.rootView = rootView;
    this.btnLevelView = btnLevelView;
    this.etAutoText = etAutoText;
    this.header = header;
    this.recyclerView = recyclerView;
    this.shortForm = shortForm;
    this.spinnerLocation = spinnerLocation;
    this.spinnerParent = spinnerParent;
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
  public static PromoterFragmentDashCeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentDashCeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent; the
    // manual addView below does the attaching.
    View root = inflater.inflate(R.layout.promoter_fragment_dash_ceo, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentDashCeoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // Because id is updated before every lookup, the value left after a break identifies exactly
    // which view was absent.
    missingId: {
      id = R.id.btn_levelView;
      RelativeLayout btnLevelView = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelView == null) {
        break missingId;
      }

      id = R.id.et_auto_text;
      CustomAutoCompleteTextView etAutoText = ViewBindings.findChildViewById(rootView, id);
      if (etAutoText == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding built next.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs right after the presence check and before the remaining lookups, so
      // any exception it throws propagates out of this bind before the later views are checked.
      PromoterLayoutCeoAccdashboardBinding binding_header = PromoterLayoutCeoAccdashboardBinding.bind(header);

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.short_form;
      LinearLayout shortForm = ViewBindings.findChildViewById(rootView, id);
      if (shortForm == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.spinner_parent;
      Spinner spinnerParent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParent == null) {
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

      // The cast requires the bound view to be a CoordinatorLayout; otherwise it throws
      // ClassCastException after all lookups succeed.
      return new PromoterFragmentDashCeoBinding((CoordinatorLayout) rootView, btnLevelView,
          etAutoText, binding_header, recyclerView, shortForm, spinnerLocation, spinnerParent,
          txtMonth, txtYear, viewData);
    }
    // Converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
