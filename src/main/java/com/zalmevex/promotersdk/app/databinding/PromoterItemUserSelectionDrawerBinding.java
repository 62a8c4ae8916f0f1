/*
 * Binds the promoter_item_user_selection_drawer layout to typed fields: a RelativeLayout root
 * holding one ImageView and one TextView. inflate builds the view tree and hands it to bind, which
 * looks up both children by id before calling the private constructor. As a result the public
 * fields are never null, and a missing child stops binding with a NullPointerException that names
 * the missing id.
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

public final class PromoterItemUserSelectionDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView txtUserType;

  private PromoterItemUserSelectionDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView txtUserType) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.txtUserType = txtUserType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemUserSelectionDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemUserSelectionDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_item_user_selection_drawer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this calls addView on null, so callers must
      // supply a parent in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemUserSelectionDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.image_icon;
      // The lookups run in a fixed order, and the first one that fails decides which id the
      // exception reports.
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.txt_userType;
      TextView txtUserType = ViewBindings.findChildViewById(rootView, id);
      if (txtUserType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout, even after
      // both children were found.
      return new PromoterItemUserSelectionDrawerBinding((RelativeLayout) rootView, imageIcon,
          txtUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
