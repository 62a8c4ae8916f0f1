/*
 * Binds a performance dashboard row whose LinearLayout root holds a header layout and five label
 * text views. Both inflate overloads inflate the layout and feed it to bind, which may also be
 * called directly. bind resolves the six children by id in a fixed order: header_layout,
 * tv_achiv_label, tv_kpi_label, tv_LMTD_label, tv_MTD_label, then tv_target_label. It returns a
 * binding only when every one of them is present. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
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

public final class PromoterItemPerformancePermotorDashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerLayout is looked up by id as a child of the row; unlike layoutheader in the other row
   * bindings, it is not the root itself.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CustomTextView tvAchivLabel;

  @NonNull
  public final CustomTextView tvKpiLabel;

  @NonNull
  public final CustomTextView tvLMTDLabel;

  @NonNull
  public final CustomTextView tvMTDLabel;

  @NonNull
  public final CustomTextView tvTargetLabel;

  private PromoterItemPerformancePermotorDashBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull CustomTextView tvAchivLabel,
      @NonNull CustomTextView tvKpiLabel, @NonNull CustomTextView tvLMTDLabel,
      @NonNull CustomTextView tvMTDLabel, @NonNull CustomTextView tvTargetLabel) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tvAchivLabel = tvAchivLabel;
    this.tvKpiLabel = tvKpiLabel;
    this.tvLMTDLabel = tvLMTDLabel;
    this.tvMTDLabel = tvMTDLabel;
    this.tvTargetLabel = tvTargetLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemPerformancePermotorDashBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemPerformancePermotorDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself; attaching is done below only on request, so each
    // call adds the root at most once.
    View root = inflater.inflate(R.layout.promoter_item_performance_permotor_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemPerformancePermotorDashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // A break out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_achiv_label;
      CustomTextView tvAchivLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAchivLabel == null) {
        break missingId;
      }

      id = R.id.tv_kpi_label;
      CustomTextView tvKpiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKpiLabel == null) {
        break missingId;
      }

      // The ids in this and the next lookup are mixed case, and they must match the layout's id
      // names exactly, case included.
      id = R.id.tv_LMTD_label;
      CustomTextView tvLMTDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLMTDLabel == null) {
        break missingId;
      }

      id = R.id.tv_MTD_label;
      CustomTextView tvMTDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMTDLabel == null) {
        break missingId;
      }

      id = R.id.tv_target_label;
      CustomTextView tvTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type ends in a
      // ClassCastException.
      return new PromoterItemPerformancePermotorDashBinding((LinearLayout) rootView, headerLayout,
          tvAchivLabel, tvKpiLabel, tvLMTDLabel, tvMTDLabel, tvTargetLabel);
    }
    // With header_layout and tv_kpi_label present but tv_LMTD_label missing, the message names
    // tv_LMTD_label, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
