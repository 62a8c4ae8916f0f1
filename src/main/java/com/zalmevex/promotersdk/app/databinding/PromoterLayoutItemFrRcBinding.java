/*
 * Gives typed, non-null access to the five child views of an item layout rooted in a LinearLayout.
 * Callers can inflate through either inflate overload or hand an existing view to bind. Both paths
 * reach bind, which checks each id in turn and throws on the first one absent, so a built binding
 * never holds a null field.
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

/**
 * View binding class for layout file R.layout.promoter_layout_item_fr_rc
 */
public final class PromoterLayoutItemFrRcBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final CustomTextView tvDailyTarget;

  @NonNull
  public final CustomTextView tvFtd;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvProductivity;

  private PromoterLayoutItemFrRcBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailContainer, @NonNull CustomTextView tvDailyTarget,
      @NonNull CustomTextView tvFtd, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvProductivity) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.tvDailyTarget = tvDailyTarget;
    this.tvFtd = tvFtd;
    this.tvName = tvName;
    this.tvProductivity = tvProductivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutItemFrRcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no parent layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutItemFrRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the inflater returns the item root, not the parent.
    // Attaching is left to addView below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.promoter_layout_item_fr_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutItemFrRcBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Only the return at the end of this block yields a binding, and any break skips to the
    // resource-name lookup and throw. For example, if tv_ftd is absent, id holds R.id.tv_ftd when
    // the break happens, and the exception names that id.
    missingId: {
      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.tv_dailyTarget;
      CustomTextView tvDailyTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyTarget == null) {
        break missingId;
      }

      id = R.id.tv_ftd;
      CustomTextView tvFtd = ViewBindings.findChildViewById(rootView, id);
      if (tvFtd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_productivity;
      CustomTextView tvProductivity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductivity == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new PromoterLayoutItemFrRcBinding((LinearLayout) rootView, detailContainer,
          tvDailyTarget, tvFtd, tvName, tvProductivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
