/*
 * Binds the promoter_fragment_cp_map_view layout to final fields for ten named children under a
 * ConstraintLayout root: two Buttons, a plain View, two Guidelines, a FrameLayout and four
 * TextViews. Both inflate overloads funnel into bind, which also serves as the entry point for a
 * view tree that is already inflated. bind checks ids in declaration order, and at the first
 * absent one it throws a NullPointerException naming that id instead of returning a partly filled
 * binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentCpMapViewBinding implements ViewBinding {
  /**
   * Set once in the constructor from the cast root view and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final View centerView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final FrameLayout mapPage;

  @NonNull
  public final Guideline startGuideLine;

  @NonNull
  public final TextView txtCampingDuration;

  @NonNull
  public final TextView txtDistanceCovered;

  @NonNull
  public final TextView txtEndAddress;

  @NonNull
  public final TextView txtStrtAddress;

  private PromoterFragmentCpMapViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnReject, @NonNull View centerView,
      @NonNull Guideline endGuideLine, @NonNull FrameLayout mapPage,
      @NonNull Guideline startGuideLine, @NonNull TextView txtCampingDuration,
      @NonNull TextView txtDistanceCovered, @NonNull TextView txtEndAddress,
      @NonNull TextView txtStrtAddress) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.centerView = centerView;
    this.endGuideLine = endGuideLine;
    this.mapPage = mapPage;
    this.startGuideLine = startGuideLine;
    this.txtCampingDuration = txtCampingDuration;
    this.txtDistanceCovered = txtDistanceCovered;
    this.txtEndAddress = txtEndAddress;
    this.txtStrtAddress = txtStrtAddress;
  }

  /**
   * Returns the same ConstraintLayout for the life of the binding, since the field is final.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: no parent, no attaching, and no parent-derived layout params
   * on the root.
   */
  @NonNull
  public static PromoterFragmentCpMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentCpMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means parent is used for layout
    // params even when not attaching; parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.promoter_fragment_cp_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every id below it and must itself be a ConstraintLayout, since the
   * constructor call casts it.
   */
  @NonNull
  public static PromoterFragmentCpMapViewBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The declared type is plain View, so any view class carrying this id passes the lookup.
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // The typed local makes the generic lookup cast its result, so a view with this id but of
      // another class throws ClassCastException here instead of taking the missing-id path.
      id = R.id.endGuideLine;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.map_page;
      FrameLayout mapPage = ViewBindings.findChildViewById(rootView, id);
      if (mapPage == null) {
        break missingId;
      }

      id = R.id.startGuideLine;
      Guideline startGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (startGuideLine == null) {
        break missingId;
      }

      id = R.id.txt_camping_duration;
      TextView txtCampingDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtCampingDuration == null) {
        break missingId;
      }

      id = R.id.txt_distance_covered;
      TextView txtDistanceCovered = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceCovered == null) {
        break missingId;
      }

      id = R.id.txt_end_address;
      TextView txtEndAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtEndAddress == null) {
        break missingId;
      }

      id = R.id.txt_strt_address;
      TextView txtStrtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStrtAddress == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the root cast is checked here, last.
      return new PromoterFragmentCpMapViewBinding((ConstraintLayout) rootView, btnAccept, btnReject,
          centerView, endGuideLine, mapPage, startGuideLine, txtCampingDuration,
          txtDistanceCovered, txtEndAddress, txtStrtAddress);
    }
    // The variable id holds the failed id because each step assigns it before its lookup; for
    // example, a missing txt_end_address gives a message ending in id/txt_end_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
