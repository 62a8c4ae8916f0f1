/*
 * Holds typed references to the customer engagement layout's RelativeLayout root and its nine
 * named child views, so callers don't have to look them up repeatedly. Either inflate overload
 * loads the layout and passes the root to bind. bind looks up every child by resource ID in a
 * fixed order and builds the instance only when all of them are found. The first missing child
 * stops the lookup and raises a NullPointerException naming that ID, so a returned binding never
 * holds a null view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PromoterFragmentCustomerEngagementMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCENext;

  @NonNull
  public final TextInputEditText custName;

  @NonNull
  public final TextInputEditText emaiId;

  @NonNull
  public final LinearLayout layoutMSISDN;

  @NonNull
  public final TextInputEditText msisdnId;

  @NonNull
  public final RecyclerView rvBannerMain;

  @NonNull
  public final TextInputLayout txtInputLayoutCustomerName;

  @NonNull
  public final TextInputLayout txtInputLayoutEmail;

  @NonNull
  public final TextInputLayout txtInputLayoutMsisdn;

  private PromoterFragmentCustomerEngagementMainBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCENext, @NonNull TextInputEditText custName,
      @NonNull TextInputEditText emaiId, @NonNull LinearLayout layoutMSISDN,
      @NonNull TextInputEditText msisdnId, @NonNull RecyclerView rvBannerMain,
      @NonNull TextInputLayout txtInputLayoutCustomerName,
      @NonNull TextInputLayout txtInputLayoutEmail, @NonNull TextInputLayout txtInputLayoutMsisdn) {
    this.rootView = rootView;
    this.btnCENext = btnCENext;
    this.custName = custName;
    this.emaiId = emaiId;
    this.layoutMSISDN = layoutMSISDN;
    this.msisdnId = msisdnId;
    this.rvBannerMain = rvBannerMain;
    this.txtInputLayoutCustomerName = txtInputLayoutCustomerName;
    this.txtInputLayoutEmail = txtInputLayoutEmail;
    this.txtInputLayoutMsisdn = txtInputLayoutMsisdn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentCustomerEngagementMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentCustomerEngagementMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching and adds the view below instead, because
    // attaching through the inflater would return the parent rather than the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.promoter_fragment_customer_engagement_main, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentCustomerEngagementMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the failing ID. For
    // example, if btnCENext exists but custName does not, id is R.id.custName when the block
    // exits.
    missingId: {
      id = R.id.btnCENext;
      // findChildViewById searches the tree below rootView and yields null when no view carries
      // the ID.
      Button btnCENext = ViewBindings.findChildViewById(rootView, id);
      if (btnCENext == null) {
        break missingId;
      }

      id = R.id.custName;
      TextInputEditText custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.emaiId;
      TextInputEditText emaiId = ViewBindings.findChildViewById(rootView, id);
      if (emaiId == null) {
        break missingId;
      }

      id = R.id.layoutMSISDN;
      LinearLayout layoutMSISDN = ViewBindings.findChildViewById(rootView, id);
      if (layoutMSISDN == null) {
        break missingId;
      }

      id = R.id.msisdnId;
      TextInputEditText msisdnId = ViewBindings.findChildViewById(rootView, id);
      if (msisdnId == null) {
        break missingId;
      }

      id = R.id.rvBannerMain;
      RecyclerView rvBannerMain = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerMain == null) {
        break missingId;
      }

      id = R.id.txtInputLayoutCustomerName;
      TextInputLayout txtInputLayoutCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayoutCustomerName == null) {
        break missingId;
      }

      id = R.id.txtInputLayoutEmail;
      TextInputLayout txtInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.txtInputLayoutMsisdn;
      TextInputLayout txtInputLayoutMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayoutMsisdn == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new PromoterFragmentCustomerEngagementMainBinding((RelativeLayout) rootView,
          btnCENext, custName, emaiId, layoutMSISDN, msisdnId, rvBannerMain,
          txtInputLayoutCustomerName, txtInputLayoutEmail, txtInputLayoutMsisdn);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
