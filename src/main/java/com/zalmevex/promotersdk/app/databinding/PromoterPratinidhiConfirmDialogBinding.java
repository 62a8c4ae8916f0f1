/*
 * Binds the views of the promoter_pratinidhi_confirm_dialog layout, a LinearLayout root with five
 * required children, to typed fields. Both inflate overloads end in bind, and bind can also take a
 * root that was inflated elsewhere. bind looks up each child by ID and throws a
 * NullPointerException naming the first one it cannot find, so every instance it returns holds a
 * non-null reference in each field.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterPratinidhiConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once, from a lookup in bind that has already passed its null
   * check, so callers can use it without testing for null.
   */
  @NonNull
  public final ImageView afterSendOtp;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button postive;

  @NonNull
  public final CustomTextView subTitle;

  @NonNull
  public final CustomTextView title;

  /**
   * Private, so bind is the only way to build an instance; its arguments arrive in the order bind
   * found them.
   */
  private PromoterPratinidhiConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView afterSendOtp, @NonNull TextView msg, @NonNull Button postive,
      @NonNull CustomTextView subTitle, @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.afterSendOtp = afterSendOtp;
    this.msg = msg;
    this.postive = postive;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterPratinidhiConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout_* attributes
    // on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterPratinidhiConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create matching layout params
    // without adding the view; the add happens just below when the caller asks for it.
    View root = inflater.inflate(R.layout.promoter_pratinidhi_confirm_dialog, parent, false);
    // If attachToParent is true and parent is null, the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterPratinidhiConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a break leaves this block, id still holds
    // the ID of the view that was not found.
    missingId: {
      id = R.id.afterSendOtp;
      ImageView afterSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (afterSendOtp == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.postive;
      Button postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      id = R.id.subTitle;
      CustomTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all five
      // lookups have succeeded.
      return new PromoterPratinidhiConfirmDialogBinding((LinearLayout) rootView, afterSendOtp, msg,
          postive, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
