/*
 * Binds the pincode update layout, whose root is a LinearLayout, to an object holding three header
 * and input pairs plus a hint text and a submit button. inflate creates the tree from
 * promoter_fragment_pincode_update and passes it to bind, which looks up each of the eight IDs in
 * order and builds an instance only if all are present. The first missing ID stops the lookup and
 * is reported in a NullPointerException.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentPincodeUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastSubmitHeader;

  @NonNull
  public final EditText lastSubmitPincode;

  @NonNull
  public final TextView newHeader;

  @NonNull
  public final EditText newPincode;

  @NonNull
  public final TextView oldHeader;

  @NonNull
  public final EditText oldPincode;

  @NonNull
  public final TextView pincodeHint;

  @NonNull
  public final Button submitBtn;

  /**
   * Private; instances come only from bind, after every argument has passed a null check.
   */
  private PromoterFragmentPincodeUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lastSubmitHeader, @NonNull EditText lastSubmitPincode,
      @NonNull TextView newHeader, @NonNull EditText newPincode, @NonNull TextView oldHeader,
      @NonNull EditText oldPincode, @NonNull TextView pincodeHint, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.lastSubmitHeader = lastSubmitHeader;
    this.lastSubmitPincode = lastSubmitPincode;
    this.newHeader = newHeader;
    this.newPincode = newPincode;
    this.oldHeader = oldHeader;
    this.oldPincode = oldPincode;
    this.pincodeHint = pincodeHint;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentPincodeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no parent and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentPincodeUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false; parent only shapes the layout params, and the attach step
    // is done explicitly below.
    View root = inflater.inflate(R.layout.promoter_fragment_pincode_update, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentPincodeUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID being sought; the
    // block's return is reached only when all eight views were found.
    missingId: {
      id = R.id.lastSubmitHeader;
      TextView lastSubmitHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastSubmitHeader == null) {
        break missingId;
      }

      id = R.id.lastSubmitPincode;
      EditText lastSubmitPincode = ViewBindings.findChildViewById(rootView, id);
      if (lastSubmitPincode == null) {
        break missingId;
      }

      id = R.id.newHeader;
      TextView newHeader = ViewBindings.findChildViewById(rootView, id);
      if (newHeader == null) {
        break missingId;
      }

      id = R.id.newPincode;
      EditText newPincode = ViewBindings.findChildViewById(rootView, id);
      if (newPincode == null) {
        break missingId;
      }

      id = R.id.oldHeader;
      TextView oldHeader = ViewBindings.findChildViewById(rootView, id);
      if (oldHeader == null) {
        break missingId;
      }

      id = R.id.oldPincode;
      EditText oldPincode = ViewBindings.findChildViewById(rootView, id);
      if (oldPincode == null) {
        break missingId;
      }

      id = R.id.pincodeHint;
      TextView pincodeHint = ViewBindings.findChildViewById(rootView, id);
      if (pincodeHint == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PromoterFragmentPincodeUpdateBinding((LinearLayout) rootView, lastSubmitHeader,
          lastSubmitPincode, newHeader, newPincode, oldHeader, oldPincode, pincodeHint, submitBtn);
    }
    // For example, if submitBtn is the only view missing, all seven earlier lookups pass, id holds
    // R.id.submitBtn, and the message ends with its resource name in the form
    // package:id/submitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
