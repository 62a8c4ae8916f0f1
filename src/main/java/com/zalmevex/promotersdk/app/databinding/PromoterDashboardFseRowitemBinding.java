/*
 * Binds the promoter_dashboard_fse_rowitem layout, which holds one container and five
 * CustomTextView value fields under a LinearLayout root. bind resolves all six views once, in
 * order, and throws with the resource name of the first one absent. Both inflate overloads reach
 * bind, so a caller either gets a fully populated binding or an exception. The final fields then
 * give direct typed access to each value field.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterDashboardFseRowitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDashboardValues;

  /**
   * The five value fields are typed as the library's CustomTextView. A view with a matching id but
   * another type fails at the lookup assignment in bind.
   */
  @NonNull
  public final CustomTextView tvAccountValue;

  @NonNull
  public final CustomTextView tvFTDValue;

  @NonNull
  public final CustomTextView tvLMTDValue;

  @NonNull
  public final CustomTextView tvLocationValue;

  @NonNull
  public final CustomTextView tvMTDValue;

  private PromoterDashboardFseRowitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDashboardValues, @NonNull CustomTextView tvAccountValue,
      @NonNull CustomTextView tvFTDValue, @NonNull CustomTextView tvLMTDValue,
      @NonNull CustomTextView tvLocationValue, @NonNull CustomTextView tvMTDValue) {
    this.rootView = rootView;
    this.layoutDashboardValues = layoutDashboardValues;
    this.tvAccountValue = tvAccountValue;
    this.tvFTDValue = tvFTDValue;
    this.tvLMTDValue = tvLMTDValue;
    this.tvLocationValue = tvLocationValue;
    this.tvMTDValue = tvMTDValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDashboardFseRowitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDashboardFseRowitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the row's own root. Any attachment is
    // done separately below.
    View root = inflater.inflate(R.layout.promoter_dashboard_fse_rowitem, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDashboardFseRowitemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // The container is looked up first, then the value fields. With several views missing, the
      // message names the earliest one in this sequence.
      id = R.id.layoutDashboardValues;
      LinearLayout layoutDashboardValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboardValues == null) {
        break missingId;
      }

      id = R.id.tvAccountValue;
      // findChildViewById is generic, so its result is cast on assignment. A view with this id
      // that is not a CustomTextView throws ClassCastException here instead of reaching the
      // missing-view message.
      CustomTextView tvAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountValue == null) {
        break missingId;
      }

      id = R.id.tvFTDValue;
      CustomTextView tvFTDValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFTDValue == null) {
        break missingId;
      }

      id = R.id.tvLMTDValue;
      CustomTextView tvLMTDValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLMTDValue == null) {
        break missingId;
      }

      id = R.id.tvLocationValue;
      CustomTextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tvMTDValue;
      CustomTextView tvMTDValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMTDValue == null) {
        break missingId;
      }

      // This step is reached only when all six lookups returned non-null. The root must still be a
      // LinearLayout for the cast to succeed.
      return new PromoterDashboardFseRowitemBinding((LinearLayout) rootView,
          layoutDashboardValues, tvAccountValue, tvFTDValue, tvLMTDValue, tvLocationValue,
          tvMTDValue);
    }
    // The leftover id identifies the failed step. getResourceName renders it as a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
