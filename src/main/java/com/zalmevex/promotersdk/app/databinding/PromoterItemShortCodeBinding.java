/*
 * Binds a short code row whose LinearLayout root holds three text views, for a date, a number and
 * a type. Both inflate overloads inflate the layout and pass it to bind, which may also be called
 * directly. bind takes layoutheader straight from the root and then looks up the three text views
 * in order. It throws a NullPointerException naming the first id that is missing. layoutheader and
 * getRoot therefore always return the same object.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterItemShortCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout layoutheader;

  @NonNull
  public final CustomTextView txtDate;

  @NonNull
  public final CustomTextView txtNumber;

  @NonNull
  public final CustomTextView txtType;

  private PromoterItemShortCodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutheader, @NonNull CustomTextView txtDate,
      @NonNull CustomTextView txtNumber, @NonNull CustomTextView txtType) {
    this.rootView = rootView;
    this.layoutheader = layoutheader;
    this.txtDate = txtDate;
    this.txtNumber = txtNumber;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemShortCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is detached and has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemShortCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent is done by hand below, so the row is attached at most once and only when
    // asked.
    View root = inflater.inflate(R.layout.promoter_item_short_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemShortCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      // This step does no lookup and cannot trigger the missing-id path. It only requires the root
      // to be a LinearLayout, otherwise it throws a ClassCastException before id has been set.
      LinearLayout layoutheader = (LinearLayout) rootView;

      id = R.id.txt_date;
      CustomTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_number;
      CustomTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_type;
      CustomTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as layoutheader.
      return new PromoterItemShortCodeBinding((LinearLayout) rootView, layoutheader, txtDate,
          txtNumber, txtType);
    }
    // id here is txt_date, txt_number or txt_type, whichever failed first; layoutheader can never
    // be the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
