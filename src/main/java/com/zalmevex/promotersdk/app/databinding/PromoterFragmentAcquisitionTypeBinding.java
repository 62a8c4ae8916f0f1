/*
 * Binds the acquisition-type layout, rooted at a CoordinatorLayout, and exposes its five child
 * views as fields: a CustomButton, the toolbar and its title, a main RelativeLayout and a
 * PromoterRecyclerView. inflate builds the tree and passes it to bind. bind resolves the five
 * views by id in a fixed order and either constructs the binding or throws, naming the first
 * missing view. The private constructor means every instance comes from a successful bind.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentAcquisitionTypeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton btnEndJourney;

  @NonNull
  public final TextView cjToolbarTitle;

  @NonNull
  public final Toolbar customerJourneyToolbar;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final PromoterRecyclerView rvAcquisitionType;

  /**
   * Stores views that bind has already checked; bind is the only caller.
   */
  private PromoterFragmentAcquisitionTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton btnEndJourney, @NonNull TextView cjToolbarTitle,
      @NonNull Toolbar customerJourneyToolbar, @NonNull RelativeLayout mainLayout,
      @NonNull PromoterRecyclerView rvAcquisitionType) {
    this.rootView = rootView;
    this.btnEndJourney = btnEndJourney;
    this.cjToolbarTitle = cjToolbarTitle;
    this.customerJourneyToolbar = customerJourneyToolbar;
    this.mainLayout = mainLayout;
    this.rvAcquisitionType = rvAcquisitionType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAcquisitionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAcquisitionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's root, which bind must
    // receive; attaching, if asked for, is done just below.
    View root = inflater.inflate(R.layout.promoter_fragment_acquisition_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAcquisitionTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With btn_end_journey present but cj_toolbar_title missing, the block breaks after the second
    // lookup and the exception names cj_toolbar_title, even if later views are also absent.
    missingId: {
      id = R.id.btn_end_journey;
      CustomButton btnEndJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnEndJourney == null) {
        break missingId;
      }

      id = R.id.cj_toolbar_title;
      TextView cjToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (cjToolbarTitle == null) {
        break missingId;
      }

      id = R.id.customer_journey_toolbar;
      Toolbar customerJourneyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customerJourneyToolbar == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_acquisition_type;
      PromoterRecyclerView rvAcquisitionType = ViewBindings.findChildViewById(rootView, id);
      if (rvAcquisitionType == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's CoordinatorLayout root, otherwise it throws
      // a ClassCastException.
      return new PromoterFragmentAcquisitionTypeBinding((CoordinatorLayout) rootView, btnEndJourney,
          cjToolbarTitle, customerJourneyToolbar, mainLayout, rvAcquisitionType);
    }
    // Only reached via break, so id holds the first unresolved view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
