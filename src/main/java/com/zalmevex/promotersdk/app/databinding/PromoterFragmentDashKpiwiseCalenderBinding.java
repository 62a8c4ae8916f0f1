/*
 * Wraps the KPI-wise calendar dashboard layout and exposes its CoordinatorLayout root, a
 * DashCalendarView, a LinearLayout and a Spinner as final fields. inflate creates the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind fetches the three children
 * by ID and fails with a NullPointerException naming the first one that is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.DashCalendarView;

public final class PromoterFragmentDashKpiwiseCalenderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DashCalendarView calendarView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Spinner spinnerKpi;

  private PromoterFragmentDashKpiwiseCalenderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DashCalendarView calendarView, @NonNull LinearLayout mainLayout,
      @NonNull Spinner spinnerKpi) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.mainLayout = mainLayout;
    this.spinnerKpi = spinnerKpi;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentDashKpiwiseCalenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentDashKpiwiseCalenderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so the result is always the layout root,
    // whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.promoter_fragment_dash_kpiwise_calender, parent, false);
    // With attachToParent true, parent must not be null, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentDashKpiwiseCalenderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order calendar_view, main_layout, spinner_kpi. If the first two exist but
    // spinner_kpi does not, id equals R.id.spinner_kpi when the block exits.
    missingId: {
      id = R.id.calendar_view;
      DashCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.spinner_kpi;
      Spinner spinnerKpi = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKpi == null) {
        break missingId;
      }

      // Succeeds only when the bound view is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new PromoterFragmentDashKpiwiseCalenderBinding((CoordinatorLayout) rootView,
          calendarView, mainLayout, spinnerKpi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
