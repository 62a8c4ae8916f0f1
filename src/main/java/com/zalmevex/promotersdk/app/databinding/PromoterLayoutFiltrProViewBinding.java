/*
 * Binds the card item layout promoter_layout_filtr_pro_view, which holds a CheckBox, a
 * RelativeLayout and three CustomTextView labels. inflate builds the tree and calls bind, which
 * looks up each required child and either returns the binding or throws naming the first missing
 * id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutFiltrProViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * This is the same object as the private root, because bind takes it by casting rootView instead
   * of looking it up.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvPromoterName;

  @NonNull
  public final CustomTextView userType;

  private PromoterLayoutFiltrProViewBinding(@NonNull CardView rootView, @NonNull CheckBox checkBox,
      @NonNull CardView cv, @NonNull RelativeLayout rl, @NonNull CustomTextView tvAddress,
      @NonNull CustomTextView tvPromoterName, @NonNull CustomTextView userType) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cv = cv;
    this.rl = rl;
    this.tvAddress = tvAddress;
    this.tvPromoterName = tvPromoterName;
    this.userType = userType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutFiltrProViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutFiltrProViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root's layout params from parent without attaching it. The add below
    // happens only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_filtr_pro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutFiltrProViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return with id set to the failed lookup. If check_box is missing, the
    // error names check_box and no other child is searched.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cv id sits on the root card, and findChildViewById searches only below rootView, so
      // this view is taken by casting. A root that is not a CardView throws ClassCastException
      // here, before rl and the labels are checked.
      CardView cv = (CardView) rootView;

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_address;
      CustomTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_promoter_name;
      CustomTextView tvPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterName == null) {
        break missingId;
      }

      id = R.id.userType;
      CustomTextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      return new PromoterLayoutFiltrProViewBinding((CardView) rootView, checkBox, cv, rl,
          tvAddress, tvPromoterName, userType);
    }
    // getResourceName turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
