/*
 * Binds the promoter sales layout to eighteen typed child views under a CoordinatorLayout root,
 * including a TextInputEditText, two PromoterRecyclerView lists, a ViewPager and a
 * CirclePageIndicator. inflate loads R.layout.promoter_fragment_sales_eng, attaches it to the
 * parent only when asked, and hands the root to bind. bind looks each child up by id in
 * declaration order and, only if all are present, passes them to the private constructor, so every
 * public field is final and non-null. The first absent id aborts binding with a
 * NullPointerException naming it.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.CirclePageIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class PromoterFragmentSalesEngBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the Material TextInputEditText, so its editing methods are reachable without a cast;
   * tvMsisdn below is a separate CustomTextView found by a different id.
   */
  @NonNull
  public final TextInputEditText etMsisdn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CirclePageIndicator pageindicator;

  @NonNull
  public final LinearLayout priorityContainer;

  @NonNull
  public final LinearLayout rankContainer;

  /**
   * rvDgRank and rvPriority are distinct PromoterRecyclerView instances found by different ids, so
   * each can be given its own adapter.
   */
  @NonNull
  public final PromoterRecyclerView rvDgRank;

  @NonNull
  public final PromoterRecyclerView rvPriority;

  @NonNull
  public final ImageView trophy;

  @NonNull
  public final CustomTextView tvCurrentLabel;

  @NonNull
  public final CustomTextView tvCurrentValue;

  @NonNull
  public final CustomTextView tvHeader;

  @NonNull
  public final CustomTextView tvLmLabel;

  @NonNull
  public final CustomTextView tvLmValue;

  @NonNull
  public final CustomTextView tvMsisdn;

  @NonNull
  public final CustomTextView tvOperatorType;

  @NonNull
  public final CustomTextView tvPriorityNote;

  @NonNull
  public final CustomTextView tvSubHeader;

  /**
   * viewpager and pageindicator are bound as separate references; nothing in this class connects
   * them, so any pairing is left to the caller.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; reached only from bind once all eighteen lookups have returned non-null views.
   */
  private PromoterFragmentSalesEngBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText etMsisdn, @NonNull LinearLayout mainLayout,
      @NonNull CirclePageIndicator pageindicator, @NonNull LinearLayout priorityContainer,
      @NonNull LinearLayout rankContainer, @NonNull PromoterRecyclerView rvDgRank,
      @NonNull PromoterRecyclerView rvPriority, @NonNull ImageView trophy,
      @NonNull CustomTextView tvCurrentLabel, @NonNull CustomTextView tvCurrentValue,
      @NonNull CustomTextView tvHeader, @NonNull CustomTextView tvLmLabel,
      @NonNull CustomTextView tvLmValue, @NonNull CustomTextView tvMsisdn,
      @NonNull CustomTextView tvOperatorType, @NonNull CustomTextView tvPriorityNote,
      @NonNull CustomTextView tvSubHeader, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etMsisdn = etMsisdn;
    this.mainLayout = mainLayout;
    this.pageindicator = pageindicator;
    this.priorityContainer = priorityContainer;
    this.rankContainer = rankContainer;
    this.rvDgRank = rvDgRank;
    this.rvPriority = rvPriority;
    this.trophy = trophy;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvCurrentValue = tvCurrentValue;
    this.tvHeader = tvHeader;
    this.tvLmLabel = tvLmLabel;
    this.tvLmValue = tvLmValue;
    this.tvMsisdn = tvMsisdn;
    this.tvOperatorType = tvOperatorType;
    this.tvPriorityNote = tvPriorityNote;
    this.tvSubHeader = tvSubHeader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentSalesEngBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentSalesEngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root itself rather than the
    // parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.promoter_fragment_sales_eng, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentSalesEngBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here with id still naming that view. With eighteen lookups in
    // field order, a layout missing both trophy and viewpager reports only trophy, the earlier
    // one.
    missingId: {
      id = R.id.et_msisdn;
      // The search is confined to views under rootView, so ids such as main_layout that other
      // layouts also use resolve to this layout's own view.
      TextInputEditText etMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (etMsisdn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pageindicator;
      CirclePageIndicator pageindicator = ViewBindings.findChildViewById(rootView, id);
      if (pageindicator == null) {
        break missingId;
      }

      id = R.id.priority_container;
      LinearLayout priorityContainer = ViewBindings.findChildViewById(rootView, id);
      if (priorityContainer == null) {
        break missingId;
      }

      id = R.id.rank_container;
      LinearLayout rankContainer = ViewBindings.findChildViewById(rootView, id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.rv_dg_rank;
      PromoterRecyclerView rvDgRank = ViewBindings.findChildViewById(rootView, id);
      if (rvDgRank == null) {
        break missingId;
      }

      id = R.id.rv_priority;
      PromoterRecyclerView rvPriority = ViewBindings.findChildViewById(rootView, id);
      if (rvPriority == null) {
        break missingId;
      }

      // The declared local type must match the view's actual class; findChildViewById returns it
      // through a generic type, so a mismatch fails as ClassCastException at this assignment.
      id = R.id.trophy;
      ImageView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      id = R.id.tv_current_label;
      CustomTextView tvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      CustomTextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_header;
      CustomTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_lm_label;
      CustomTextView tvLmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLmLabel == null) {
        break missingId;
      }

      id = R.id.tv_lm_value;
      CustomTextView tvLmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLmValue == null) {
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

      id = R.id.tv_priority_note;
      CustomTextView tvPriorityNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityNote == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      CustomTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new PromoterFragmentSalesEngBinding((CoordinatorLayout) rootView, etMsisdn, mainLayout,
          pageindicator, priorityContainer, rankContainer, rvDgRank, rvPriority, trophy,
          tvCurrentLabel, tvCurrentValue, tvHeader, tvLmLabel, tvLmValue, tvMsisdn, tvOperatorType,
          tvPriorityNote, tvSubHeader, viewpager);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_header shows up in
    // the message as a name ending in id/tv_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
