/*
 * Binds the chat-head layout, a RelativeLayout root holding one ImageView, to typed references.
 * inflate inflates the layout unattached, optionally adds it to a parent, and calls bind. bind
 * finds chathead_img by id and casts the root, and throws with the id's resource name if the image
 * is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterChatheadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatheadImg;

  /**
   * Same object as rootView; bind casts the root view into it rather than looking it up.
   */
  @NonNull
  public final RelativeLayout chatheadRelativelayout;

  private PromoterChatheadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chatheadImg,
      @NonNull RelativeLayout chatheadRelativelayout) {
    this.rootView = rootView;
    this.chatheadImg = chatheadImg;
    this.chatheadRelativelayout = chatheadRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterChatheadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterChatheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_chathead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterChatheadBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.chathead_img;
      ImageView chatheadImg = ViewBindings.findChildViewById(rootView, id);
      if (chatheadImg == null) {
        break missingId;
      }

      // The cast follows the image lookup, so a missing chathead_img is reported even when the
      // root is not a RelativeLayout.
      RelativeLayout chatheadRelativelayout = (RelativeLayout) rootView;

      return new PromoterChatheadBinding((RelativeLayout) rootView, chatheadImg,
          chatheadRelativelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
