/*
 * Holds typed references to the nine child views of the promoter_fragment_history_log_details
 * layout under its LinearLayout root: a View, two LinearLayouts, a PromoterRecyclerView and five
 * CustomTextViews. inflate creates the view tree and hands it to bind. bind resolves every child
 * in a fixed order and constructs the binding only when all nine are found; otherwise it throws,
 * naming the first missing id. After that, callers reach the views through the public final fields
 * and the root through getRoot.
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
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

/**
 * Instances are immutable: every field is set once in the private constructor, and none can be
 * null once bind has returned.
 */
public final class PromoterFragmentHistoryLogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLabelsContainer;

  @NonNull
  public final LinearLayout llLabelsValContainer;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvAcqDuration;

  @NonNull
  public final CustomTextView tvAcqTypes;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvMsisdn;

  @NonNull
  public final CustomTextView tvOperatorType;

  private PromoterFragmentHistoryLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull LinearLayout llLabelsContainer,
      @NonNull LinearLayout llLabelsValContainer, @NonNull PromoterRecyclerView recyclerView,
      @NonNull CustomTextView tvAcqDuration, @NonNull CustomTextView tvAcqTypes,
      @NonNull CustomTextView tvDate, @NonNull CustomTextView tvMsisdn,
      @NonNull CustomTextView tvOperatorType) {
    this.rootView = rootView;
    this.line = line;
    this.llLabelsContainer = llLabelsContainer;
    this.llLabelsValContainer = llLabelsValContainer;
    this.recyclerView = recyclerView;
    this.tvAcqDuration = tvAcqDuration;
    this.tvAcqTypes = tvAcqTypes;
    this.tvDate = tvDate;
    this.tvMsisdn = tvMsisdn;
    this.tvOperatorType = tvOperatorType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentHistoryLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentHistoryLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added with
    // addView afterwards, and bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.promoter_fragment_history_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentHistoryLogDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the view that was
    // not found. findChildViewById searches below rootView, not rootView itself.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_labels_container;
      LinearLayout llLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLabelsContainer == null) {
        break missingId;
      }

      id = R.id.ll_labels_val_container;
      LinearLayout llLabelsValContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLabelsValContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_acq_duration;
      CustomTextView tvAcqDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqDuration == null) {
        break missingId;
      }

      id = R.id.tv_acq_types;
      CustomTextView tvAcqTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvAcqTypes == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_msisdn;
      CustomTextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      id = R.id.tv_operator_type;
      CustomTextView tvOperatorType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperatorType == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout's root
      // element to be a LinearLayout.
      return new PromoterFragmentHistoryLogDetailsBinding((LinearLayout) rootView, line,
          llLabelsContainer, llLabelsValContainer, recyclerView, tvAcqDuration, tvAcqTypes, tvDate,
          tvMsisdn, tvOperatorType);
    }
    // For example, if tv_date is the first absent view, id is R.id.tv_date here and the message
    // ends with its id/tv_date resource name. The ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
