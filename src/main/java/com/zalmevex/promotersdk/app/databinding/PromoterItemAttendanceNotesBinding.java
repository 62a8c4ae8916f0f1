/*
 * Binds the promoter_item_attendance_notes layout, a LinearLayout root holding a RelativeLayout
 * named notes and a txtValue text view. inflate creates the tree and bind looks up notes then
 * txtValue, returning the holder only when both exist and otherwise throwing with the missing
 * view's resource name.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterItemAttendanceNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout notes;

  @NonNull
  public final CustomTextView txtValue;

  private PromoterItemAttendanceNotesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout notes, @NonNull CustomTextView txtValue) {
    this.rootView = rootView;
    this.notes = notes;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemAttendanceNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemAttendanceNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params at this point; the root joins it solely
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_item_attendance_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemAttendanceNotesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notes;
      RelativeLayout notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // Reached only after notes was found, so if both are missing the error names notes, never
      // txtValue.
      id = R.id.txtValue;
      CustomTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view tree whose root is another type throws
      // ClassCastException.
      return new PromoterItemAttendanceNotesBinding((LinearLayout) rootView, notes, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
