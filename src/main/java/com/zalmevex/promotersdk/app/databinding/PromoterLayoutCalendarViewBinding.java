/*
 * Wraps the layout promoter_layout_calendar_view so callers reach its image, text, list and other
 * child views as typed, non-null fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind finds each of seven required children once by id and builds the immutable binding
 * only when all are present. Otherwise it throws, naming the first id it could not find. getRoot
 * hands back the ConstraintLayout that the layout was inflated to, ready to add to a screen.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterLayoutCalendarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootConstraint;

  @NonNull
  public final View gl1;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPrevMonth;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvMonth;

  private PromoterLayoutCalendarViewBinding(@NonNull ConstraintLayout rootConstraint,
      @NonNull View gl1, @NonNull ImageView ivNextMonth, @NonNull ImageView ivPrevMonth,
      @NonNull RelativeLayout rootView, @NonNull RecyclerView rvDays,
      @NonNull RecyclerView rvWeek, @NonNull TextView tvMonth) {
    this.rootConstraint = rootConstraint;
    this.gl1 = gl1;
    this.ivNextMonth = ivNextMonth;
    this.ivPrevMonth = ivPrevMonth;
    this.rootView = rootView;
    this.rvDays = rvDays;
    this.rvWeek = rvWeek;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraint;
  }

  @NonNull
  public static PromoterLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params; the view is added
    // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCalendarViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // findChildViewById searches each direct child's subtree in turn and returns the first match,
    // so the root's own id is never matched; ids are checked in this fixed order and only the
    // first missing one is reported.
    missingId: {
      id = R.id.gl1;
      View gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_prev_month;
      ImageView ivPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevMonth == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the parameter that is also named
      // rootView.
      RelativeLayout rootView_ =  ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new PromoterLayoutCalendarViewBinding((ConstraintLayout) rootView, gl1, ivNextMonth,
          ivPrevMonth,  rootView_, rvDays, rvWeek, tvMonth);
    }
    // id still holds the value set just before the failed lookup; for example, if gl1, both image
    // views and rootView are found but rv_days is not, id is R.id.rv_days and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
