/*
 * Holds typed references to the eight child views of one item layout whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order and calls the private constructor only when all of them are found. If any lookup fails,
 * bind throws instead of returning a partial binding, so every public field of a built instance is
 * non-null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

/**
 * View binding class for layout file R.layout.promoter_layout_item_aquisition_type
 */
public final class PromoterLayoutItemAquisitionTypeBinding  implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout descParent;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final LinearLayout offerList;

  @NonNull
  public final CustomTextView tvBlink;

  @NonNull
  public final CustomTextView tvIcon;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNameDesc;

  @NonNull
  public final CustomTextView tvRightTick;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private PromoterLayoutItemAquisitionTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout descParent, @NonNull RelativeLayout detailContainer,
      @NonNull LinearLayout offerList, @NonNull CustomTextView tvBlink,
      @NonNull CustomTextView tvIcon, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvNameDesc, @NonNull CustomTextView tvRightTick) {
    this.rootView = rootView;
    this.descParent = descParent;
    this.detailContainer = detailContainer;
    this.offerList = offerList;
    this.tvBlink = tvBlink;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvRightTick = tvRightTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutItemAquisitionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutItemAquisitionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. Attachment is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_item_aquisition_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutItemAquisitionTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A null lookup breaks out of this labeled block to the throw after it, and the return inside
    // runs only when all eight views exist. When several views are missing, the first id in this
    // order is the one reported.
    missingId: {
      id = R.id.desc_parent;
      LinearLayout descParent = ViewBindings.findChildViewById(rootView, id);
      if (descParent == null) {
        break missingId;
      }

      id = R.id.detail_container;
      RelativeLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.offerList;
      LinearLayout offerList = ViewBindings.findChildViewById(rootView, id);
      if (offerList == null) {
        break missingId;
      }

      id = R.id.tv_blink;
      CustomTextView tvBlink = ViewBindings.findChildViewById(rootView, id);
      if (tvBlink == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      CustomTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_desc;
      CustomTextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_tick;
      CustomTextView tvRightTick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new PromoterLayoutItemAquisitionTypeBinding((RelativeLayout) rootView, descParent,
          detailContainer, offerList, tvBlink, tvIcon, tvName, tvNameDesc, tvRightTick);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
