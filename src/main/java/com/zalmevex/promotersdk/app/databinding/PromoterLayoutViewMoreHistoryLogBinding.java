/*
 * Binds the promoter_layout_view_more_history_log layout, a LinearLayout root with two TextViews,
 * tv_arrow and tv_msisdn, into final fields. inflate builds the tree and delegates to bind, and
 * bind can also be called directly on an already inflated root.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterLayoutViewMoreHistoryLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvMsisdn;

  private PromoterLayoutViewMoreHistoryLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArrow, @NonNull TextView tvMsisdn) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvMsisdn = tvMsisdn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutViewMoreHistoryLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutViewMoreHistoryLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_layout_view_more_history_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutViewMoreHistoryLogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first miss, so only one missing view is
    // reported even if both are absent.
    missingId: {
      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_msisdn;
      TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      return new PromoterLayoutViewMoreHistoryLogBinding((LinearLayout) rootView, tvArrow,
          tvMsisdn);
    }
    // getResourceName turns the remembered ID into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
