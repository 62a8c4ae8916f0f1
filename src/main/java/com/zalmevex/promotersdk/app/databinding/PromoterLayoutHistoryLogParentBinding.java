/*
 * Binds the parent row of a history log list: a RelativeLayout root with an expand TextView and a
 * date TextView. inflate creates the view, may attach it, and then calls bind. bind finds both
 * children under the root or throws, naming the missing one.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterLayoutHistoryLogParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child-view binding also looks up R.id.img_expand_list. Each search is limited to its own
   * rootView, so the shared id never picks up a view from the other row.
   */
  @NonNull
  public final TextView imgExpandList;

  @NonNull
  public final TextView tvDate;

  private PromoterLayoutHistoryLogParentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imgExpandList, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.imgExpandList = imgExpandList;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutHistoryLogParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutHistoryLogParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it. Passing
    // parent to inflate only gives the view matching layout params.
    View root = inflater.inflate(R.layout.promoter_layout_history_log_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutHistoryLogParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_expand_list;
      TextView imgExpandList = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups. A layout missing a child reports the
      // missing id first, and a wrong root type surfaces only when all children are present.
      return new PromoterLayoutHistoryLogParentBinding((RelativeLayout) rootView, imgExpandList,
          tvDate);
    }
    // For example, if img_expand_list is found but tv_date is not, id equals R.id.tv_date here and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
