/*
 * Binds the layout of the thanks-offer screen, rooted at a RelativeLayout, to typed fields for its
 * header, offer text, an inner LinearLayout, a nested RelativeLayout and an image. inflate builds
 * the view tree and passes its root to bind, which looks up five children by ID in order and
 * throws naming the first one missing. The container field is taken from the root itself rather
 * than looked up.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivityAirtelThanksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView denominationOfferText;

  @NonNull
  public final TextView header;

  /**
   * Refers to a LinearLayout inside the layout with ID parent, not to the ViewGroup passed to
   * inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RelativeLayout v1;

  @NonNull
  public final ImageView v2;

  private PromoterActivityAirtelThanksBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView denominationOfferText,
      @NonNull TextView header, @NonNull LinearLayout parent, @NonNull RelativeLayout v1,
      @NonNull ImageView v2) {
    this.rootView = rootView;
    this.container = container;
    this.denominationOfferText = denominationOfferText;
    this.header = header;
    this.parent = parent;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityAirtelThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityAirtelThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout root, not parent, is returned and
    // reaches bind.
    View root = inflater.inflate(R.layout.promoter_activity_airtel_thanks, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityAirtelThanksBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // container is the root view itself, taken by cast instead of a lookup, so it needs no null
      // check and can never be the reported missing ID; container and getRoot() return the same
      // object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.denomination_offer_text;
      TextView denominationOfferText = ViewBindings.findChildViewById(rootView, id);
      if (denominationOfferText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.v1;
      RelativeLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      ImageView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both the private root and container hold that one
      // view.
      return new PromoterActivityAirtelThanksBinding((RelativeLayout) rootView, container,
          denominationOfferText, header, parent, v1, v2);
    }
    // Reached only by a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
