/*
 * Wraps the offer row layout, whose root is a CardView, and holds typed references to its check
 * box and value text. Both inflate methods end in bind, which looks up each required child once
 * and throws if one is missing, so a binding that is returned never holds a null view.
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

public final class PromoterOffersRowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chkOffer;

  @NonNull
  public final TextView tvOfferValue;

  private PromoterOffersRowItemBinding(@NonNull CardView rootView, @NonNull CheckBox chkOffer,
      @NonNull TextView tvOfferValue) {
    this.rootView = rootView;
    this.chkOffer = chkOffer;
    this.tvOfferValue = tvOfferValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterOffersRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterOffersRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater take layout params from it
    // without adding the view. The add happens below, and it throws NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.promoter_offers_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterOffersRowItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.chk_offer;
      CheckBox chkOffer = ViewBindings.findChildViewById(rootView, id);
      if (chkOffer == null) {
        break missingId;
      }

      id = R.id.tv_offer_value;
      TextView tvOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferValue == null) {
        break missingId;
      }

      return new PromoterOffersRowItemBinding((CardView) rootView, chkOffer, tvOfferValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
