/*
 * Holds typed references to the views of the promoter_activity_attendence layout so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * nine children by id, wraps the included title bar in its own binding and passes everything to
 * the private constructor. Since that constructor is private and every field is final, an instance
 * exists only once bind has found every required view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.StepPagerStrip;

public final class PromoterActivityAttendenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout02;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomButton btnRetake;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final FrameLayout mapInflate;

  @NonNull
  public final StepPagerStrip strip;

  /**
   * This is not a view but the binding for the included title bar, so its children are reached
   * through this object rather than through findViewById.
   */
  @NonNull
  public final PromoterLayoutTitleBarBinding ttlBar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private PromoterActivityAttendenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout02, @NonNull CustomButton btnContinue,
      @NonNull CustomButton btnRetake, @NonNull LinearLayout llBottomBar,
      @NonNull ProgressBar mainProgressBar, @NonNull FrameLayout mapInflate,
      @NonNull StepPagerStrip strip, @NonNull PromoterLayoutTitleBarBinding ttlBar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.RelativeLayout02 = RelativeLayout02;
    this.btnContinue = btnContinue;
    this.btnRetake = btnRetake;
    this.llBottomBar = llBottomBar;
    this.mainProgressBar = mainProgressBar;
    this.mapInflate = mapInflate;
    this.strip = strip;
    this.ttlBar = ttlBar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityAttendenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false, so the parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.promoter_activity_attendence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so the same lookups and the same failure
    // apply in both paths.
    return bind(root);
  }

  @NonNull
  public static PromoterActivityAttendenceBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so on a break it still holds the id that failed. For
    // example, if btn_retake is absent, the first two lookups succeed and the error names
    // btn_retake.
    missingId: {
      id = R.id.RelativeLayout02;
      RelativeLayout RelativeLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout02 == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      CustomButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.map_inflate;
      FrameLayout mapInflate = ViewBindings.findChildViewById(rootView, id);
      if (mapInflate == null) {
        break missingId;
      }

      id = R.id.strip;
      StepPagerStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.ttl_bar;
      View ttlBar = ViewBindings.findChildViewById(rootView, id);
      if (ttlBar == null) {
        break missingId;
      }
      // The nested bind runs only after ttl_bar was found, so it never receives null.
      PromoterLayoutTitleBarBinding binding_ttlBar = PromoterLayoutTitleBarBinding.bind(ttlBar);

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout; a different root type throws
      // ClassCastException here even after every child was found.
      return new PromoterActivityAttendenceBinding((RelativeLayout) rootView, RelativeLayout02,
          btnContinue, btnRetake, llBottomBar, mainProgressBar, mapInflate, strip, binding_ttlBar,
          viewFlipper);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
