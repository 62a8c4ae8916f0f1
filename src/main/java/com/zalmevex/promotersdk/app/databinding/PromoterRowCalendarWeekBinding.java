/*
 * Inflates or binds the calendar-week row, whose only child view is a day text view inside a
 * constraint layout root. The single lookup in bind decides between returning the holder and
 * throwing.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterRowCalendarWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDay;

  private PromoterRowCalendarWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterRowCalendarWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, the same as calling the three-argument
    // inflate with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterRowCalendarWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_row_calendar_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterRowCalendarWeekBinding bind(@NonNull View rootView) {
    // When a required child is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      // tv_day is searched among the root's children. A null result skips to the throw instead of
      // building a holder with a null field.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new PromoterRowCalendarWeekBinding((ConstraintLayout) rootView, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
