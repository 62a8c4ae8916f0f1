/*
 * Holds typed references to the views of the promoter_fragment_sales_eng_type layout: a
 * coordinator root with two buttons, an edit text, a text view and a relative layout. Either
 * inflate overload creates the view tree and passes it to bind, which looks up each required child
 * by id and builds the holder. bind can also be called directly on a root that is already
 * inflated.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentSalesEngTypeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot(), which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton btnCancel;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final CustomEditText etMsisdn;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomTextView tvMsisdn;

  private PromoterFragmentSalesEngTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton btnCancel, @NonNull CustomButton btnSubmit,
      @NonNull CustomEditText etMsisdn, @NonNull RelativeLayout mainLayout,
      @NonNull CustomTextView tvMsisdn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etMsisdn = etMsisdn;
    this.mainLayout = mainLayout;
    this.tvMsisdn = tvMsisdn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentSalesEngTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentSalesEngTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind always receives this layout's own root; the parent
    // only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.promoter_fragment_sales_eng_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentSalesEngTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed; if btn_submit is absent, id holds R.id.btn_submit and the later views are never
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      CustomButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_msisdn;
      CustomEditText etMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (etMsisdn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_msisdn;
      CustomTextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new PromoterFragmentSalesEngTypeBinding((CoordinatorLayout) rootView, btnCancel,
          btnSubmit, etMsisdn, mainLayout, tvMsisdn);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
