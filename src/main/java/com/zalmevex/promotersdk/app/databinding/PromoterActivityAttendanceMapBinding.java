/*
 * Binds the attendance map screen layout, rooted at a RelativeLayout, to typed fields for its
 * bottom bar, attendance and update-location buttons and their wrapping layouts, a FrameLayout, a
 * progress bar and a distance text. inflate builds the view tree from the layout and hands its
 * root to bind; bind may also be called on an already-inflated tree. bind looks up eight children
 * by ID in a fixed order and either returns a binding with every field set or throws naming the
 * first ID that was not found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivityAttendanceMapBinding implements ViewBinding {
  /**
   * The same view returned by getRoot; all eight child fields are descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnAttendance;

  @NonNull
  public final Button btnUpdateLocation;

  @NonNull
  public final RelativeLayout layoutAttendaceBtn;

  @NonNull
  public final RelativeLayout layoutUpdateBtn;

  @NonNull
  public final FrameLayout mapInflate;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtDistance;

  /**
   * Called only by bind once all eight lookups have succeeded, so no field is ever null.
   */
  private PromoterActivityAttendanceMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button btnAttendance,
      @NonNull Button btnUpdateLocation, @NonNull RelativeLayout layoutAttendaceBtn,
      @NonNull RelativeLayout layoutUpdateBtn, @NonNull FrameLayout mapInflate,
      @NonNull ProgressBar progress, @NonNull TextView txtDistance) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnAttendance = btnAttendance;
    this.btnUpdateLocation = btnUpdateLocation;
    this.layoutAttendaceBtn = layoutAttendaceBtn;
    this.layoutUpdateBtn = layoutUpdateBtn;
    this.mapInflate = mapInflate;
    this.progress = progress;
    this.txtDistance = txtDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityAttendanceMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityAttendanceMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the layout root as the return value, which bind needs;
    // attachment happens below instead.
    View root = inflater.inflate(R.layout.promoter_activity_attendance_map, parent, false);
    // Requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityAttendanceMapBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    // Each check that fails breaks out with id set to that view's ID; for example, if
    // btn_attendance is absent, bottom_layout has already been found and id holds btn_attendance
    // when the break happens, so later views are never searched.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById looks only beneath rootView and casts its result to the local's declared
      // type, so a view of another class under this ID throws ClassCastException instead of the
      // missing-view error.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_attendance;
      Button btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.btn_update_location;
      Button btnUpdateLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLocation == null) {
        break missingId;
      }

      id = R.id.layout_attendace_btn;
      RelativeLayout layoutAttendaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendaceBtn == null) {
        break missingId;
      }

      id = R.id.layout_update_btn;
      RelativeLayout layoutUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateBtn == null) {
        break missingId;
      }

      id = R.id.map_inflate;
      FrameLayout mapInflate = ViewBindings.findChildViewById(rootView, id);
      if (mapInflate == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      // Casting here assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException after all lookups succeed.
      return new PromoterActivityAttendanceMapBinding((RelativeLayout) rootView, bottomLayout,
          btnAttendance, btnUpdateLocation, layoutAttendaceBtn, layoutUpdateBtn, mapInflate,
          progress, txtDistance);
    }
    // getResourceName yields a name such as package:id/txt_distance for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    // Either every required view is found or this throws, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
