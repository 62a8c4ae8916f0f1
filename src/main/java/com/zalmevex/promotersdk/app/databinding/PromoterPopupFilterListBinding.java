/*
 * Binds a popup filter list layout with a LinearLayout root, three RelativeLayouts and three
 * CustomTextViews, whose ids share the suffixes today, mtd and lmtd. inflate and bind work as in
 * the other bindings. The view is inflated unattached and optionally added to parent, and each of
 * the six children is then resolved by id before the binding is built.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterPopupFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six public fields are final and are set once in the private constructor, so they keep
   * pointing at the views that bind found.
   */
  @NonNull
  public final RelativeLayout rlPopupFilterLmtd;

  @NonNull
  public final RelativeLayout rlPopupFilterMtd;

  @NonNull
  public final RelativeLayout rlPopupFilterToday;

  @NonNull
  public final CustomTextView tvPopupFilterLmtd;

  @NonNull
  public final CustomTextView tvPopupFilterMtd;

  @NonNull
  public final CustomTextView tvPopupFilterToday;

  private PromoterPopupFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPopupFilterLmtd, @NonNull RelativeLayout rlPopupFilterMtd,
      @NonNull RelativeLayout rlPopupFilterToday, @NonNull CustomTextView tvPopupFilterLmtd,
      @NonNull CustomTextView tvPopupFilterMtd, @NonNull CustomTextView tvPopupFilterToday) {
    this.rootView = rootView;
    this.rlPopupFilterLmtd = rlPopupFilterLmtd;
    this.rlPopupFilterMtd = rlPopupFilterMtd;
    this.rlPopupFilterToday = rlPopupFilterToday;
    this.tvPopupFilterLmtd = tvPopupFilterLmtd;
    this.tvPopupFilterMtd = tvPopupFilterMtd;
    this.tvPopupFilterToday = tvPopupFilterToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterPopupFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, and its root LinearLayout has no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterPopupFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_popup_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterPopupFilterListBinding bind(@NonNull View rootView) {
    int id;
    // The three containers are checked before the three labels. So with a layout lacking both
    // rl_popup_filter_mtd and tv_popup_filter_today, the message names rl_popup_filter_mtd.
    missingId: {
      id = R.id.rl_popup_filter_lmtd;
      RelativeLayout rlPopupFilterLmtd = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupFilterLmtd == null) {
        break missingId;
      }

      id = R.id.rl_popup_filter_mtd;
      RelativeLayout rlPopupFilterMtd = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupFilterMtd == null) {
        break missingId;
      }

      id = R.id.rl_popup_filter_today;
      RelativeLayout rlPopupFilterToday = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupFilterToday == null) {
        break missingId;
      }

      id = R.id.tv_popup_filter_lmtd;
      CustomTextView tvPopupFilterLmtd = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupFilterLmtd == null) {
        break missingId;
      }

      id = R.id.tv_popup_filter_mtd;
      CustomTextView tvPopupFilterMtd = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupFilterMtd == null) {
        break missingId;
      }

      id = R.id.tv_popup_filter_today;
      CustomTextView tvPopupFilterToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupFilterToday == null) {
        break missingId;
      }

      // The binding is created only after all six lookups succeed, and the cast requires the bound
      // view to be a LinearLayout.
      return new PromoterPopupFilterListBinding((LinearLayout) rootView, rlPopupFilterLmtd,
          rlPopupFilterMtd, rlPopupFilterToday, tvPopupFilterLmtd, tvPopupFilterMtd,
          tvPopupFilterToday);
    }
    // getResourceName receives the id of the first missing child, and the NullPointerException
    // carries that name appended to a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
