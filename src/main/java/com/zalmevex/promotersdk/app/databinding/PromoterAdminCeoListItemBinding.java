/*
 * Binds the promoter_admin_ceo_list_item layout: a CardView root with a delete area, a delete view
 * and two CustomTextView fields. bind looks up four descendants by id and reuses the root itself
 * as the cv field, so getRoot() and cv return the same object. Any missing descendant makes bind
 * throw rather than return a partial binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterAdminCeoListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns it from the root by cast.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout deleteLayout;

  @NonNull
  public final TextView imgDelete;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvUniqueIds;

  private PromoterAdminCeoListItemBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull RelativeLayout deleteLayout, @NonNull TextView imgDelete,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvUniqueIds) {
    this.rootView = rootView;
    this.cv = cv;
    this.deleteLayout = deleteLayout;
    this.imgDelete = imgDelete;
    this.tvName = tvName;
    this.tvUniqueIds = tvUniqueIds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAdminCeoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAdminCeoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. The view is attached below only if
    // attachToParent is true, which then requires that parent to be non-null.
    View root = inflater.inflate(R.layout.promoter_admin_ceo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAdminCeoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast rather than by lookup because ViewBindings.findChildViewById
      // only searches below rootView and would never return the root. A root that is not a
      // CardView throws ClassCastException here.
      CardView cv = (CardView) rootView;

      id = R.id.delete_layout;
      RelativeLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.img_delete;
      // imgDelete is typed as a TextView, so the view with id img_delete must be a TextView or a
      // subclass for this assignment to succeed.
      TextView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unique_ids;
      CustomTextView tvUniqueIds = ViewBindings.findChildViewById(rootView, id);
      if (tvUniqueIds == null) {
        break missingId;
      }

      return new PromoterAdminCeoListItemBinding((CardView) rootView, cv, deleteLayout, imgDelete,
          tvName, tvUniqueIds);
    }
    // Reached only through a break, with id holding the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
