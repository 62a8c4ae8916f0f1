/*
 * Binds a hierarchy-item layout whose root LinearLayout holds a clickable RelativeLayout and three
 * text views. inflate builds the view from promoter_layout_heirachy_item and passes it to bind.
 * bind looks up the four children in a fixed order and then either builds the binding or throws,
 * naming the first view it could not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutHeirachyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child. So cv and getRoot() always return the same view.
   */
  @NonNull
  public final LinearLayout cv;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final CustomTextView txtCheck;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final CustomTextView txtName;

  private PromoterLayoutHeirachyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cv, @NonNull RelativeLayout rlClick, @NonNull CustomTextView txtCheck,
      @NonNull TextView txtDot, @NonNull CustomTextView txtName) {
    this.rootView = rootView;
    this.cv = cv;
    this.rlClick = rlClick;
    this.txtCheck = txtCheck;
    this.txtDot = txtDot;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutHeirachyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutHeirachyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    // The one-argument inflate passes a null parent and false, so it returns the view detached.
    View root = inflater.inflate(R.layout.promoter_layout_heirachy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutHeirachyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout cv = (LinearLayout) rootView;

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.txt_check;
      CustomTextView txtCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new PromoterLayoutHeirachyItemBinding((LinearLayout) rootView, cv, rlClick, txtCheck,
          txtDot, txtName);
    }
    // This point is reached only through break, and id then holds the last id tried. For example,
    // if rl_click and txt_check are found but txt_dot is not, the message names txt_dot, and
    // txt_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
