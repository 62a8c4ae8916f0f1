/*
 * Ties the promoter_fragment_cp_location_assignment layout to typed fields: two Buttons, a
 * RelativeLayout and nine TextViews under a ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or call bind on a view
 * tree they already hold. bind looks up each child by resource id in a fixed order and builds the
 * object only once all twelve are found. The first missing id stops the lookups and is reported by
 * name in a NullPointerException.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentCpLocationAssignmentBinding implements ViewBinding {
  /**
   * Root of the tree the binding was built from, handed out only through getRoot; bind fills it by
   * casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btRepeat;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final RelativeLayout fragmentMap1;

  @NonNull
  public final TextView tvCampingRadius;

  @NonNull
  public final TextView tvCampingRadiusLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvLocationType;

  @NonNull
  public final TextView tvLocationTypeLabel;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeLabel;

  /**
   * Private, so instances come only from bind, which passes each view only after checking that it
   * is non-null.
   */
  private PromoterFragmentCpLocationAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btRepeat, @NonNull Button btSubmit, @NonNull RelativeLayout fragmentMap1,
      @NonNull TextView tvCampingRadius, @NonNull TextView tvCampingRadiusLabel,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTimeLabel,
      @NonNull TextView tvLocationType, @NonNull TextView tvLocationTypeLabel,
      @NonNull TextView tvSearchLocation, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeLabel) {
    this.rootView = rootView;
    this.btRepeat = btRepeat;
    this.btSubmit = btSubmit;
    this.fragmentMap1 = fragmentMap1;
    this.tvCampingRadius = tvCampingRadius;
    this.tvCampingRadiusLabel = tvCampingRadiusLabel;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvLocationType = tvLocationType;
    this.tvLocationTypeLabel = tvLocationTypeLabel;
    this.tvSearchLocation = tvSearchLocation;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLabel = tvStartTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PromoterFragmentCpLocationAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentCpLocationAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // the addView below does the attaching; with attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.promoter_fragment_cp_location_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree, but every required id must sit somewhere beneath rootView; for
   * example, a layout lacking bt_repeat fails at the very first lookup and the other eleven are
   * never tried.
   */
  @NonNull
  public static PromoterFragmentCpLocationAssignmentBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with the missing view's id in "id".
    int id;
    // Success returns from inside this block, so the two lines after it run only when a lookup
    // failed.
    missingId: {
      id = R.id.bt_repeat;
      Button btRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btRepeat == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_map1;
      RelativeLayout fragmentMap1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMap1 == null) {
        break missingId;
      }

      id = R.id.tv_camping_radius;
      TextView tvCampingRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvCampingRadius == null) {
        break missingId;
      }

      id = R.id.tv_camping_radius_label;
      TextView tvCampingRadiusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCampingRadiusLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_label;
      TextView tvEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_location_type;
      TextView tvLocationType = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tv_location_type_label;
      TextView tvLocationTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_location;
      TextView tvSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_label;
      TextView tvStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast comes after them, so a root that
      // has every id but is not a ConstraintLayout fails with ClassCastException rather than the
      // missing-view error.
      return new PromoterFragmentCpLocationAssignmentBinding((ConstraintLayout) rootView, btRepeat,
          btSubmit, fragmentMap1, tvCampingRadius, tvCampingRadiusLabel, tvEndTime, tvEndTimeLabel,
          tvLocationType, tvLocationTypeLabel, tvSearchLocation, tvStartTime, tvStartTimeLabel);
    }
    // id still holds the last id assigned, which is the one whose lookup failed; getResourceName
    // turns it into its full package:type/entry name, so a missing tv_end_time yields a message
    // ending in id/tv_end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
