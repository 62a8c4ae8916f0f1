/*
 * Holds typed references to the views of the whitelisting screen layout, whose root is a
 * CoordinatorLayout, so callers reach its spinners, buttons and mobile-number field without
 * repeated lookups. Either inflate method builds the view tree from the layout and hands its root
 * to bind; bind can also be called directly on a tree already inflated from that layout. bind
 * resolves every required child by ID and either builds the binding with the root and all sixteen
 * child references or throws naming the first ID it could not find. The private constructor only
 * stores what bind found, so every field is non-null once an instance exists.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterActivityAesWhitelistingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; this is the view a caller attaches, for example with
   * setContentView, since the child fields all live inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final Button btnAddAccount;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnViewAccounts;

  @NonNull
  public final CustomTextView cpname;

  @NonNull
  public final CustomEditText etMobileNoToBeWhitelisted;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout saveAccount;

  @NonNull
  public final Spinner spinnerAccount;

  @NonNull
  public final Spinner spinnerChannelPartner;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final TextView tvAccountCount;

  @NonNull
  public final TextView tvLocationCount;

  @NonNull
  public final CustomTextView tvTag;

  @NonNull
  public final CustomTextView txtCpName;

  private PromoterActivityAesWhitelistingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addView, @NonNull Button btnAddAccount, @NonNull Button btnSubmit,
      @NonNull Button btnViewAccounts, @NonNull CustomTextView cpname,
      @NonNull CustomEditText etMobileNoToBeWhitelisted, @NonNull LinearLayout layoutSubmit,
      @NonNull View line, @NonNull RelativeLayout saveAccount, @NonNull Spinner spinnerAccount,
      @NonNull Spinner spinnerChannelPartner, @NonNull Spinner spinnerLocation,
      @NonNull TextView tvAccountCount, @NonNull TextView tvLocationCount,
      @NonNull CustomTextView tvTag, @NonNull CustomTextView txtCpName) {
    this.rootView = rootView;
    this.addView = addView;
    this.btnAddAccount = btnAddAccount;
    this.btnSubmit = btnSubmit;
    this.btnViewAccounts = btnViewAccounts;
    this.cpname = cpname;
    this.etMobileNoToBeWhitelisted = etMobileNoToBeWhitelisted;
    this.layoutSubmit = layoutSubmit;
    this.line = line;
    this.saveAccount = saveAccount;
    this.spinnerAccount = spinnerAccount;
    this.spinnerChannelPartner = spinnerChannelPartner;
    this.spinnerLocation = spinnerLocation;
    this.tvAccountCount = tvAccountCount;
    this.tvLocationCount = tvLocationCount;
    this.tvTag = tvTag;
    this.txtCpName = txtCpName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityAesWhitelistingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityAesWhitelistingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent while
    // leaving attachment to the explicit addView below; inflating with true would return parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.promoter_activity_aes_whitelisting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityAesWhitelistingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Lookups run in declaration order and stop at the first null, so a layout lacking both
    // add_view and btn_submit reports only add_view; reaching the return at the end means all
    // sixteen children were found.
    missingId: {
      id = R.id.add_view;
      // findChildViewById searches the views beneath rootView, and its generic result is cast to
      // the declared local type, so an ID on a view of another class fails here with
      // ClassCastException rather than the missing-view error.
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.btn_add_account;
      Button btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_view_accounts;
      Button btnViewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAccounts == null) {
        break missingId;
      }

      id = R.id.cpname;
      CustomTextView cpname = ViewBindings.findChildViewById(rootView, id);
      if (cpname == null) {
        break missingId;
      }

      id = R.id.et_mobile_no_to_be_whitelisted;
      CustomEditText etMobileNoToBeWhitelisted = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNoToBeWhitelisted == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.save_account;
      RelativeLayout saveAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveAccount == null) {
        break missingId;
      }

      id = R.id.spinner_account;
      Spinner spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.spinner_channel_partner;
      Spinner spinnerChannelPartner = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChannelPartner == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.tv_account_count;
      TextView tvAccountCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCount == null) {
        break missingId;
      }

      id = R.id.tv_location_count;
      TextView tvLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CustomTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.txt_cpName;
      CustomTextView txtCpName = ViewBindings.findChildViewById(rootView, id);
      if (txtCpName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new PromoterActivityAesWhitelistingBinding((CoordinatorLayout) rootView, addView,
          btnAddAccount, btnSubmit, btnViewAccounts, cpname, etMobileNoToBeWhitelisted,
          layoutSubmit, line, saveAccount, spinnerAccount, spinnerChannelPartner, spinnerLocation,
          tvAccountCount, tvLocationCount, tvTag, txtCpName);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/btn_submit,
    // so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either all views are found or this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
