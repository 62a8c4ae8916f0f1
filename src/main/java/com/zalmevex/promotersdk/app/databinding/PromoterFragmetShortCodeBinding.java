/*
 * Wraps the promoter_fragmet_short_code layout, which has a CoordinatorLayout root, and gives
 * typed access to eight descendant views. It also exposes the root twice, through getRoot and
 * through the cordinator field. inflate builds the tree and passes its root to bind. bind resolves
 * each ID in order, throws on the first one missing, and otherwise builds the object with the
 * private constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmetShortCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root rather than by
   * a lookup, so it can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout cordinator;

  @NonNull
  public final CustomEditText etComposeCode;

  @NonNull
  public final CustomEditText etRemarks;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Spinner spinnerShortCode;

  @NonNull
  public final CustomTextView tvCustContact;

  @NonNull
  public final CustomTextView tvCustName;

  private PromoterFragmetShortCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull CoordinatorLayout cordinator,
      @NonNull CustomEditText etComposeCode, @NonNull CustomEditText etRemarks,
      @NonNull LinearLayout layoutSuccess, @NonNull RelativeLayout mainLayout,
      @NonNull Spinner spinnerShortCode, @NonNull CustomTextView tvCustContact,
      @NonNull CustomTextView tvCustName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cordinator = cordinator;
    this.etComposeCode = etComposeCode;
    this.etRemarks = etRemarks;
    this.layoutSuccess = layoutSuccess;
    this.mainLayout = mainLayout;
    this.spinnerShortCode = spinnerShortCode;
    this.tvCustContact = tvCustContact;
    this.tvCustName = tvCustName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmetShortCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmetShortCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.promoter_fragmet_short_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmetShortCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Taken by casting rootView, not by lookup. The cast sits after the btn_submit check, so a
      // missing btn_submit is reported first. A root that is not a CoordinatorLayout throws
      // ClassCastException here only when btn_submit exists.
      CoordinatorLayout cordinator = (CoordinatorLayout) rootView;

      id = R.id.et_compose_code;
      // The assignment casts the lookup result, so the view under et_compose_code must be a
      // CustomEditText or a subclass, or ClassCastException is thrown.
      CustomEditText etComposeCode = ViewBindings.findChildViewById(rootView, id);
      if (etComposeCode == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      CustomEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.layout_success;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Example: with spinner_short_code and tv_cust_name both missing, the lookup stops at this
      // ID and the message names spinner_short_code.
      id = R.id.spinner_short_code;
      Spinner spinnerShortCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShortCode == null) {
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

      // rootView is cast again here and is the same object as cordinator, so the cordinator field
      // and getRoot return one shared view.
      return new PromoterFragmetShortCodeBinding((CoordinatorLayout) rootView, btnSubmit,
          cordinator, etComposeCode, etRemarks, layoutSuccess, mainLayout, spinnerShortCode,
          tvCustContact, tvCustName);
    }
    // id is whichever lookup failed last, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
