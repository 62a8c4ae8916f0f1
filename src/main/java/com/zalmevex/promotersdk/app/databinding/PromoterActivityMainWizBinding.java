/*
 * Binds the wizard screen layout to typed fields: a LinearLayout root holding a ViewPager, a
 * circle page indicator, a step strip and three buttons. inflate inflates the layout and hands the
 * root to bind. bind finds the six views by id in a fixed order and passes them, with the root, to
 * the private constructor. If any view is missing, no instance is made and an exception names the
 * first id that was not found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.CirclePageIndicator;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.StepPagerStrip;

public final class PromoterActivityMainWizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final Button skipButton;

  /**
   * This StepPagerStrip comes from the wizardpager package, not the customviews class of the same
   * simple name used by the insurance binding.
   */
  @NonNull
  public final StepPagerStrip strip;

  private PromoterActivityMainWizBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull Button nextButton, @NonNull ViewPager pager,
      @NonNull Button prevButton, @NonNull Button skipButton, @NonNull StepPagerStrip strip) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.pager = pager;
    this.prevButton = prevButton;
    this.skipButton = skipButton;
    this.strip = strip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityMainWizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityMainWizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, and false leaves attaching to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_main_wiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityMainWizBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    missingId: {
      // Lookups run in this order, with id set before each one. For example, if pager is missing,
      // indicator and nextButton were found, id equals R.id.pager, and prev_button, skip_button
      // and strip are never looked up.
      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.prev_button;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.strip;
      StepPagerStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new PromoterActivityMainWizBinding((LinearLayout) rootView, indicator, nextButton,
          pager, prevButton, skipButton, strip);
    }
    // getResourceName converts the numeric id into its package:id/entry name, so the message names
    // the view, for example id/pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
