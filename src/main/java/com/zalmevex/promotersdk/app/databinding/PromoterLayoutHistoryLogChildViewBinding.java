/*
 * Binds a child row of a history log list: a LinearLayout root with two required TextViews.
 * inflate builds the view, optionally adds it to a parent, and delegates to bind. bind resolves
 * both children and throws if either is missing, so a returned binding always has both fields set.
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

public final class PromoterLayoutHistoryLogChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as TextView. Whatever view the layout gives the id img_expand_list must be
   * assignable to TextView, or the assignment in bind fails.
   */
  @NonNull
  public final TextView imgExpandList;

  @NonNull
  public final TextView tvMsisdn;

  private PromoterLayoutHistoryLogChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgExpandList, @NonNull TextView tvMsisdn) {
    this.rootView = rootView;
    this.imgExpandList = imgExpandList;
    this.tvMsisdn = tvMsisdn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutHistoryLogChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutHistoryLogChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_history_log_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutHistoryLogChildViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_expand_list;
      TextView imgExpandList = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandList == null) {
        break missingId;
      }

      // This lookup runs only after img_expand_list was found.
      id = R.id.tv_msisdn;
      TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      return new PromoterLayoutHistoryLogChildViewBinding((LinearLayout) rootView, imgExpandList,
          tvMsisdn);
    }
    // id still holds the id whose lookup returned null. For example, when tv_msisdn is absent, the
    // message reads "Missing required view with ID: " followed by a name of the form
    // package:id/tv_msisdn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
