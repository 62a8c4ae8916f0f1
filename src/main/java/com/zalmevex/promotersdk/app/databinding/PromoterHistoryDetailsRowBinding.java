/*
 * Holds typed references to a history details row: a header container, account name and location
 * name text views, and six per-month text views. Callers inflate the promoter_history_details_row
 * layout, optionally adding it to a parent, and bind then resolves all nine children by ID; the
 * holder exists only if every one is present. Lookups run in a fixed order, so when several IDs
 * are absent the exception names the first of them in that order, not in layout order. All fields
 * are final and set once in the private constructor, and getRoot returns the row's LinearLayout
 * root.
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

public final class PromoterHistoryDetailsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved first in bind, so a row lacking this header reports its ID even if other views are
   * also missing.
   */
  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Each month view's field name follows its layout ID exactly as written, so renaming one means
   * changing the layout ID and the matching R.id reference in bind together.
   */
  @NonNull
  public final CustomTextView tv6thMonth;

  @NonNull
  public final CustomTextView tvFirstMonth;

  @NonNull
  public final CustomTextView tvLocationname;

  @NonNull
  public final CustomTextView tvSecondMonth;

  @NonNull
  public final CustomTextView tvThirdMonth;

  @NonNull
  public final CustomTextView tvaccountname;

  @NonNull
  public final CustomTextView tvfifthMonth;

  @NonNull
  public final CustomTextView tvfourthMonth;

  private PromoterHistoryDetailsRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull CustomTextView tv6thMonth,
      @NonNull CustomTextView tvFirstMonth, @NonNull CustomTextView tvLocationname,
      @NonNull CustomTextView tvSecondMonth, @NonNull CustomTextView tvThirdMonth,
      @NonNull CustomTextView tvaccountname, @NonNull CustomTextView tvfifthMonth,
      @NonNull CustomTextView tvfourthMonth) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tv6thMonth = tv6thMonth;
    this.tvFirstMonth = tvFirstMonth;
    this.tvLocationname = tvLocationname;
    this.tvSecondMonth = tvSecondMonth;
    this.tvThirdMonth = tvThirdMonth;
    this.tvaccountname = tvaccountname;
    this.tvfifthMonth = tvfifthMonth;
    this.tvfourthMonth = tvfourthMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterHistoryDetailsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not generated from any container, and
    // the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterHistoryDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_history_details_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterHistoryDetailsRowBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives the break and can be turned
    // into a resource name for the error.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv6thMonth;
      CustomTextView tv6thMonth = ViewBindings.findChildViewById(rootView, id);
      if (tv6thMonth == null) {
        break missingId;
      }

      id = R.id.tvFirstMonth;
      CustomTextView tvFirstMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMonth == null) {
        break missingId;
      }

      id = R.id.tvLocationname;
      CustomTextView tvLocationname = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationname == null) {
        break missingId;
      }

      id = R.id.tvSecondMonth;
      CustomTextView tvSecondMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondMonth == null) {
        break missingId;
      }

      id = R.id.tvThirdMonth;
      CustomTextView tvThirdMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMonth == null) {
        break missingId;
      }

      id = R.id.tvaccountname;
      CustomTextView tvaccountname = ViewBindings.findChildViewById(rootView, id);
      if (tvaccountname == null) {
        break missingId;
      }

      id = R.id.tvfifthMonth;
      CustomTextView tvfifthMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvfifthMonth == null) {
        break missingId;
      }

      id = R.id.tvfourthMonth;
      CustomTextView tvfourthMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvfourthMonth == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other root throws
      // ClassCastException here, after all nine lookups have already passed.
      return new PromoterHistoryDetailsRowBinding((LinearLayout) rootView, layoutHeader, tv6thMonth,
          tvFirstMonth, tvLocationname, tvSecondMonth, tvThirdMonth, tvaccountname, tvfifthMonth,
          tvfourthMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
