/*
 * Holds typed references to the views of the offer row layout: a card root with a check box and
 * two text views. Both inflate methods end in bind, which finds each child by id and is the only
 * path that builds an instance, so a binding either has every view or is never created.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterExistingCustomerRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkOffer;

  @NonNull
  public final TextView tvOfferHeader;

  @NonNull
  public final TextView tvOfferValue;

  private PromoterExistingCustomerRowItemBinding(@NonNull CardView rootView,
      @NonNull CheckBox chkOffer, @NonNull TextView tvOfferHeader, @NonNull TextView tvOfferValue) {
    this.rootView = rootView;
    this.chkOffer = chkOffer;
    this.tvOfferHeader = tvOfferHeader;
    this.tvOfferValue = tvOfferValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterExistingCustomerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterExistingCustomerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only lets the root take layout parameters from it; attaching is left
    // to the check below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.promoter_existing_customer_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterExistingCustomerRowItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // Ids are checked in a fixed order; with chk_offer and tv_offer_header present but
    // tv_offer_value absent, id still holds tv_offer_value when the block exits.
    missingId: {
      id = R.id.chk_offer;
      CheckBox chkOffer = ViewBindings.findChildViewById(rootView, id);
      if (chkOffer == null) {
        break missingId;
      }

      id = R.id.tv_offer_header;
      TextView tvOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferHeader == null) {
        break missingId;
      }

      id = R.id.tv_offer_value;
      TextView tvOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferValue == null) {
        break missingId;
      }

      // The cast assumes the root view is a CardView and fails with a ClassCastException
      // otherwise, which happens only after all three children were found.
      return new PromoterExistingCustomerRowItemBinding((CardView) rootView, chkOffer,
          tvOfferHeader, tvOfferValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
