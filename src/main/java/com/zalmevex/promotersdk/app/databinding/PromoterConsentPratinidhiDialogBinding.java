/*
 * Gives typed access to the views of the promoter_consent_pratinidhi_dialog layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind searches the root's children for
 * ten ids in a fixed order and builds the binding only when every one is found. At the first miss
 * it throws a NullPointerException naming that id. All fields are final and set once in the
 * private constructor, so bind is the only way to get an instance.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class PromoterConsentPratinidhiDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout, so
   * a layout whose root is another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final RelativeLayout linearContainer;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button postive;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final CustomTextView termsAndCondition;

  @NonNull
  public final MaterialCheckBox termsCheck;

  @NonNull
  public final CustomTextView title;

  private PromoterConsentPratinidhiDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull CustomTextView header,
      @NonNull RelativeLayout linearContainer, @NonNull Button negative, @NonNull Button postive,
      @NonNull TextView subHeader, @NonNull TextView subTitle,
      @NonNull CustomTextView termsAndCondition, @NonNull MaterialCheckBox termsCheck,
      @NonNull CustomTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.header = header;
    this.linearContainer = linearContainer;
    this.negative = negative;
    this.postive = postive;
    this.subHeader = subHeader;
    this.subTitle = subTitle;
    this.termsAndCondition = termsAndCondition;
    this.termsCheck = termsCheck;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterConsentPratinidhiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes are ignored and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterConsentPratinidhiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent then only supplies layout params,
    // and the inflater returns the layout's own root rather than the parent. The addView below
    // does the attaching, and bind still receives the right view.
    View root = inflater.inflate(R.layout.promoter_consent_pratinidhi_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterConsentPratinidhiDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; the end of the
    // block is never reached, because its last statement returns. For example, if close is found
    // but header is not, id still holds R.id.header at the break. The message then names header,
    // and the remaining eight ids are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      RelativeLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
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

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      CustomTextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.termsCheck;
      MaterialCheckBox termsCheck = ViewBindings.findChildViewById(rootView, id);
      if (termsCheck == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast needs a LinearLayout root.
      return new PromoterConsentPratinidhiDialogBinding((LinearLayout) rootView, close, header,
          linearContainer, negative, postive, subHeader, subTitle, termsAndCondition, termsCheck,
          title);
    }
    // getResourceName converts the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
