/*
 * Binds the promoter_layout_aes_acc_edit layout, rooted at a LinearLayout, to five typed
 * descendants: a CheckBox, a TextView, a RelativeLayout and two CustomTextViews. inflate builds
 * the view tree and hands it to bind. bind searches for each child by id in a fixed order and
 * calls the private constructor only when all five are found, so the public fields are never null.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutAesAccEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView checkBoxText;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final CustomTextView tvAccounts;

  @NonNull
  public final CustomTextView tvLocation;

  private PromoterLayoutAesAccEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView checkBoxText,
      @NonNull RelativeLayout rlDelete, @NonNull CustomTextView tvAccounts,
      @NonNull CustomTextView tvLocation) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxText = checkBoxText;
    this.rlDelete = rlDelete;
    this.tvAccounts = tvAccounts;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutAesAccEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutAesAccEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this point. When attachToParent is true, the next
    // step adds the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.promoter_layout_aes_acc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutAesAccEditBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Only descendants of rootView are searched. A root that is not a ViewGroup makes this
      // lookup fail, so the error names check_box.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_text;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tv_accounts;
      CustomTextView tvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException after all five lookups have succeeded.
      return new PromoterLayoutAesAccEditBinding((LinearLayout) rootView, checkBox, checkBoxText,
          rlDelete, tvAccounts, tvLocation);
    }
    // id holds the failing lookup. With check_box and check_box_text present but rl_delete absent,
    // the message names rl_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
