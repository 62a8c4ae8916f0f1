/*
 * Binds the progress bottom sheet layout, a ConstraintLayout root that getRoot() and
 * designBottomSheet both return. inflate creates the tree, and bind then requires a progress bar
 * and a title text view beneath that root.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterBottomSheetProgressbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout designBottomSheet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  private PromoterBottomSheetProgressbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout designBottomSheet, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.designBottomSheet = designBottomSheet;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterBottomSheetProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterBottomSheetProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back and attachment is done separately.
    View root = inflater.inflate(R.layout.promoter_bottom_sheet_progressbar, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterBottomSheetProgressbarBinding bind(@NonNull View rootView) {
    // The root view doubles as the bottom sheet; lookup stops at the first missing child view.
    int id;
    missingId: {
      // Cast instead of looked up, because findChildViewById searches only beneath the given view.
      // This happens before any id is assigned, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout designBottomSheet = (ConstraintLayout) rootView;

      // If progress_bar is absent, the block breaks here with id equal to R.id.progress_bar, and
      // tv_title is never searched.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and designBottomSheet arguments are the same object, so both fields refer to one
      // view.
      return new PromoterBottomSheetProgressbarBinding((ConstraintLayout) rootView,
          designBottomSheet, progressBar, tvTitle);
    }
    // Reached only through a break after a failed child lookup, so id is always assigned by this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
