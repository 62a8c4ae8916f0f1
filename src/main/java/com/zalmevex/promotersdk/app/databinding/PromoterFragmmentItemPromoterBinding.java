/*
 * Wraps the promoter_fragmment_item_promoter layout, a LinearLayout root holding a CardView and
 * four CustomTextViews, and exposes them as typed fields. The inflate overloads build the tree and
 * hand its root to bind. bind checks the five IDs in order and builds the object only when all of
 * them exist.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmmentItemPromoterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView userType;

  private PromoterFragmmentItemPromoterBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull CustomTextView tvAddress, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvName, @NonNull CustomTextView userType) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.userType = userType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmmentItemPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the root detached, with no parent to resolve its layout_ attributes. The
    // three-argument form, given a parent and false, supplies those parameters and leaves
    // attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmmentItemPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragmment_item_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmmentItemPromoterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if cv and tv_name are both missing, the error names cv, since cv is checked first
      // and the block is left at once.
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      CustomTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userType;
      CustomTextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all five
      // lookups have succeeded.
      return new PromoterFragmmentItemPromoterBinding((LinearLayout) rootView, cv, tvAddress,
          tvCount, tvName, userType);
    }
    // id still holds the ID that failed, and getResourceName gives its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
