/*
 * Connects the promoter_fragment_existing_customer layout to typed fields. Its CoordinatorLayout
 * root contains a Button and a RecyclerView. inflate builds the tree and passes its root to bind.
 * bind looks up the two children in order and either returns an instance holding both or throws
 * naming the first missing id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentExistingCustomerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot() and typed to match the cast in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSavePlan;

  @NonNull
  public final RecyclerView rvExistingCustomerOffers;

  private PromoterFragmentExistingCustomerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSavePlan, @NonNull RecyclerView rvExistingCustomerOffers) {
    this.rootView = rootView;
    this.btnSavePlan = btnSavePlan;
    this.rvExistingCustomerOffers = rvExistingCustomerOffers;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams and the view
   * stays detached.
   */
  @NonNull
  public static PromoterFragmentExistingCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the returned view as the layout's root rather than parent;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PromoterFragmentExistingCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_existing_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentExistingCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    // If btnSavePlan is missing, the break runs before rvExistingCustomerOffers is looked up, so
    // only btnSavePlan is reported even when both are absent.
    missingId: {
      id = R.id.btnSavePlan;
      Button btnSavePlan = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePlan == null) {
        break missingId;
      }

      id = R.id.rvExistingCustomerOffers;
      RecyclerView rvExistingCustomerOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvExistingCustomerOffers == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new PromoterFragmentExistingCustomerBinding((CoordinatorLayout) rootView, btnSavePlan,
          rvExistingCustomerOffers);
    }
    // Converts the numeric id of the missing view into its resource name so the exception message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
