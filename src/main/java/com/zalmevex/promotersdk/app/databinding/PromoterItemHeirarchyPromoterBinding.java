/*
 * Binds a promoter hierarchy row whose LinearLayout root holds a profile image area, a call area
 * and several text views. Both inflate overloads inflate the layout and pass it to bind, which may
 * also be called directly. bind resolves nine children by id in a fixed order, stops at the first
 * one absent and reports it by resource name in a NullPointerException. One further field,
 * layoutheader, is not looked up at all: it is the root itself. It therefore always refers to the
 * same object that getRoot returns.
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
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterItemHeirarchyPromoterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final LinearLayout layoutCall;

  /**
   * Holds the same LinearLayout as rootView, so changes made through either field affect the one
   * root view.
   */
  @NonNull
  public final LinearLayout layoutheader;

  @NonNull
  public final CustomTextView txtCallIcon;

  @NonNull
  public final CustomTextView txtContact;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final CustomTextView txtName;

  @NonNull
  public final CustomTextView txtRoleName;

  @NonNull
  public final CustomTextView txtUserIcon;

  private PromoterItemHeirarchyPromoterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView imageProfile,
      @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutheader,
      @NonNull CustomTextView txtCallIcon, @NonNull CustomTextView txtContact,
      @NonNull TextView txtLevel, @NonNull CustomTextView txtName,
      @NonNull CustomTextView txtRoleName, @NonNull CustomTextView txtUserIcon) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageProfile = imageProfile;
    this.layoutCall = layoutCall;
    this.layoutheader = layoutheader;
    this.txtCallIcon = txtCallIcon;
    this.txtContact = txtContact;
    this.txtLevel = txtLevel;
    this.txtName = txtName;
    this.txtRoleName = txtRoleName;
    this.txtUserIcon = txtUserIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemHeirarchyPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemHeirarchyPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; parent only shapes its layout params
    // unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.promoter_item_heirarchy_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemHeirarchyPromoterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Each lookup sets id first, so that a break leaves id pointing at the view that failed.
    missingId: {
      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      // No lookup takes place here, so this step can never cause a missing-view failure; it only
      // requires the root to be a LinearLayout, otherwise it throws a ClassCastException.
      LinearLayout layoutheader = (LinearLayout) rootView;

      id = R.id.txt_call_icon;
      CustomTextView txtCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtCallIcon == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      CustomTextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      // Unlike its neighbours, txt_level is bound as a plain TextView. That makes the binding work
      // whether the layout declares it as a TextView or as any subclass of one.
      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_role_name;
      CustomTextView txtRoleName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoleName == null) {
        break missingId;
      }

      id = R.id.txt_user_icon;
      CustomTextView txtUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtUserIcon == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layoutheader, which is why both fields hold
      // the same object.
      return new PromoterItemHeirarchyPromoterBinding((LinearLayout) rootView, imageLayout,
          imageProfile, layoutCall, layoutheader, txtCallIcon, txtContact, txtLevel, txtName,
          txtRoleName, txtUserIcon);
    }
    // The message names only the first missing id in lookup order: if txt_name and txt_user_icon
    // are both absent, only txt_name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
