/*
 * Binds an offer item whose root is a CardView, exposing a RelativeLayout container and three text
 * views. Both inflate overloads end in bind, which searches for each child id in order. It throws
 * NullPointerException naming the first id absent, so a returned binding has every field set.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

/**
 * View binding class for layout file R.layout.promoter_layout_item_r_offers
 */
public final class PromoterLayoutItemROffersBinding  implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the root CardView again, so cv and rootView are the same object.
   */
  @NonNull
  public final CardView cv;

  /**
   * This public field named parent is the layout's RelativeLayout child and is unrelated to the
   * parent argument of inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final CustomTextView tvOfferName;

  @NonNull
  public final CustomTextView tvRecharge;

  @NonNull
  public final CustomTextView tvValidity;

  private PromoterLayoutItemROffersBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull RelativeLayout parent, @NonNull CustomTextView tvOfferName,
      @NonNull CustomTextView tvRecharge, @NonNull CustomTextView tvValidity) {
    this.rootView = rootView;
    this.cv = cv;
    this.parent = parent;
    this.tvOfferName = tvOfferName;
    this.tvRecharge = tvRecharge;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutItemROffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutItemROffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that the inflated root, not the parent, is what
    // gets bound. A null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.promoter_layout_item_r_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutItemROffersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is the cv view itself, so no lookup is needed. The cast throws ClassCastException
      // if the root is not a CardView, before any child is checked.
      CardView cv = (CardView) rootView;

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      CustomTextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      CustomTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      CustomTextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      return new PromoterLayoutItemROffersBinding((CardView) rootView, cv, parent, tvOfferName,
          tvRecharge, tvValidity);
    }
    // For example, if tv_recharge is missing, the break leaves id as R.id.tv_recharge and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
