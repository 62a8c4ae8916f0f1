/*
 * Binds the promoter_loan_dialog_cashback layout, whose LinearLayout root holds a header text, a
 * message text, a container, two buttons named negative and postive, and a promotional image.
 * Callers inflate it, or pass an existing root to bind. bind resolves the six children in
 * declaration order and throws on the first that is absent. Fields are final and set once in the
 * private constructor, so they keep pointing at the same views for the binding's life.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLoanDialogCashbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextView msg;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button postive;

  @NonNull
  public final ImageView promotionalImage;

  private PromoterLoanDialogCashbackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView header, @NonNull LinearLayout linearContainer,
      @NonNull CustomTextView msg, @NonNull Button negative, @NonNull Button postive,
      @NonNull ImageView promotionalImage) {
    this.rootView = rootView;
    this.header = header;
    this.linearContainer = linearContainer;
    this.msg = msg;
    this.negative = negative;
    this.postive = postive;
    this.promotionalImage = promotionalImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLoanDialogCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLoanDialogCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater compute LayoutParams from
    // parent. The view is then added only once, by the addView call below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.promoter_loan_dialog_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLoanDialogCashbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing ID. For example,
    // it is R.id.postive when header through negative were all found.
    missingId: {
      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.msg;
      CustomTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.postive;
      Button postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      id = R.id.promotionalImage;
      ImageView promotionalImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionalImage == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new PromoterLoanDialogCashbackBinding((LinearLayout) rootView, header, linearContainer,
          msg, negative, postive, promotionalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the resource name, so no
    // half-built binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
