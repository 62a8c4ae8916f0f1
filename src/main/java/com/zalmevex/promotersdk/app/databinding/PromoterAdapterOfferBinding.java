/*
 * Binds promoter_adapter_offer, a LinearLayout holding one TextView exposed as tvOffer. Both
 * inflate overloads inflate it, attach it only when asked, then pass the root to bind. bind
 * resolves the text view or throws a NullPointerException naming its id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterAdapterOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOffer;

  /**
   * Private; bind calls it only once the text view is known to exist.
   */
  private PromoterAdapterOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOffer) {
    this.rootView = rootView;
    this.tvOffer = tvOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAdapterOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAdapterOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the following check calls addView on parent when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.promoter_adapter_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAdapterOfferBinding bind(@NonNull View rootView) {
    int id;
    // The layout id is R.id.tv_Offer, while the field is tvOffer. Renaming either side does not
    // change the other.
    missingId: {
      id = R.id.tv_Offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      // Reached only when tv_Offer exists. The cast needs a LinearLayout root, or it throws
      // ClassCastException.
      return new PromoterAdapterOfferBinding((LinearLayout) rootView, tvOffer);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
