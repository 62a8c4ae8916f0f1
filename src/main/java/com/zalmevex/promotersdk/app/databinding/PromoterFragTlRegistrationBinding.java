/*
 * Binds the registration form layout, a linear layout root with a register button and two password
 * fields each wrapped in a text input layout, to a typed object. The inflate methods create the
 * tree and pass its root to bind, which looks up the five children by id and throws a
 * NullPointerException naming the first absent one. Because instances are built only in bind,
 * holders of a binding can use every field without null checks.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PromoterFragTlRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnRegister;

  @NonNull
  public final TextInputEditText etCnfPassword;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputLayout tilCnfPassWrapper;

  @NonNull
  public final TextInputLayout tilPassWrapper;

  private PromoterFragTlRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnRegister, @NonNull TextInputEditText etCnfPassword,
      @NonNull TextInputEditText etPass, @NonNull TextInputLayout tilCnfPassWrapper,
      @NonNull TextInputLayout tilPassWrapper) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCnfPassword = etCnfPassword;
    this.etPass = etPass;
    this.tilCnfPassWrapper = tilCnfPassWrapper;
    this.tilPassWrapper = tilPassWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragTlRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragTlRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets bind run on the layout's own root;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_frag_tl_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragTlRegistrationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btn_register;
      CustomButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // Edit texts are looked up before their wrapper layouts, so a layout missing both et_pass
      // and til_pass__wrapper reports et_pass.
      id = R.id.et_cnf_password;
      TextInputEditText etCnfPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCnfPassword == null) {
        break missingId;
      }

      id = R.id.et_pass;
      TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.til_cnf_pass__wrapper;
      TextInputLayout tilCnfPassWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tilCnfPassWrapper == null) {
        break missingId;
      }

      id = R.id.til_pass__wrapper;
      TextInputLayout tilPassWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tilPassWrapper == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws a ClassCastException.
      return new PromoterFragTlRegistrationBinding((LinearLayout) rootView, btnRegister,
          etCnfPassword, etPass, tilCnfPassWrapper, tilPassWrapper);
    }
    // The reported name is the full resource name, for example ending in id/til_pass__wrapper when
    // only that wrapper is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
