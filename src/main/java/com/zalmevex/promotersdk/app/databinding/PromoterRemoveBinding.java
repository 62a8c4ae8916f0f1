/*
 * Inflates or binds the remove layout, exposing its image view and the root relative layout on
 * final fields. Both inflate paths end in bind, which needs one child lookup and takes the second
 * field straight from the root.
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

public final class PromoterRemoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final RelativeLayout removeRelativelayout;

  private PromoterRemoveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView removeImg,
      @NonNull RelativeLayout removeRelativelayout) {
    this.rootView = rootView;
    this.removeImg = removeImg;
    this.removeRelativelayout = removeRelativelayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterRemoveBinding bind(@NonNull View rootView) {
    // When a required child is missing, id still holds its resource id for the error message.
    int id;
    // Only remove_img is searched for, so it is the single lookup that can reach the throw below.
    missingId: {
      id = R.id.remove_img;
      ImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      // removeRelativelayout is the same object as rootView, cast rather than looked up, so
      // getRoot() and this field refer to one view. A root that is not a RelativeLayout fails here
      // with ClassCastException.
      RelativeLayout removeRelativelayout = (RelativeLayout) rootView;

      return new PromoterRemoveBinding((RelativeLayout) rootView, removeImg,
          removeRelativelayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
