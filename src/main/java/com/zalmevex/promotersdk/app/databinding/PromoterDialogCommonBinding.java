/*
 * Wraps the promoter_dialog_common layout, a LinearLayout root with a header, an inner container
 * and the msg and postive texts, in final typed fields. inflate creates the tree and passes its
 * root to bind. bind finds the four required children in order and either builds the binding or
 * throws for the first absent ID.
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

public final class PromoterDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextView msg;

  /**
   * Named postive to match R.id.postive; the field name and the resource ID must stay in step.
   */
  @NonNull
  public final CustomTextView postive;

  private PromoterDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView header, @NonNull LinearLayout linearContainer,
      @NonNull CustomTextView msg, @NonNull CustomTextView postive) {
    this.rootView = rootView;
    this.header = header;
    this.linearContainer = linearContainer;
    this.msg = msg;
    this.postive = postive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout params.
   */
  @NonNull
  public static PromoterDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent only after inflating detached; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Because id is set before each search, a break leaves it naming the missing view; if header
    // is absent, nothing after it is searched and header is reported.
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

      id = R.id.postive;
      CustomTextView postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to LinearLayout and throws ClassCastException
      // if it is any other type.
      return new PromoterDialogCommonBinding((LinearLayout) rootView, header, linearContainer, msg,
          postive);
    }
    // Looks up the resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
