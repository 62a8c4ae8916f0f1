/*
 * Wraps the promoter_fragment_date layout, whose root is itself the CustomDatePicker, so bind
 * needs no child lookup: it casts the root and stores it under both getRoot() and datePicker.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.slidedatetimepicker.CustomDatePicker;

public final class PromoterFragmentDateBinding implements ViewBinding {
  @NonNull
  private final CustomDatePicker rootView;

  @NonNull
  public final CustomDatePicker datePicker;

  /**
   * Both arguments are the same object; keeping two fields lets callers use either getRoot() or
   * datePicker.
   */
  private PromoterFragmentDateBinding(@NonNull CustomDatePicker rootView,
      @NonNull CustomDatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public CustomDatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentDateBinding bind(@NonNull View rootView) {
    // With no child lookup here, this is the only check on rootView, and a null produces a message
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a CustomDatePicker; any other class throws ClassCastException
    // here.
    CustomDatePicker datePicker = (CustomDatePicker) rootView;

    return new PromoterFragmentDateBinding((CustomDatePicker) rootView, datePicker);
  }
}
