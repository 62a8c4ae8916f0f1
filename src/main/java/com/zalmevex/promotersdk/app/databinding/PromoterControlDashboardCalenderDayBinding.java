/*
 * Binds the promoter_control_dashboard_calender_day layout, whose root is a RelativeLayout holding
 * an attendance status label and a date label. inflate hands the freshly inflated tree to bind.
 * bind resolves both labels once, or throws naming the first one missing. The root is exposed both
 * through getRoot and as the public parent field, and both refer to the same object.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterControlDashboardCalenderDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout parent;

  private PromoterControlDashboardCalenderDayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attendanceStatus, @NonNull TextView date, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.attendanceStatus = attendanceStatus;
    this.date = date;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterControlDashboardCalenderDayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no container, so the view is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterControlDashboardCalenderDayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the return value. Attachment, when asked for, is
    // done separately below.
    View root = inflater.inflate(R.layout.promoter_control_dashboard_calender_day, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterControlDashboardCalenderDayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // Each lookup updates id before searching, so after a break the id holds exactly the view
      // that was not found.
      id = R.id.attendance_status;
      TextView attendanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatus == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This is the same object as rootView, cast once more. Both the private root and the public
      // parent field point to it.
      RelativeLayout parent = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout makes this cast throw ClassCastException instead of
      // the missing-view error.
      return new PromoterControlDashboardCalenderDayBinding((RelativeLayout) rootView,
          attendanceStatus, date, parent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
