/*
 * Inflates or binds the camping-location card row: a proceed button, start and end linear layouts,
 * label and value text views for start and end times, and a location name. bind fetches the eight
 * children in one fixed order and breaks out to a NullPointerException at the first absent id.
 * Otherwise it wraps the card root with them, and that root is the object getRoot returns.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterRowItemCampingLocationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TextView tvCampingEndTime;

  @NonNull
  public final TextView tvCampingStartTime;

  @NonNull
  public final TextView tvLabelCampingEndTime;

  @NonNull
  public final TextView tvLabelCpStartTime;

  @NonNull
  public final TextView tvLocName;

  /**
   * Private, and only bind calls it, after every child has been found, so no field is null once an
   * instance exists.
   */
  private PromoterRowItemCampingLocationBinding(@NonNull CardView rootView,
      @NonNull Button btnProceed, @NonNull LinearLayout llEnd, @NonNull LinearLayout llStart,
      @NonNull TextView tvCampingEndTime, @NonNull TextView tvCampingStartTime,
      @NonNull TextView tvLabelCampingEndTime, @NonNull TextView tvLabelCpStartTime,
      @NonNull TextView tvLocName) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.tvCampingEndTime = tvCampingEndTime;
    this.tvCampingStartTime = tvCampingStartTime;
    this.tvLabelCampingEndTime = tvLabelCampingEndTime;
    this.tvLabelCpStartTime = tvLabelCpStartTime;
    this.tvLocName = tvLocName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterRowItemCampingLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the card detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterRowItemCampingLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflater from attaching, so addView below is the single
    // attach point and inflate returns the card rather than the parent.
    View root = inflater.inflate(R.layout.promoter_row_item_camping_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterRowItemCampingLocationBinding bind(@NonNull View rootView) {
    // When a required child is missing, id still holds its resource id for the error message.
    int id;
    // There are eight checks, in the order btn_proceed, ll_end, ll_start, tv_camping_end_time,
    // tv_camping_start_time, tv_label_camping_end_time, tv_label_cp_start_time, tv_loc_name. If
    // ll_start and tv_loc_name are both absent, ll_start is named because it is checked third.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.tv_camping_end_time;
      TextView tvCampingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCampingEndTime == null) {
        break missingId;
      }

      id = R.id.tv_camping_start_time;
      TextView tvCampingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCampingStartTime == null) {
        break missingId;
      }

      id = R.id.tv_label_camping_end_time;
      TextView tvLabelCampingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCampingEndTime == null) {
        break missingId;
      }

      id = R.id.tv_label_cp_start_time;
      TextView tvLabelCpStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCpStartTime == null) {
        break missingId;
      }

      id = R.id.tv_loc_name;
      TextView tvLocName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocName == null) {
        break missingId;
      }

      // A root that is not a CardView passes every lookup and fails only here, with
      // ClassCastException.
      return new PromoterRowItemCampingLocationBinding((CardView) rootView, btnProceed, llEnd,
          llStart, tvCampingEndTime, tvCampingStartTime, tvLabelCampingEndTime, tvLabelCpStartTime,
          tvLocName);
    }
    // getResourceName resolves the id still held from the failed step. The NullPointerException
    // then propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
