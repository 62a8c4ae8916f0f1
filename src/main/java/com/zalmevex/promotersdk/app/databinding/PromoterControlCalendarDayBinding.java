/*
 * Binds the promoter_control_calendar_day layout and exposes its attendance status label, its date
 * label and its LinearLayout root. Both inflate overloads end in bind. bind looks up the two
 * labels in order and throws, naming the first one missing. The root is kept twice, once privately
 * for getRoot and once as the public parent field.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterControlCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attendanceStatus;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout parent;

  private PromoterControlCalendarDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attendanceStatus, @NonNull TextView date, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.attendanceStatus = attendanceStatus;
    this.date = date;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout's own root even when
    // attaching. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.promoter_control_calendar_day, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterControlCalendarDayBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // The checks run in order: attendance_status first, then date. The message names whichever
      // is missing first.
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

      // parent is the root view itself rather than a child lookup, so it needs no null check.
      // findChildViewById searches only beneath the root, so it would not return the root.
      LinearLayout parent = (LinearLayout) rootView;

      return new PromoterControlCalendarDayBinding((LinearLayout) rootView, attendanceStatus, date,
          parent);
    }
    // The resource name turns the bare integer id into a readable entry for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
