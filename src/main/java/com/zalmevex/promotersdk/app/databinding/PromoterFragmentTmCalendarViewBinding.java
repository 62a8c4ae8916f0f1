/*
 * Binds the promoter_fragment_tm_calendar_view layout, whose root is a NestedScrollView, to a
 * CalendarView, two LinearLayouts, a RecyclerView and three CustomTextView fields. inflate
 * inflates the layout and delegates to bind. bind looks up the children by id in order and throws
 * a NullPointerException naming the first id it cannot find. The root is stored both as rootView
 * and as calenderContainer, so getRoot and calenderContainer return the same NestedScrollView.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CalendarView;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentTmCalendarViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Not a child lookup: this is the root itself, assigned from a cast in bind.
   */
  @NonNull
  public final NestedScrollView calenderContainer;

  @NonNull
  public final LinearLayout lAttendanceCurrent;

  @NonNull
  public final LinearLayout lAttendanceLast;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final CustomTextView tvAttendance;

  @NonNull
  public final CustomTextView tvCurrMnthAtdnc;

  @NonNull
  public final CustomTextView tvPrevMntAtdnc;

  /**
   * Stores the views in declaration order. rootView and calenderContainer receive the same object
   * from bind.
   */
  private PromoterFragmentTmCalendarViewBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView, @NonNull NestedScrollView calenderContainer,
      @NonNull LinearLayout lAttendanceCurrent, @NonNull LinearLayout lAttendanceLast,
      @NonNull RecyclerView mRecyclerview, @NonNull CustomTextView tvAttendance,
      @NonNull CustomTextView tvCurrMnthAtdnc, @NonNull CustomTextView tvPrevMntAtdnc) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.calenderContainer = calenderContainer;
    this.lAttendanceCurrent = lAttendanceCurrent;
    this.lAttendanceLast = lAttendanceLast;
    this.mRecyclerview = mRecyclerview;
    this.tvAttendance = tvAttendance;
    this.tvCurrMnthAtdnc = tvCurrMnthAtdnc;
    this.tvPrevMntAtdnc = tvPrevMntAtdnc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentTmCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentTmCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. A true attachToParent then needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.promoter_fragment_tm_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentTmCalendarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // calendar_view is checked before the root cast, so a missing calendar_view is reported by
      // its id even when the root has the wrong type.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a NestedScrollView throws
      // ClassCastException here, after calendar_view has been found but before the remaining ids
      // are checked.
      NestedScrollView calenderContainer = (NestedScrollView) rootView;

      id = R.id.l_attendance_current;
      LinearLayout lAttendanceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (lAttendanceCurrent == null) {
        break missingId;
      }

      id = R.id.l_attendance_last;
      LinearLayout lAttendanceLast = ViewBindings.findChildViewById(rootView, id);
      if (lAttendanceLast == null) {
        break missingId;
      }

      // The id mRecyclerview is also looked up in the store profile binding. The search is limited
      // to this rootView, so only the view beneath it is found.
      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_attendance;
      CustomTextView tvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendance == null) {
        break missingId;
      }

      id = R.id.tv_curr_mnth_atdnc;
      CustomTextView tvCurrMnthAtdnc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrMnthAtdnc == null) {
        break missingId;
      }

      id = R.id.tv_prev_mnt_atdnc;
      CustomTextView tvPrevMntAtdnc = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevMntAtdnc == null) {
        break missingId;
      }

      return new PromoterFragmentTmCalendarViewBinding((NestedScrollView) rootView, calendarView,
          calenderContainer, lAttendanceCurrent, lAttendanceLast, mRecyclerview, tvAttendance,
          tvCurrMnthAtdnc, tvPrevMntAtdnc);
    }
    // Reports the id left by the failed lookup. For example, the message ends in id/tv_attendance
    // when the four ids before it resolve but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
