/*
 * Binds the second profile-page layout, whose root is a LinearLayout, to ten final fields for its
 * edit and text views. The inflate methods build the tree and pass its root to bind. bind looks
 * each id up in field-name order and either returns a binding or throws, naming the first id it
 * could not find. The root itself is held only as rootView and returned by getRoot.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutCreateProfilePage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText etLapuNumber;

  @NonNull
  public final CustomEditText etOutletAddress;

  @NonNull
  public final CustomTextView tvCircleSpocContact;

  @NonNull
  public final CustomTextView tvCircleSpocName;

  @NonNull
  public final CustomTextView tvLabelCircleSpoc;

  @NonNull
  public final CustomTextView tvLabelTm;

  @NonNull
  public final CustomTextView tvLapuNumber;

  @NonNull
  public final CustomTextView tvOutletAddress;

  @NonNull
  public final CustomTextView tvTmContact;

  @NonNull
  public final CustomTextView tvTmName;

  /**
   * Only bind calls this, and only after all ten lookups have found a view; the arguments are
   * stored unchecked.
   */
  private PromoterLayoutCreateProfilePage2Binding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText etLapuNumber, @NonNull CustomEditText etOutletAddress,
      @NonNull CustomTextView tvCircleSpocContact, @NonNull CustomTextView tvCircleSpocName,
      @NonNull CustomTextView tvLabelCircleSpoc, @NonNull CustomTextView tvLabelTm,
      @NonNull CustomTextView tvLapuNumber, @NonNull CustomTextView tvOutletAddress,
      @NonNull CustomTextView tvTmContact, @NonNull CustomTextView tvTmName) {
    this.rootView = rootView;
    this.etLapuNumber = etLapuNumber;
    this.etOutletAddress = etOutletAddress;
    this.tvCircleSpocContact = tvCircleSpocContact;
    this.tvCircleSpocName = tvCircleSpocName;
    this.tvLabelCircleSpoc = tvLabelCircleSpoc;
    this.tvLabelTm = tvLabelTm;
    this.tvLapuNumber = tvLapuNumber;
    this.tvOutletAddress = tvOutletAddress;
    this.tvTmContact = tvTmContact;
    this.tvTmName = tvTmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater still uses parent for layout params
    // but always returns the layout root, which bind needs; the optional attach follows.
    View root = inflater.inflate(R.layout.promoter_layout_create_profile_page_2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block past the return, leaving id set to the missing view.
    // For example, if tv_label_tm is absent, the five lookups before it succeed, the sixth breaks,
    // and the message names tv_label_tm without searching the rest.
    missingId: {
      id = R.id.et_lapu_number;
      // Searches only below rootView, so the root view's own id is never matched here.
      CustomEditText etLapuNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLapuNumber == null) {
        break missingId;
      }

      id = R.id.et_outlet_address;
      CustomEditText etOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (etOutletAddress == null) {
        break missingId;
      }

      id = R.id.tv_circle_spoc_contact;
      CustomTextView tvCircleSpocContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleSpocContact == null) {
        break missingId;
      }

      id = R.id.tv_circle_spoc_name;
      CustomTextView tvCircleSpocName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleSpocName == null) {
        break missingId;
      }

      id = R.id.tv_label_circle_spoc;
      CustomTextView tvLabelCircleSpoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCircleSpoc == null) {
        break missingId;
      }

      id = R.id.tv_label_tm;
      CustomTextView tvLabelTm = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTm == null) {
        break missingId;
      }

      id = R.id.tv_lapu_number;
      CustomTextView tvLapuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLapuNumber == null) {
        break missingId;
      }

      id = R.id.tv_outlet_address;
      CustomTextView tvOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletAddress == null) {
        break missingId;
      }

      id = R.id.tv_tm_contact;
      CustomTextView tvTmContact = ViewBindings.findChildViewById(rootView, id);
      if (tvTmContact == null) {
        break missingId;
      }

      id = R.id.tv_tm_name;
      CustomTextView tvTmName = ViewBindings.findChildViewById(rootView, id);
      if (tvTmName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // every lookup has succeeded.
      return new PromoterLayoutCreateProfilePage2Binding((LinearLayout) rootView, etLapuNumber,
          etOutletAddress, tvCircleSpocContact, tvCircleSpocName, tvLabelCircleSpoc, tvLabelTm,
          tvLapuNumber, tvOutletAddress, tvTmContact, tvTmName);
    }
    // Converts the int id to its "package:type/entry" resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
