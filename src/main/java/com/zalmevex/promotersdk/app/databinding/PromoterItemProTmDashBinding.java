/*
 * Binds a dashboard row with a LinearLayout root that holds four RelativeLayout containers, a
 * store sale text view and four walk-in and walk-out text views. Both inflate overloads inflate
 * the layout and pass it to bind, which can also be used on a view inflated elsewhere. bind looks
 * up ten children in a fixed order: store_mtd, tv_store_sale, the four tv_walk ids, then the four
 * walkin and walkout containers. It returns a binding only when all ten children are present.
 * Otherwise it throws a NullPointerException naming the first id that could not be found.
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

public final class PromoterItemProTmDashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under its own id, like the other RelativeLayout fields, as a descendant of the root.
   */
  @NonNull
  public final RelativeLayout storeMtd;

  @NonNull
  public final CustomTextView tvStoreSale;

  @NonNull
  public final CustomTextView tvWalkInLmtd;

  @NonNull
  public final CustomTextView tvWalkInMtd;

  @NonNull
  public final CustomTextView tvWalkOutLmtd;

  @NonNull
  public final CustomTextView tvWalkOutMtd;

  @NonNull
  public final RelativeLayout walkinLmtd;

  @NonNull
  public final RelativeLayout walkinMtd;

  @NonNull
  public final RelativeLayout walkoutLmtd;

  @NonNull
  public final RelativeLayout walkoutMtd;

  private PromoterItemProTmDashBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout storeMtd, @NonNull CustomTextView tvStoreSale,
      @NonNull CustomTextView tvWalkInLmtd, @NonNull CustomTextView tvWalkInMtd,
      @NonNull CustomTextView tvWalkOutLmtd, @NonNull CustomTextView tvWalkOutMtd,
      @NonNull RelativeLayout walkinLmtd, @NonNull RelativeLayout walkinMtd,
      @NonNull RelativeLayout walkoutLmtd, @NonNull RelativeLayout walkoutMtd) {
    this.rootView = rootView;
    this.storeMtd = storeMtd;
    this.tvStoreSale = tvStoreSale;
    this.tvWalkInLmtd = tvWalkInLmtd;
    this.tvWalkInMtd = tvWalkInMtd;
    this.tvWalkOutLmtd = tvWalkOutLmtd;
    this.tvWalkOutMtd = tvWalkOutMtd;
    this.walkinLmtd = walkinLmtd;
    this.walkinMtd = walkinMtd;
    this.walkoutLmtd = walkoutLmtd;
    this.walkoutMtd = walkoutMtd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemProTmDashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and its layout params are not derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemProTmDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater; the parent argument only supplies its layout
    // params, and adding happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_item_pro_tm_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemProTmDashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // Each step assigns id before looking the view up, so whichever lookup breaks out leaves its
    // own id behind for the error message.
    missingId: {
      id = R.id.store_mtd;
      RelativeLayout storeMtd = ViewBindings.findChildViewById(rootView, id);
      if (storeMtd == null) {
        break missingId;
      }

      id = R.id.tv_store_sale;
      CustomTextView tvStoreSale = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreSale == null) {
        break missingId;
      }

      id = R.id.tv_walk_in_lmtd;
      CustomTextView tvWalkInLmtd = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkInLmtd == null) {
        break missingId;
      }

      id = R.id.tv_walk_in_mtd;
      CustomTextView tvWalkInMtd = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkInMtd == null) {
        break missingId;
      }

      id = R.id.tv_walk_out_lmtd;
      CustomTextView tvWalkOutLmtd = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkOutLmtd == null) {
        break missingId;
      }

      id = R.id.tv_walk_out_mtd;
      CustomTextView tvWalkOutMtd = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkOutMtd == null) {
        break missingId;
      }

      // The container lookups come after all the text views. So a layout missing both
      // tv_walk_out_mtd and walkin_lmtd reports only tv_walk_out_mtd.
      id = R.id.walkin_lmtd;
      RelativeLayout walkinLmtd = ViewBindings.findChildViewById(rootView, id);
      if (walkinLmtd == null) {
        break missingId;
      }

      id = R.id.walkin_mtd;
      RelativeLayout walkinMtd = ViewBindings.findChildViewById(rootView, id);
      if (walkinMtd == null) {
        break missingId;
      }

      id = R.id.walkout_lmtd;
      RelativeLayout walkoutLmtd = ViewBindings.findChildViewById(rootView, id);
      if (walkoutLmtd == null) {
        break missingId;
      }

      id = R.id.walkout_mtd;
      RelativeLayout walkoutMtd = ViewBindings.findChildViewById(rootView, id);
      if (walkoutMtd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes bind
      // throw a ClassCastException.
      return new PromoterItemProTmDashBinding((LinearLayout) rootView, storeMtd, tvStoreSale,
          tvWalkInLmtd, tvWalkInMtd, tvWalkOutLmtd, tvWalkOutMtd, walkinLmtd, walkinMtd, walkoutLmtd,
          walkoutMtd);
    }
    // Reached only through a break. For example, with every view present except walkout_lmtd, the
    // message names walkout_lmtd, and walkout_mtd is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
