/*
 * Binds the promoter_handset_item layout, a RelativeLayout root with a thumbnail ImageView and
 * five text views, to final fields. inflate creates the tree, optionally attaches it, and passes
 * the root to bind. bind resolves the six children by id in a fixed order and either returns a
 * complete binding or throws naming the first absent id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterHandsetItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is the RelativeLayout that bind received, cast
   * to its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView color;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView offer;

  @NonNull
  public final CustomTextView phoneName;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView thumbnail;

  private PromoterHandsetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView color, @NonNull TextView discountPrice, @NonNull TextView offer,
      @NonNull CustomTextView phoneName, @NonNull TextView price, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.color = color;
    this.discountPrice = discountPrice;
    this.offer = offer;
    this.phoneName = phoneName;
    this.price = price;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterHandsetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterHandsetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout parameters without attaching. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_handset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterHandsetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before searching, so a break reports the first gap in the order
    // color, discountPrice, offer, phoneName, price, thumbnail. For example, a layout lacking
    // offer and thumbnail reports offer.
    missingId: {
      id = R.id.color;
      // The generic result is cast by this assignment. A view with this id but of an unrelated
      // class throws ClassCastException instead of taking the break.
      CustomTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.phoneName;
      CustomTextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast last, so it is checked for being a RelativeLayout only after all six
      // children are found.
      return new PromoterHandsetItemBinding((RelativeLayout) rootView, color, discountPrice, offer,
          phoneName, price, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
