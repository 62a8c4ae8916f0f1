/*
 * Inflates or wraps the promoter_item_user_selection layout and exposes its CardView root, one
 * ImageView and one TextView as typed fields. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. Every instance therefore holds non-null views, and a
 * layout lacking either child fails in bind with a NullPointerException naming that id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterItemUserSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView txtUserType;

  private PromoterItemUserSelectionBinding(@NonNull CardView rootView,
      @NonNull ImageView imageIcon, @NonNull TextView txtUserType) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.txtUserType = txtUserType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemUserSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemUserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the inflater build the root's layout params
    // from the parent without adding the root. Attaching is done by the next step instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_item_user_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemUserSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.image_icon;
      // findChildViewById searches only beneath rootView. If the root is not a ViewGroup, the
      // lookup finds nothing and bind fails on this first id.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.txt_userType;
      TextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new PromoterItemUserSelectionBinding((CardView) rootView, imageIcon, txtUserType);
    }
    // id still holds the last lookup tried. If image_icon is found but txt_userType is not, the
    // message names txt_userType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
