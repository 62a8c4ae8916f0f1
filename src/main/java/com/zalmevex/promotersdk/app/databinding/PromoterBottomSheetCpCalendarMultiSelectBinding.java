/*
 * Binds the calendar multi-select bottom sheet layout: a ConstraintLayout root with cancel and
 * submit buttons and a CalendarView from the app's own calendar package. inflate creates the tree
 * and passes it to bind. bind requires all three children and throws, naming the first one it
 * cannot find, before any binding is built.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.v2.feature.cp_activities.calendar.CalendarView;

public final class PromoterBottomSheetCpCalendarMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bCancel;

  @NonNull
  public final AppCompatButton bSubmit;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private PromoterBottomSheetCpCalendarMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bCancel, @NonNull AppCompatButton bSubmit,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bSubmit = bSubmit;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterBottomSheetCpCalendarMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterBottomSheetCpCalendarMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching, if requested, happens
    // explicitly below.
    View root = inflater.inflate(R.layout.promoter_bottom_sheet_cp_calendar_multi_select, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterBottomSheetCpCalendarMultiSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If b_submit is missing, b_cancel succeeds, the block breaks on the second lookup, and id
    // stays R.id.b_submit.
    missingId: {
      id = R.id.b_cancel;
      AppCompatButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_submit;
      AppCompatButton bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new PromoterBottomSheetCpCalendarMultiSelectBinding((ConstraintLayout) rootView, bCancel,
          bSubmit, calendarView);
    }
    // Only a break reaches here; the missing id's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
