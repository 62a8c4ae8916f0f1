/*
 * Binds the promoter_item_dg_circle_ranking layout: a LinearLayout root containing a rank
 * container, a PromoterRecyclerView list, a trophy image, and four text views for a header,
 * sub-header, current label and current value. inflate builds the tree from the layout and hands
 * it to bind, which checks all seven children in a fixed order and constructs the holder only when
 * every one resolves. The first absent ID ends the search and becomes the exception message, so
 * later IDs are never checked. Fields are final references to views owned by the inflated tree;
 * the holder stores no data of its own.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterItemDgCircleRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rankContainer;

  /**
   * The layout element with ID rv_dg_rank must be a PromoterRecyclerView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PromoterRecyclerView rvDgRank;

  @NonNull
  public final ImageView trophy;

  @NonNull
  public final CustomTextView tvCurrentLabel;

  @NonNull
  public final CustomTextView tvCurrentValue;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvSubHeader;

  private PromoterItemDgCircleRankingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rankContainer, @NonNull PromoterRecyclerView rvDgRank,
      @NonNull ImageView trophy, @NonNull CustomTextView tvCurrentLabel,
      @NonNull CustomTextView tvCurrentValue, @NonNull CustomTextView tvHeader,
      @NonNull CustomTextView tvSubHeader) {
    this.rootView = rootView;
    this.rankContainer = rankContainer;
    this.rvDgRank = rvDgRank;
    this.trophy = trophy;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvCurrentValue = tvCurrentValue;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemDgCircleRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the returned root is detached
    // and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemDgCircleRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_item_dg_circle_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemDgCircleRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching so that, on break, id identifies exactly which view
      // was missing; for example, a layout lacking trophy breaks after rank_container and
      // rv_dg_rank succeed, leaving id at R.id.trophy.
      id = R.id.rank_container;
      LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.rv_dg_rank;
      PromoterRecyclerView rvDgRank = ViewBindings.findChildViewById(rootView, id);
      if (rvDgRank == null) {
        break missingId;
      }

      id = R.id.trophy;
      ImageView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      id = R.id.tv_current_label;
      CustomTextView tvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      CustomTextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_header;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      CustomTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      return new PromoterItemDgCircleRankingBinding((LinearLayout) rootView, rankContainer, rvDgRank,
          trophy, tvCurrentLabel, tvCurrentValue, tvHeader, tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
