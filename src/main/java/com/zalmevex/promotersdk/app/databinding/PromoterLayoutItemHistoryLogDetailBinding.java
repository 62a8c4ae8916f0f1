/*
 * Binds a LinearLayout-rooted item layout and exposes its root plus two text views. bind checks
 * tv_name and then tv_status, throwing on the first missing one, while the root itself needs no
 * lookup and is cast directly.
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
 * View binding class for layout file R.layout.promoter_layout_item_history_log_detail
 */
public final class PromoterLayoutItemHistoryLogDetailBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvStatus;

  private PromoterLayoutItemHistoryLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailContainer, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvStatus) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutItemHistoryLogDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutItemHistoryLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. addView below does it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_item_history_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutItemHistoryLogDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The detail_container view is the layout's root, so it is taken by casting rootView rather
      // than searched for. This cast throws ClassCastException before any lookup if the root is
      // not a LinearLayout.
      LinearLayout detailContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      CustomTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new PromoterLayoutItemHistoryLogDetailBinding((LinearLayout) rootView, detailContainer,
          tvName, tvStatus);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
