/*
 * Binds the insurance claim wizard layout, a linear layout with a page indicator, a view pager and
 * previous and next buttons, to a typed object. Both inflate methods route through bind, which
 * checks the four children in the order indicator, next_button, pager, prev_button and stops at
 * the first absent one, reporting its id in a NullPointerException. Instances come only from bind,
 * so every public field is non-null once a binding exists.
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

public final class PromoterFragFileInsuranceClaimWizardBinding implements ViewBinding {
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

  private PromoterFragFileInsuranceClaimWizardBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull Button nextButton,
      @NonNull ViewPager pager, @NonNull Button prevButton) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.pager = pager;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragFileInsuranceClaimWizardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragFileInsuranceClaimWizardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches when asked, and needs a
    // non-null parent for that.
    View root = inflater.inflate(R.layout.promoter_frag_file_insurance_claim_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragFileInsuranceClaimWizardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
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

      // A layout missing both pager and prev_button reports pager, since the block is left at the
      // first failed lookup and prev_button is never checked.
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

      // The root is cast to LinearLayout, so a root of another type throws a ClassCastException
      // here.
      return new PromoterFragFileInsuranceClaimWizardBinding((LinearLayout) rootView, indicator,
          nextButton, pager, prevButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
