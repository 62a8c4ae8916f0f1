/*
 * Wraps a list row built from one icon and two text views in typed fields, all hanging from a
 * LinearLayout root. Both inflate overloads inflate the layout and hand it to bind, and callers
 * with an already inflated view call bind directly. bind looks the children up by id in a fixed
 * order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterItemDgRanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final CustomTextView tvDgLabel;

  @NonNull
  public final CustomTextView tvDgValue;

  private PromoterItemDgRanksBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull CustomTextView tvDgLabel, @NonNull CustomTextView tvDgValue) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDgLabel = tvDgLabel;
    this.tvDgValue = tvDgValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemDgRanksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemDgRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so
    // there is one code path whether or not attaching was asked for; parent is still passed so the
    // root's layout params are built for that container.
    View root = inflater.inflate(R.layout.promoter_item_dg_ranks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemDgRanksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // The labelled block is left either by the return at its end or by a break, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_dg_label;
      CustomTextView tvDgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDgLabel == null) {
        break missingId;
      }

      id = R.id.tv_dg_value;
      CustomTextView tvDgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDgValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes bind
      // fail with a ClassCastException instead.
      return new PromoterItemDgRanksBinding((LinearLayout) rootView, imgIcon, tvDgLabel, tvDgValue);
    }
    // By now id holds the first lookup that failed: with img_icon present but tv_dg_label absent,
    // the message carries the tv_dg_label resource name and tv_dg_value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
