/*
 * Binds the promoter_video_row_item layout, a RelativeLayout root whose required children cover a
 * card wrapper, banner and play images, a VideoView, a play-type label with its container, and a
 * progress bar. inflate builds the row and passes its root to bind, which searches the root's
 * descendants for eight IDs in a fixed order and stops at the first one not found, throwing a
 * NullPointerException with that ID's resource name. A returned binding therefore has every field
 * set, so callers drive the banner, playback view and progress indicator through the fields
 * without further lookups.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * ViewBinding for {@code promoter_video_row_item} layout, representing a video row entry with
 * banner, play controls and a progress indicator.
 */
public final class PromoterVideoRowItemBinding implements ViewBinding {
    /**
     * The row's root, returned by getRoot and not itself looked up by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Card wrapper for the video content.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Frame layout inside the row.
     */
    @NonNull
    public final FrameLayout frame;

    /**
     * Banner image.
     */
    @NonNull
    public final ImageView imgBanner;

    /**
     * Play icon.
     */
    @NonNull
    public final ImageView ivVideoPlay;

    /**
     * Layout holding the play type text.
     */
    @NonNull
    public final LinearLayout layoutPlayType;

    /**
     * Progress indicator.
     */
    @NonNull
    public final ProgressBar progressbar;

    /**
     * Play type text.
     */
    @NonNull
    public final TextView tvPlayType;

    /**
     * Video view used to render the video.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * Private; bind is the only caller and has confirmed all eight children are non-null before
     * passing them.
     */
    private PromoterVideoRowItemBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull FrameLayout frame, @NonNull ImageView imgBanner,
            @NonNull ImageView ivVideoPlay, @NonNull LinearLayout layoutPlayType,
            @NonNull ProgressBar progressbar, @NonNull TextView tvPlayType,
            @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.frame = frame;
        this.imgBanner = imgBanner;
        this.ivVideoPlay = ivVideoPlay;
        this.layoutPlayType = layoutPlayType;
        this.progressbar = progressbar;
        this.tvPlayType = tvPlayType;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterVideoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attach false so that the row root, not parent, is returned and
     * bound; when attachToParent is true it is added to parent afterwards, so parent must be
     * non-null in that case.
     */
    @NonNull
    public static PromoterVideoRowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promoter_video_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterVideoRowItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it holds the failing ID. Lookups run
        // card_view, frame, img_banner, ivVideoPlay, layoutPlayType, progressbar, tvPlayType,
        // videoView; a row missing both frame and videoView reports frame, because the search
        // stops at the first gap.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.img_banner;
            ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
            if (imgBanner == null) {
                break missingId;
            }

            id = R.id.ivVideoPlay;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.layoutPlayType;
            LinearLayout layoutPlayType = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayType == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tvPlayType;
            TextView tvPlayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayType == null) {
                break missingId;
            }

            // The last lookup; only when videoView is also found does control reach the
            // constructor below.
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Casting requires the root to be a RelativeLayout; a different root type throws
            // ClassCastException even though all children were found.
            return new PromoterVideoRowItemBinding((RelativeLayout) rootView, cardView, frame,
                    imgBanner, ivVideoPlay, layoutPlayType, progressbar, tvPlayType, videoView);
        }
        // Reached only through a break; getResourceName turns the failing ID into its full name,
        // so a row without its progress bar yields a message ending in id/progressbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
