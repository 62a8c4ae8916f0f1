/*
 * Inflates or binds the calendar-location row: a location text, edit and delete icons, and start
 * and end time fields held both as TextInputLayout and as TextInputEditText references. bind looks
 * up all seven children by id in a fixed sequence. It constructs the holder only when none is
 * missing and otherwise throws naming the first absent id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PromoterRowCpCalendarLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etEndTime;

  @NonNull
  public final TextInputEditText etStartTime;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextInputLayout tilEndTime;

  @NonNull
  public final TextInputLayout tilStartTime;

  @NonNull
  public final TextView tvLocation;

  /**
   * Eight references are stored unchanged. The parameter order must match the argument order in
   * bind: several parameters share a type, so a swap would still compile.
   */
  private PromoterRowCpCalendarLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etEndTime, @NonNull TextInputEditText etStartTime,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull TextInputLayout tilEndTime,
      @NonNull TextInputLayout tilStartTime, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.etEndTime = etEndTime;
    this.etStartTime = etStartTime;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tilEndTime = tilEndTime;
    this.tilStartTime = tilStartTime;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterRowCpCalendarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterRowCpCalendarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent after inflation. The holder wraps the
    // row root either way.
    View root = inflater.inflate(R.layout.promoter_row_cp_calendar_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterRowCpCalendarLocationBinding bind(@NonNull View rootView) {
    // When a required child is missing, id still holds its resource id for the error message.
    int id;
    // Lookups run end-before-start for each pair (et_end_time, et_start_time, then til_end_time,
    // til_start_time), and that order sets which id a multi-miss error names. For instance, a row
    // lacking both til views reports til_end_time.
    missingId: {
      id = R.id.et_end_time;
      TextInputEditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.til_end_time;
      TextInputLayout tilEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tilEndTime == null) {
        break missingId;
      }

      id = R.id.til_start_time;
      TextInputLayout tilStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tilStartTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly: etEndTime precedes etStartTime
      // and tilEndTime precedes tilStartTime.
      return new PromoterRowCpCalendarLocationBinding((ConstraintLayout) rootView, etEndTime,
          etStartTime, ivDelete, ivEdit, tilEndTime, tilStartTime, tvLocation);
    }
    // The message carries the resource name, not the raw int, for example a name ending in
    // id/tv_location when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
