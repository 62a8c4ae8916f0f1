/*
 * Binds the views of the promoter_fragment_history layout under a RelativeLayout root: a Button,
 * an AnimatedExpandableListView, a Spinner, a MultiSelectionSpinner and two CustomTextView labels.
 * Either inflate overload creates the hierarchy and ends in bind. bind resolves all six ids and
 * throws on the first one missing.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.MultiSelectionSpinner;

public final class PromoterFragmentHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout; bind supplies it through a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final AnimatedExpandableListView lvExp;

  /**
   * A plain Spinner with id spinner, distinct from spinnerAcquisition, which is a
   * MultiSelectionSpinner with its own id.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final MultiSelectionSpinner spinnerAcquisition;

  @NonNull
  public final CustomTextView tvAcqSelectLbl;

  @NonNull
  public final CustomTextView tvDurationSelectLbl;

  private PromoterFragmentHistoryBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShow,
      @NonNull AnimatedExpandableListView lvExp, @NonNull Spinner spinner,
      @NonNull MultiSelectionSpinner spinnerAcquisition, @NonNull CustomTextView tvAcqSelectLbl,
      @NonNull CustomTextView tvDurationSelectLbl) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.lvExp = lvExp;
    this.spinner = spinner;
    this.spinnerAcquisition = spinnerAcquisition;
    this.tvAcqSelectLbl = tvAcqSelectLbl;
    this.tvDurationSelectLbl = tvDurationSelectLbl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; parent, when set, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.promoter_fragment_history, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentHistoryBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported below.
    int id;
    // Worked case: with btn_show and lvExp present and spinner absent, id stays R.id.spinner at
    // the break, and spinner_acquisition and both labels are never looked up.
    missingId: {
      id = R.id.btn_show;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.lvExp;
      AnimatedExpandableListView lvExp = ViewBindings.findChildViewById(rootView, id);
      if (lvExp == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_acquisition;
      MultiSelectionSpinner spinnerAcquisition = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAcquisition == null) {
        break missingId;
      }

      id = R.id.tv_acq_select_lbl;
      CustomTextView tvAcqSelectLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqSelectLbl == null) {
        break missingId;
      }

      id = R.id.tv_duration_select_lbl;
      CustomTextView tvDurationSelectLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationSelectLbl == null) {
        break missingId;
      }

      // Reached once all six views exist; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new PromoterFragmentHistoryBinding((RelativeLayout) rootView, btnShow, lvExp, spinner,
          spinnerAcquisition, tvAcqSelectLbl, tvDurationSelectLbl);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
