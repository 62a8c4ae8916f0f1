/*
 * Binds the insurance screen layout, whose root is a ScrollView, to typed fields so callers can
 * reach its views without repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind looks up each required view by id, wraps the three included layouts in
 * their own binding objects and passes everything to the private constructor. bind can also be
 * called directly on a root that is already inflated. If any required view is absent, no instance
 * is built and an exception names the first missing id, so a returned binding holds every view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.StepPagerStrip;

public final class PromoterActivityInsuranceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout RelativeLayout02;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final CustomButton btnPrev;

  /**
   * Holds the binding object for the included insurance form, not the raw view, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final PromoterLayoutCreateProfileInsuranceBinding childInsurance;

  @NonNull
  public final PromoterLayoutCreateProfileNomineeBinding childNominee;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Found by searching below the root, so this is a different ScrollView from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ScrollView sc;

  @NonNull
  public final StepPagerStrip strip;

  /**
   * Binding object for the included title bar, built the same way as the two child bindings.
   */
  @NonNull
  public final PromoterLayoutTitleBarBinding ttlBar;

  @NonNull
  public final ViewFlipper viewFlipper;

  private PromoterActivityInsuranceBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout RelativeLayout02, @NonNull CustomButton btnNext,
      @NonNull CustomButton btnPrev,
      @NonNull PromoterLayoutCreateProfileInsuranceBinding childInsurance,
      @NonNull PromoterLayoutCreateProfileNomineeBinding childNominee,
      @NonNull LinearLayout llBottomBar, @NonNull RelativeLayout parentContainer,
      @NonNull ScrollView sc, @NonNull StepPagerStrip strip,
      @NonNull PromoterLayoutTitleBarBinding ttlBar, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.RelativeLayout02 = RelativeLayout02;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.childInsurance = childInsurance;
    this.childNominee = childNominee;
    this.llBottomBar = llBottomBar;
    this.parentContainer = parentContainer;
    this.sc = sc;
    this.strip = strip;
    this.ttlBar = ttlBar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached until the explicit addView below.
    View root = inflater.inflate(R.layout.promoter_activity_insurance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityInsuranceBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break id holds the view being sought. For
      // example, if btn_prev is missing, RelativeLayout02 and btnNext were found, id equals
      // R.id.btn_prev, and no later lookups run.
      id = R.id.RelativeLayout02;
      RelativeLayout RelativeLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout02 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      CustomButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.child_insurance;
      View childInsurance = ViewBindings.findChildViewById(rootView, id);
      if (childInsurance == null) {
        break missingId;
      }
      // The included layout's root view is passed to that layout's own bind, and the resulting
      // binding is what the field stores.
      PromoterLayoutCreateProfileInsuranceBinding binding_childInsurance = PromoterLayoutCreateProfileInsuranceBinding.bind(childInsurance);

      id = R.id.child_nominee;
      View childNominee = ViewBindings.findChildViewById(rootView, id);
      if (childNominee == null) {
        break missingId;
      }
      PromoterLayoutCreateProfileNomineeBinding binding_childNominee = PromoterLayoutCreateProfileNomineeBinding.bind(childNominee);

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.parent_container;
      RelativeLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.sc;
      ScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.strip;
      StepPagerStrip strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.ttl_bar;
      View ttlBar = ViewBindings.findChildViewById(rootView, id);
      if (ttlBar == null) {
        break missingId;
      }
      PromoterLayoutTitleBarBinding binding_ttlBar = PromoterLayoutTitleBarBinding.bind(ttlBar);

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the bound root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new PromoterActivityInsuranceBinding((ScrollView) rootView, RelativeLayout02, btnNext,
          btnPrev, binding_childInsurance, binding_childNominee, llBottomBar, parentContainer, sc,
          strip, binding_ttlBar, viewFlipper);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message ends in, for example, id/btn_prev.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
