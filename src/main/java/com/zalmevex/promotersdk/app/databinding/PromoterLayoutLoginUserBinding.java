/*
 * Binds a layout whose LinearLayout root holds eleven looked-up children: four CustomButtons, one
 * CustomEditText, two TextInputEditTexts, a LinearLayout and three CustomTextViews. Callers reach
 * bind through either inflate overload or by passing an already inflated view. bind resolves all
 * eleven children by id in a fixed order and only then calls the private constructor. A missing
 * child stops binding with a NullPointerException naming its id, so a built instance never holds a
 * null reference.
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
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding class for layout file R.layout.promoter_layout_login_user
 */
public final class PromoterLayoutLoginUserBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnForgotPass;

  @NonNull
  public final CustomButton btnRegisterUser;

  @NonNull
  public final CustomButton btnSendOtp;

  @NonNull
  public final CustomButton btnVerifyOtp;

  @NonNull
  public final CustomEditText etOtp;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final CustomTextView tvOtp;

  @NonNull
  public final CustomTextView tvPass;

  @NonNull
  public final CustomTextView tvUsername;

  /**
   * Private because bind is the only caller, and it passes eleven children already checked for
   * null.
   */
  private PromoterLayoutLoginUserBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnForgotPass, @NonNull CustomButton btnRegisterUser,
      @NonNull CustomButton btnSendOtp, @NonNull CustomButton btnVerifyOtp,
      @NonNull CustomEditText etOtp, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etUserName, @NonNull LinearLayout llOptions,
      @NonNull CustomTextView tvOtp, @NonNull CustomTextView tvPass,
      @NonNull CustomTextView tvUsername) {
    this.rootView = rootView;
    this.btnForgotPass = btnForgotPass;
    this.btnRegisterUser = btnRegisterUser;
    this.btnSendOtp = btnSendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.llOptions = llOptions;
    this.tvOtp = tvOtp;
    this.tvPass = tvPass;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root. addView below attaches it when
    // asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_layout_login_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutLoginUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so when a break leaves this labeled block, id names exactly the
    // view that was not found. The order here decides which id is reported when several are
    // missing: btn_forgot_pass is checked first and tv_username last.
    missingId: {
      id = R.id.btn_forgot_pass;
      CustomButton btnForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPass == null) {
        break missingId;
      }

      id = R.id.btn_register_user;
      CustomButton btnRegisterUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterUser == null) {
        break missingId;
      }

      id = R.id.btn_send_otp;
      CustomButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      CustomButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.et_otp;
      CustomEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.et_password;
      // findChildViewById is generic, so the result is cast to TextInputEditText on assignment. A
      // view with this id but another class throws ClassCastException here instead of breaking to
      // the missing-id path.
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      CustomTextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      CustomTextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_username;
      CustomTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new PromoterLayoutLoginUserBinding((LinearLayout) rootView, btnForgotPass,
          btnRegisterUser, btnSendOtp, btnVerifyOtp, etOtp, etPassword, etUserName, llOptions,
          tvOtp, tvPass, tvUsername);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
