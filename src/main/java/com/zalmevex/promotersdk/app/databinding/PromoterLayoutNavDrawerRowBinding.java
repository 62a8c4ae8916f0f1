/*
 * Binds a drawer row layout with a LinearLayout root and three TextViews looked up as img,
 * img_expand_list and tv_task_name. bind resolves them in that order and throws
 * NullPointerException with the first missing id's resource name. Otherwise it builds the binding
 * through the private constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * View binding class for layout file R.layout.promoter_layout_nav_drawer_row
 */
public final class PromoterLayoutNavDrawerRowBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although its id is img. The lookup result is cast to TextView, so the layout
   * must declare a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView img;

  @NonNull
  public final TextView imgExpandList;

  @NonNull
  public final TextView tvTaskName;

  private PromoterLayoutNavDrawerRowBinding(@NonNull LinearLayout rootView, @NonNull TextView img,
      @NonNull TextView imgExpandList, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.img = img;
    this.imgExpandList = imgExpandList;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutNavDrawerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutNavDrawerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root is returned. addView below attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_nav_drawer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutNavDrawerRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A null lookup breaks to the throw after this block, with id still holding the id just
    // searched for.
    missingId: {
      id = R.id.img;
      TextView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_expand_list;
      TextView imgExpandList = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandList == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new PromoterLayoutNavDrawerRowBinding((LinearLayout) rootView, img, imgExpandList,
          tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
