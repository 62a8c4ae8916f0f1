/*
 * Binds the promoter_admin_add_ceo layout, whose CoordinatorLayout root holds a submit button, its
 * enclosing LinearLayout, four CustomEditText inputs and one CustomTextView. Callers either
 * inflate the layout here or pass an existing root to bind. In both cases bind resolves all seven
 * views by id before any field is set, so a constructed binding never carries a null field. A
 * layout lacking any of them makes bind throw NullPointerException instead of returning.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterAdminAddCeoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomEditText etFName;

  @NonNull
  public final CustomEditText etLName;

  @NonNull
  public final CustomEditText etMobileNo;

  @NonNull
  public final CustomEditText etOlmId;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final CustomTextView txtViewCeo;

  private PromoterAdminAddCeoBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnSubmit,
      @NonNull CustomEditText etFName, @NonNull CustomEditText etLName,
      @NonNull CustomEditText etMobileNo, @NonNull CustomEditText etOlmId,
      @NonNull LinearLayout layoutSubmit, @NonNull CustomTextView txtViewCeo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etMobileNo = etMobileNo;
    this.etOlmId = etOlmId;
    this.layoutSubmit = layoutSubmit;
    this.txtViewCeo = txtViewCeo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAdminAddCeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAdminAddCeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params; adding the view is left to the branch
    // below.
    View root = inflater.inflate(R.layout.promoter_admin_add_ceo, parent, false);
    // Passing true with a null parent fails inside this branch when addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAdminAddCeoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit: break jumps to the lines after
    // the block, where id still names the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic return type is what lets the result be assigned straight to a Button.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_f_name;
      CustomEditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.et_l_name;
      CustomEditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      CustomEditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.et_olm_id;
      CustomEditText etOlmId = ViewBindings.findChildViewById(rootView, id);
      if (etOlmId == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.txt_view_ceo;
      CustomTextView txtViewCeo = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCeo == null) {
        break missingId;
      }

      return new PromoterAdminAddCeoBinding((CoordinatorLayout) rootView, btnSubmit, etFName,
          etLName, etMobileNo, etOlmId, layoutSubmit, txtViewCeo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
