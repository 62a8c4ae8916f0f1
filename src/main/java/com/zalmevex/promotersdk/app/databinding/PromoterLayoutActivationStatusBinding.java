/*
 * Binds the promoter_layout_activation_status layout, rooted at a LinearLayout, to nine typed
 * fields. Eight of them are CustomTextViews found by id, and layoutheader is the root view itself.
 * inflate builds the tree and passes it to bind, which checks the children in a fixed order and
 * constructs the binding only when all are present. A missing child produces a
 * NullPointerException naming the first absent id, and a root of another type produces a
 * ClassCastException.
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

public final class PromoterLayoutActivationStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as layoutheader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView labelCurrentDuration;

  @NonNull
  public final CustomTextView labelLifecycleStatus;

  @NonNull
  public final CustomTextView labelPlannedDuration;

  /**
   * Not a separate child: bind fills it with the root view, so changes made through layoutheader
   * affect the view getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutheader;

  @NonNull
  public final CustomTextView txtArrowOne;

  @NonNull
  public final CustomTextView txtArrowTwo;

  @NonNull
  public final CustomTextView valueCurrentDuration;

  @NonNull
  public final CustomTextView valueLifecycleStatus;

  @NonNull
  public final CustomTextView valuePlannedDuration;

  private PromoterLayoutActivationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView labelCurrentDuration, @NonNull CustomTextView labelLifecycleStatus,
      @NonNull CustomTextView labelPlannedDuration, @NonNull LinearLayout layoutheader,
      @NonNull CustomTextView txtArrowOne, @NonNull CustomTextView txtArrowTwo,
      @NonNull CustomTextView valueCurrentDuration, @NonNull CustomTextView valueLifecycleStatus,
      @NonNull CustomTextView valuePlannedDuration) {
    this.rootView = rootView;
    this.labelCurrentDuration = labelCurrentDuration;
    this.labelLifecycleStatus = labelLifecycleStatus;
    this.labelPlannedDuration = labelPlannedDuration;
    this.layoutheader = layoutheader;
    this.txtArrowOne = txtArrowOne;
    this.txtArrowTwo = txtArrowTwo;
    this.valueCurrentDuration = valueCurrentDuration;
    this.valueLifecycleStatus = valueLifecycleStatus;
    this.valuePlannedDuration = valuePlannedDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutActivationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutActivationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so only layout params come from parent. Adding the root
    // is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_activation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutActivationStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // If the root is not a ViewGroup, findChildViewById finds nothing and bind fails on this
      // first id.
      id = R.id.label_currentDuration;
      CustomTextView labelCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentDuration == null) {
        break missingId;
      }

      id = R.id.label_lifecycleStatus;
      CustomTextView labelLifecycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelLifecycleStatus == null) {
        break missingId;
      }

      id = R.id.label_plannedDuration;
      CustomTextView labelPlannedDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelPlannedDuration == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup. findChildViewById searches only
      // descendants and would not match the root's own id. A root that is not a LinearLayout
      // throws ClassCastException here, and only after the three label lookups have passed.
      LinearLayout layoutheader = (LinearLayout) rootView;

      id = R.id.txt_arrow_one;
      CustomTextView txtArrowOne = ViewBindings.findChildViewById(rootView, id);
      if (txtArrowOne == null) {
        break missingId;
      }

      id = R.id.txt_arrow_two;
      CustomTextView txtArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtArrowTwo == null) {
        break missingId;
      }

      id = R.id.value_currentDuration;
      CustomTextView valueCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (valueCurrentDuration == null) {
        break missingId;
      }

      id = R.id.value_lifecycleStatus;
      CustomTextView valueLifecycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (valueLifecycleStatus == null) {
        break missingId;
      }

      id = R.id.value_plannedDuration;
      CustomTextView valuePlannedDuration = ViewBindings.findChildViewById(rootView, id);
      if (valuePlannedDuration == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as layoutheader, so both fields refer
      // to one view.
      return new PromoterLayoutActivationStatusBinding((LinearLayout) rootView,
          labelCurrentDuration, labelLifecycleStatus, labelPlannedDuration, layoutheader,
          txtArrowOne, txtArrowTwo, valueCurrentDuration, valueLifecycleStatus, valuePlannedDuration
          );
    }
    // If label_currentDuration and value_plannedDuration were both absent, bind broke at the first
    // lookup and this names label_currentDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
