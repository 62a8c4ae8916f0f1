/*
 * Gives typed access to the views of the promoter_fragment_lead_capture layout, whose root is a
 * CoordinatorLayout. Both inflate overloads pass the inflated root to bind. bind finds six child
 * views, treats the root itself as the seventh, and either builds the binding or throws, naming
 * the first missing id. All fields are final and set once, so they stay tied to the view tree
 * bound at construction.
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
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentLeadCaptureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  /**
   * Not a child lookup: bind assigns the root view here, so cordinator and getRoot return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout cordinator;

  @NonNull
  public final CustomEditText etCustContact;

  @NonNull
  public final CustomEditText etCustName;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomTextView tvCustContact;

  @NonNull
  public final CustomTextView tvCustName;

  private PromoterFragmentLeadCaptureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull CoordinatorLayout cordinator,
      @NonNull CustomEditText etCustContact, @NonNull CustomEditText etCustName,
      @NonNull RelativeLayout mainLayout, @NonNull CustomTextView tvCustContact,
      @NonNull CustomTextView tvCustName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cordinator = cordinator;
    this.etCustContact = etCustContact;
    this.etCustName = etCustName;
    this.mainLayout = mainLayout;
    this.tvCustContact = tvCustContact;
    this.tvCustName = tvCustName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentLeadCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentLeadCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the inflater never attaches the root. The explicit addView below
    // does that, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_fragment_lead_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentLeadCaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root cast comes after the btn_submit check, so a missing btn_submit is reported by the
      // NullPointerException below before a wrong root type could cause a ClassCastException here.
      // id stays at R.id.btn_submit through this step.
      CoordinatorLayout cordinator = (CoordinatorLayout) rootView;

      id = R.id.et_cust_contact;
      CustomEditText etCustContact = ViewBindings.findChildViewById(rootView, id);
      if (etCustContact == null) {
        break missingId;
      }

      id = R.id.et_cust_name;
      CustomEditText etCustName = ViewBindings.findChildViewById(rootView, id);
      if (etCustName == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_cust_contact;
      CustomTextView tvCustContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCustContact == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      CustomTextView tvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustName == null) {
        break missingId;
      }

      return new PromoterFragmentLeadCaptureBinding((CoordinatorLayout) rootView, btnSubmit,
          cordinator, etCustContact, etCustName, mainLayout, tvCustContact, tvCustName);
    }
    // Only a break from the block reaches here, with id still holding the failed lookup. For
    // example, id is R.id.et_cust_name when et_cust_contact was found but et_cust_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
