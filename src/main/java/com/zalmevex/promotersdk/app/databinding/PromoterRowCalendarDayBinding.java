/*
 * Inflates or binds the calendar-day row, holding an info image, a date text view and the root
 * constraint layout. bind checks iv_info and then tv_date by id and reuses the root itself for
 * lContainer. It throws naming whichever id first comes back empty.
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

public final class PromoterRowCalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ConstraintLayout lContainer;

  @NonNull
  public final TextView tvDate;

  private PromoterRowCalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfo, @NonNull ConstraintLayout lContainer, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.lContainer = lContainer;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterRowCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterRowCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row's own root rather than
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.promoter_row_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterRowCalendarDayBinding bind(@NonNull View rootView) {
    // When a required child is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // lContainer is rootView itself, so it needs no null check. Its cast happens between the two
      // lookups, so a non-ConstraintLayout root with iv_info present fails with ClassCastException
      // before tv_date is checked.
      ConstraintLayout lContainer = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new PromoterRowCalendarDayBinding((ConstraintLayout) rootView, ivInfo, lContainer,
          tvDate);
    }
    // Reached only by a break; getResourceName turns the int id into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
