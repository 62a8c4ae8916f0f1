/*
 * Wraps the promoter_fragment_whitelist_number layout, whose root must be a ScrollView, and
 * exposes eleven descendant views, among them two Buttons and a LinearLayout container. Callers
 * get an instance from either inflate overload, or from bind on a tree they already have. bind
 * checks each child in a fixed order and only then calls the private constructor, so every public
 * field of a returned object is non-null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentWhitelistNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button deleteButton;

  /**
   * Typed as CustomTextView, like etStoreAddress, so the view under this ID in the layout must be
   * of that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView etMobileNoToBeWhitelisted;

  @NonNull
  public final CustomTextView etStoreAddress;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CustomTextView tvLapuNumber;

  @NonNull
  public final CustomTextView tvMobileNoToBeWhitelisted;

  @NonNull
  public final CustomTextView tvStoreAddress;

  @NonNull
  public final CustomTextView tvStoreLapuNum;

  @NonNull
  public final CustomTextView tvTag;

  @NonNull
  public final CustomTextView tvViewWhitelistedNum;

  private PromoterFragmentWhitelistNumberBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull Button deleteButton,
      @NonNull CustomTextView etMobileNoToBeWhitelisted, @NonNull CustomTextView etStoreAddress,
      @NonNull Button submitButton, @NonNull CustomTextView tvLapuNumber,
      @NonNull CustomTextView tvMobileNoToBeWhitelisted, @NonNull CustomTextView tvStoreAddress,
      @NonNull CustomTextView tvStoreLapuNum, @NonNull CustomTextView tvTag,
      @NonNull CustomTextView tvViewWhitelistedNum) {
    this.rootView = rootView;
    this.container = container;
    this.deleteButton = deleteButton;
    this.etMobileNoToBeWhitelisted = etMobileNoToBeWhitelisted;
    this.etStoreAddress = etStoreAddress;
    this.submitButton = submitButton;
    this.tvLapuNumber = tvLapuNumber;
    this.tvMobileNoToBeWhitelisted = tvMobileNoToBeWhitelisted;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreLapuNum = tvStoreLapuNum;
    this.tvTag = tvTag;
    this.tvViewWhitelistedNum = tvViewWhitelistedNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentWhitelistNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the ScrollView root detached and without layout parameters from a
    // container, so add getRoot() to a hierarchy after this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentWhitelistNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, because an inflate that attaches returns parent
    // instead of the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.promoter_fragment_whitelist_number, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentWhitelistNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves this block early with id set to the failing ID, so the single throw
    // after the block serves all eleven checks.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: with both delete_button and tv_tag missing, the search ends here and the message
      // names delete_button, because tv_tag is never looked up.
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.et_mobile_no_to_be_whitelisted;
      CustomTextView etMobileNoToBeWhitelisted = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNoToBeWhitelisted == null) {
        break missingId;
      }

      id = R.id.et_store_address;
      CustomTextView etStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (etStoreAddress == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_lapu_number;
      CustomTextView tvLapuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLapuNumber == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no_to_be_whitelisted;
      CustomTextView tvMobileNoToBeWhitelisted = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoToBeWhitelisted == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      CustomTextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_lapu_num;
      CustomTextView tvStoreLapuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLapuNum == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CustomTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_view_whitelisted_num;
      CustomTextView tvViewWhitelistedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvViewWhitelistedNum == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eleven children were found, so a layout whose root
      // is another class fails here with ClassCastException.
      return new PromoterFragmentWhitelistNumberBinding((ScrollView) rootView, container,
          deleteButton, etMobileNoToBeWhitelisted, etStoreAddress, submitButton, tvLapuNumber,
          tvMobileNoToBeWhitelisted, tvStoreAddress, tvStoreLapuNum, tvTag, tvViewWhitelistedNum);
    }
    // getResourceName gives the full package:type/entry form of the ID for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
