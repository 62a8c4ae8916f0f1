/*
 * Wraps the promoter_fragment_time layout, whose root view is itself the CustomTimePicker, so no
 * child lookup is needed. bind casts the root once and stores it as both rootView and timePicker,
 * and inflate passes its inflated view straight to bind.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.slidedatetimepicker.CustomTimePicker;

public final class PromoterFragmentTimeBinding implements ViewBinding {
  @NonNull
  private final CustomTimePicker rootView;

  /**
   * The same object as rootView, and getRoot returns it as well.
   */
  @NonNull
  public final CustomTimePicker timePicker;

  private PromoterFragmentTimeBinding(@NonNull CustomTimePicker rootView,
      @NonNull CustomTimePicker timePicker) {
    this.rootView = rootView;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public CustomTimePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentTimeBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with message rootView before the cast. A
    // non-null root of another type instead throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomTimePicker timePicker = (CustomTimePicker) rootView;

    return new PromoterFragmentTimeBinding((CustomTimePicker) rootView, timePicker);
  }
}
