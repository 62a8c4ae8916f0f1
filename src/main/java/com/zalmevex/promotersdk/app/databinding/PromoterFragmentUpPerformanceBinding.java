/*
 * Wraps the performance layout, rooted at a LinearLayout, which holds one button and five sections
 * that each get their own PromoterLayoutDecoViewBinding. inflate builds the tree and passes it to
 * bind. bind finds the button, then finds each section's container by ID and binds it at once, so
 * each nested binding is rooted at its own container rather than at this layout's root. The first
 * absent ID aborts with an exception that names it. All five sections share one binding class, so
 * they expose the same fields, but they hold the views of different containers.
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
import com.zalmevex.promotersdk.customviews.CustomButton;

public final class PromoterFragmentUpPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnViewPromoters;

  /**
   * Nested binding built by passing the container with ID bundle to
   * PromoterLayoutDecoViewBinding.bind. The four fields below are built the same way, each from
   * its own container.
   */
  @NonNull
  public final PromoterLayoutDecoViewBinding bundle;

  @NonNull
  public final PromoterLayoutDecoViewBinding bundleFr;

  @NonNull
  public final PromoterLayoutDecoViewBinding bundleFrRc;

  @NonNull
  public final PromoterLayoutDecoViewBinding simSwap;

  @NonNull
  public final PromoterLayoutDecoViewBinding totalFrRc;

  private PromoterFragmentUpPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnViewPromoters, @NonNull PromoterLayoutDecoViewBinding bundle,
      @NonNull PromoterLayoutDecoViewBinding bundleFr,
      @NonNull PromoterLayoutDecoViewBinding bundleFrRc,
      @NonNull PromoterLayoutDecoViewBinding simSwap,
      @NonNull PromoterLayoutDecoViewBinding totalFrRc) {
    this.rootView = rootView;
    this.btnViewPromoters = btnViewPromoters;
    this.bundle = bundle;
    this.bundleFr = bundleFr;
    this.bundleFrRc = bundleFrRc;
    this.simSwap = simSwap;
    this.totalFrRc = totalFrRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentUpPerformanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentUpPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so that the returned view is always the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.promoter_fragment_up_performance, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentUpPerformanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.btn_view_promoters;
      // The generic lookup result is assigned to the project's CustomButton, so the element with
      // ID btn_view_promoters must be that class or a subclass.
      CustomButton btnViewPromoters = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPromoters == null) {
        break missingId;
      }

      id = R.id.bundle;
      // Looked up as a plain View because only the nested binding needs its concrete type, and the
      // null check runs first so the nested bind never receives null.
      View bundle = ViewBindings.findChildViewById(rootView, id);
      if (bundle == null) {
        break missingId;
      }
      // Binding each section right after its lookup means any exception thrown by the nested bind
      // leaves this method before the later sections are searched.
      PromoterLayoutDecoViewBinding bindingBundle = PromoterLayoutDecoViewBinding.bind(bundle);

      id = R.id.bundle_fr;
      View bundleFr = ViewBindings.findChildViewById(rootView, id);
      if (bundleFr == null) {
        break missingId;
      }
      PromoterLayoutDecoViewBinding bindingBundleFr =
          PromoterLayoutDecoViewBinding.bind(bundleFr);

      id = R.id.bundle_fr_rc;
      View bundleFrRc = ViewBindings.findChildViewById(rootView, id);
      if (bundleFrRc == null) {
        break missingId;
      }
      PromoterLayoutDecoViewBinding bindingBundleFrRc =
          PromoterLayoutDecoViewBinding.bind(bundleFrRc);

      id = R.id.sim_swap;
      View simSwap = ViewBindings.findChildViewById(rootView, id);
      if (simSwap == null) {
        break missingId;
      }
      PromoterLayoutDecoViewBinding bindingSimSwap =
          PromoterLayoutDecoViewBinding.bind(simSwap);

      id = R.id.total_fr_rc;
      View totalFrRc = ViewBindings.findChildViewById(rootView, id);
      if (totalFrRc == null) {
        break missingId;
      }
      PromoterLayoutDecoViewBinding bindingTotalFrRc =
          PromoterLayoutDecoViewBinding.bind(totalFrRc);

      // Reached only when the button and all five containers were found and bound. The cast
      // requires the view passed to bind to be a LinearLayout.
      return new PromoterFragmentUpPerformanceBinding((LinearLayout) rootView, btnViewPromoters,
          bindingBundle, bindingBundleFr, bindingBundleFrRc, bindingSimSwap, bindingTotalFrRc);
    }
    // Reports the first absent ID in lookup order, as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
