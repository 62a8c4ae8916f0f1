/*
 * Holds typed references to the views of the promoter_fragment_history_log layout: a LinearLayout
 * root with one AnimatedExpandableListView and two CustomTextViews. Both inflate overloads end in
 * bind. bind looks up each child once and either returns a fully populated instance or throws, so
 * no caller receives a partly filled binding.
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
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentHistoryLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AnimatedExpandableListView lvExp;

  @NonNull
  public final CustomTextView tvAcquisitionTypes;

  @NonNull
  public final CustomTextView tvDuration;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups succeed.
   */
  private PromoterFragmentHistoryLogBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedExpandableListView lvExp, @NonNull CustomTextView tvAcquisitionTypes,
      @NonNull CustomTextView tvDuration) {
    this.rootView = rootView;
    this.lvExp = lvExp;
    this.tvAcquisitionTypes = tvAcquisitionTypes;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentHistoryLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentHistoryLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only lends layout params. Attaching happens
    // below, which leaves bind with the same root either way.
    View root = inflater.inflate(R.layout.promoter_fragment_history_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentHistoryLogBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break leaves id set to that view's id for the error message
    // below.
    missingId: {
      id = R.id.lvExp;
      AnimatedExpandableListView lvExp = ViewBindings.findChildViewById(rootView, id);
      if (lvExp == null) {
        break missingId;
      }

      id = R.id.tv_acquisition_types;
      CustomTextView tvAcquisitionTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvAcquisitionTypes == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      CustomTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; any other root makes this cast
      // throw ClassCastException.
      return new PromoterFragmentHistoryLogBinding((LinearLayout) rootView, lvExp,
          tvAcquisitionTypes, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
