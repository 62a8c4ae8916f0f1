/*
 * Exposes the promoter_layout_insurance_tm_address_details layout as one ScrollView root and
 * twelve typed children: six CustomEditText inputs, each paired with a CustomTextView that has the
 * same suffix. Both inflate overloads create the view tree and hand it to bind; bind can also be
 * called directly on a tree inflated elsewhere. bind resolves every child id in sequence and
 * builds the binding only when all twelve are present. Otherwise it throws NullPointerException
 * naming the first absent id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

@SuppressWarnings({"deprecation", "RedundantSuppression"})
public final class PromoterLayoutInsuranceTmAddressDetailsBinding implements ViewBinding {
  // Kept private and reached only through getRoot, typed as ScrollView because bind casts the
  // incoming root to that class.
  @NonNull
  private final ScrollView rootView;

  // All view fields are public, final and non-null once construction succeeds; they point into the
  // same tree as rootView.
  @NonNull
  public final CustomEditText etCommAddress;

  @NonNull
  public final CustomEditText etPinCode;

  @NonNull
  public final CustomEditText etState;

  @NonNull
  public final CustomEditText etTmEmailId;

  @NonNull
  public final CustomEditText etTmMobNum;

  @NonNull
  public final CustomEditText etTmName;

  @NonNull
  public final CustomTextView tvCommAddress;

  @NonNull
  public final CustomTextView tvPinCode;

  @NonNull
  public final CustomTextView tvState;

  @NonNull
  public final CustomTextView tvTmEmailId;

  @NonNull
  public final CustomTextView tvTmMobNum;

  @NonNull
  public final CustomTextView tvTmName;

  // Callable only from bind, after every lookup has returned non-null.
  private PromoterLayoutInsuranceTmAddressDetailsBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditText etCommAddress, @NonNull CustomEditText etPinCode,
      @NonNull CustomEditText etState, @NonNull CustomEditText etTmEmailId,
      @NonNull CustomEditText etTmMobNum, @NonNull CustomEditText etTmName,
      @NonNull CustomTextView tvCommAddress, @NonNull CustomTextView tvPinCode,
      @NonNull CustomTextView tvState, @NonNull CustomTextView tvTmEmailId,
      @NonNull CustomTextView tvTmMobNum, @NonNull CustomTextView tvTmName) {
    this.rootView = rootView;
    this.etCommAddress = etCommAddress;
    this.etPinCode = etPinCode;
    this.etState = etState;
    this.etTmEmailId = etTmEmailId;
    this.etTmMobNum = etTmMobNum;
    this.etTmName = etTmName;
    this.tvCommAddress = tvCommAddress;
    this.tvPinCode = tvPinCode;
    this.tvState = tvState;
    this.tvTmEmailId = tvTmEmailId;
    this.tvTmMobNum = tvTmMobNum;
    this.tvTmName = tvTmName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  // Delegates with a null parent and no attachment, so the caller must add getRoot() to a
  // container itself.
  @NonNull
  public static PromoterLayoutInsuranceTmAddressDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("UnusedException")
  @NonNull
  public static PromoterLayoutInsuranceTmAddressDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate hands back the layout root instead of parent;
    // a true attachToParent is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.promoter_layout_insurance_tm_address_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // Any missing id makes bind throw even though the root may already sit inside parent.
    return bind(root);
  }

  @SuppressWarnings("UnusedException")
  @NonNull
  public static PromoterLayoutInsuranceTmAddressDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it holding the id that failed first.
    int id;
    // Each null result jumps out of this labelled block to the code that builds the error message;
    // success leaves through the return at its end.
    missingId: {
      // Lookups follow this order, edit fields first and then labels. If et_comm_address and
      // tv_state are both missing, only et_comm_address is reported, because the first break ends
      // the search.
      id = R.id.et_comm_address;
      CustomEditText etCommAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCommAddress == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      CustomEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.et_state;
      CustomEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_tm_email_id;
      CustomEditText etTmEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etTmEmailId == null) {
        break missingId;
      }

      id = R.id.et_tm_mob_num;
      CustomEditText etTmMobNum = ViewBindings.findChildViewById(rootView, id);
      if (etTmMobNum == null) {
        break missingId;
      }

      id = R.id.et_tm_name;
      CustomEditText etTmName = ViewBindings.findChildViewById(rootView, id);
      if (etTmName == null) {
        break missingId;
      }

      id = R.id.tv_comm_address;
      CustomTextView tvCommAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCommAddress == null) {
        break missingId;
      }

      id = R.id.tv_pin_code;
      CustomTextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = R.id.tv_state;
      CustomTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tm_email_id;
      CustomTextView tvTmEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvTmEmailId == null) {
        break missingId;
      }

      id = R.id.tv_tm_mob_num;
      CustomTextView tvTmMobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTmMobNum == null) {
        break missingId;
      }

      id = R.id.tv_tm_name;
      CustomTextView tvTmName = ViewBindings.findChildViewById(rootView, id);
      if (tvTmName == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ScrollView, even when every child
      // was found.
      return new PromoterLayoutInsuranceTmAddressDetailsBinding((ScrollView) rootView, etCommAddress,
          etPinCode, etState, etTmEmailId, etTmMobNum, etTmName, tvCommAddress, tvPinCode, tvState,
          tvTmEmailId, tvTmMobNum, tvTmName);
    }
    // Turns the numeric id into its package:id/entry name for the message; an id without a
    // resource name would make this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
