/*
 * Turns the login layout into one object holding its root RelativeLayout and eighteen child views
 * as final fields. Both inflate overloads end in bind, which finds each child by id under the root
 * and passes them all to the private constructor, so an instance only exists once every view was
 * found. A caller inflates, uses getRoot() as the content view and reads fields such as etUserName
 * or btnLogin directly. If any id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PromoterFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once in the constructor, so a binding never switches
   * to a different view later.
   */
  @NonNull
  public final ImageView airtelLogo;

  @NonNull
  public final CustomButton btnForgotPass;

  @NonNull
  public final CustomButton btnGo;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final CustomButton btnRegisterUser;

  @NonNull
  public final CustomButton btnSendOtp;

  @NonNull
  public final CustomButton btnVerifyOtp;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etUserName;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final LinearLayout lLGoContainer;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final RelativeLayout rlALogo;

  @NonNull
  public final TextInputLayout tilOtpWrapper;

  @NonNull
  public final TextInputLayout tilPassWrapper;

  @NonNull
  public final TextInputLayout tilUserNameWrapper;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private PromoterFragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView airtelLogo, @NonNull CustomButton btnForgotPass,
      @NonNull CustomButton btnGo, @NonNull CustomButton btnLogin,
      @NonNull CustomButton btnRegisterUser, @NonNull CustomButton btnSendOtp,
      @NonNull CustomButton btnVerifyOtp, @NonNull TextInputEditText etOtp,
      @NonNull TextInputEditText etPassword, @NonNull TextInputEditText etUserName,
      @NonNull LinearLayout innerContainer, @NonNull LinearLayout lLGoContainer,
      @NonNull LinearLayout llOptions, @NonNull TextView privacyPolicy,
      @NonNull RelativeLayout rlALogo, @NonNull TextInputLayout tilOtpWrapper,
      @NonNull TextInputLayout tilPassWrapper, @NonNull TextInputLayout tilUserNameWrapper) {
    this.rootView = rootView;
    this.airtelLogo = airtelLogo;
    this.btnForgotPass = btnForgotPass;
    this.btnGo = btnGo;
    this.btnLogin = btnLogin;
    this.btnRegisterUser = btnRegisterUser;
    this.btnSendOtp = btnSendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.innerContainer = innerContainer;
    this.lLGoContainer = lLGoContainer;
    this.llOptions = llOptions;
    this.privacyPolicy = privacyPolicy;
    this.rlALogo = rlALogo;
    this.tilOtpWrapper = tilOtpWrapper;
    this.tilPassWrapper = tilPassWrapper;
    this.tilUserNameWrapper = tilUserNameWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, even when attaching is requested. The parent is
    // still passed so the root's layout params are generated for that container, and the addView
    // below does the attaching. This way the returned root is the layout's own view rather than
    // the parent.
    View root = inflater.inflate(R.layout.promoter_fragment_login, parent, false);
    // Requires a non-null parent when true; with a null parent the addView call itself throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // Once the labeled block is left through break, id still holds the lookup that failed, and the
    // code after the block turns it into the error message.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, if both
      // btnGo and etOtp are missing, the checks never reach etOtp and the exception names btnGo.
      id = R.id.airtel_logo;
      ImageView airtelLogo = ViewBindings.findChildViewById(rootView, id);
      if (airtelLogo == null) {
        break missingId;
      }

      id = R.id.btnForgotPass;
      CustomButton btnForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPass == null) {
        break missingId;
      }

      id = R.id.btnGo;
      CustomButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      CustomButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegisterUser;
      CustomButton btnRegisterUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterUser == null) {
        break missingId;
      }

      id = R.id.btnSendOtp;
      CustomButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      CustomButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.lLGoContainer;
      LinearLayout lLGoContainer = ViewBindings.findChildViewById(rootView, id);
      if (lLGoContainer == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_a_logo;
      RelativeLayout rlALogo = ViewBindings.findChildViewById(rootView, id);
      if (rlALogo == null) {
        break missingId;
      }

      id = R.id.tilOtpWrapper;
      TextInputLayout tilOtpWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tilOtpWrapper == null) {
        break missingId;
      }

      id = R.id.tilPassWrapper;
      TextInputLayout tilPassWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tilPassWrapper == null) {
        break missingId;
      }

      id = R.id.tilUserNameWrapper;
      TextInputLayout tilUserNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tilUserNameWrapper == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the bound view itself
      // to be a RelativeLayout, otherwise a ClassCastException is thrown here.
      return new PromoterFragmentLoginBinding((RelativeLayout) rootView, airtelLogo, btnForgotPass,
          btnGo, btnLogin, btnRegisterUser, btnSendOtp, btnVerifyOtp, etOtp, etPassword, etUserName,
          innerContainer, lLGoContainer, llOptions, privacyPolicy, rlALogo, tilOtpWrapper,
          tilPassWrapper, tilUserNameWrapper);
    }
    // getResourceName gives the full package:id/entry form of the failed id, such as one ending in
    // :id/btnGo, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
