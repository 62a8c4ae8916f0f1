/*
 * Binds the banner row layout: a RelativeLayout root holding a card, two images, a play-type group
 * with its label, a progress bar and a video view. inflate builds the tree and delegates to bind,
 * which checks seven ids in order. bind returns a binding only when every id is found; the first
 * missing id ends the search and is reported in a NullPointerException. bind can also be applied
 * to a row view that was inflated earlier.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * All seven child fields are non-null and fixed after construction; the binding holds no other
 * state.
 */
public final class PromoterBannerRowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivPlayDownload;

  @NonNull
  public final LinearLayout layoutPlayType;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvPlayType;

  @NonNull
  public final VideoView videoView;

  private PromoterBannerRowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivBanner, @NonNull ImageView ivPlayDownload,
      @NonNull LinearLayout layoutPlayType, @NonNull ProgressBar progress,
      @NonNull TextView tvPlayType, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivBanner = ivBanner;
    this.ivPlayDownload = ivPlayDownload;
    this.layoutPlayType = layoutPlayType;
    this.progress = progress;
    this.tvPlayType = tvPlayType;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterBannerRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterBannerRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters come from that container, while
    // attachToRoot false keeps the row root as the returned view.
    View root = inflater.inflate(R.layout.promoter_banner_row_item, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterBannerRowItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in field order; if videoView is the only view missing, all six earlier lookups
    // succeed and id ends as R.id.videoView when the block breaks.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivPlayDownload;
      ImageView ivPlayDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayDownload == null) {
        break missingId;
      }

      id = R.id.layoutPlayType;
      LinearLayout layoutPlayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayType == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvPlayType;
      TextView tvPlayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayType == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new PromoterBannerRowItemBinding((RelativeLayout) rootView, cardView, ivBanner,
          ivPlayDownload, layoutPlayType, progress, tvPlayType, videoView);
    }
    // Reached only through a break, with id still holding the unmatched view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
