/*
 * Binds the views of the promoter_fragment_forgot_password layout under a ScrollView root: an
 * ImageView, two CustomButtons, three CustomEditText inputs and four CustomTextView labels. Both
 * inflate methods create the hierarchy and hand it to bind, while bind alone wraps a hierarchy
 * that already exists. bind checks each of the ten ids in turn and throws on the first absent one,
 * so a returned instance always holds every view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public view fields are final and set only by the constructor, after bind has found each of
   * them.
   */
  @NonNull
  public final ImageView aLogo;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final CustomButton btnUpdate;

  @NonNull
  public final CustomEditText etCnfPass;

  @NonNull
  public final CustomEditText etNewPass;

  @NonNull
  public final CustomEditText etOtp;

  @NonNull
  public final CustomTextView tvCnfPass;

  @NonNull
  public final CustomTextView tvEnterOtp;

  @NonNull
  public final CustomTextView tvNewPass;

  @NonNull
  public final CustomTextView tvOtpSent;

  /**
   * Only bind calls this, with arguments it has already checked for null.
   */
  private PromoterFragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull ImageView aLogo, @NonNull CustomButton btnLogin, @NonNull CustomButton btnUpdate,
      @NonNull CustomEditText etCnfPass, @NonNull CustomEditText etNewPass,
      @NonNull CustomEditText etOtp, @NonNull CustomTextView tvCnfPass,
      @NonNull CustomTextView tvEnterOtp, @NonNull CustomTextView tvNewPass,
      @NonNull CustomTextView tvOtpSent) {
    this.rootView = rootView;
    this.aLogo = aLogo;
    this.btnLogin = btnLogin;
    this.btnUpdate = btnUpdate;
    this.etCnfPass = etCnfPass;
    this.etNewPass = etNewPass;
    this.etOtp = etOtp;
    this.tvCnfPass = tvCnfPass;
    this.tvEnterOtp = tvEnterOtp;
    this.tvNewPass = tvNewPass;
    this.tvOtpSent = tvOtpSent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from adding root to parent, so root is the layout's
    // own top view. A non-null parent only lends its layout params.
    View root = inflater.inflate(R.layout.promoter_fragment_forgot_password, parent, false);
    // Attaching is done here instead; calling with attachToParent true and a null parent fails
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported below.
    int id;
    // id is set before each lookup so that, on the break, it still names the view that failed. For
    // example, a missing et_otp leaves id at R.id.et_otp, with a_logo through et_new_pass already
    // found.
    missingId: {
      id = R.id.a_logo;
      ImageView aLogo = ViewBindings.findChildViewById(rootView, id);
      if (aLogo == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CustomButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_update;
      CustomButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_cnf_pass;
      CustomEditText etCnfPass = ViewBindings.findChildViewById(rootView, id);
      if (etCnfPass == null) {
        break missingId;
      }

      id = R.id.et_new_pass;
      CustomEditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.et_otp;
      CustomEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tv_cnf_pass;
      CustomTextView tvCnfPass = ViewBindings.findChildViewById(rootView, id);
      if (tvCnfPass == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp;
      CustomTextView tvEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtp == null) {
        break missingId;
      }

      id = R.id.tv_new_pass;
      CustomTextView tvNewPass = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPass == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent;
      CustomTextView tvOtpSent = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSent == null) {
        break missingId;
      }

      // A non-ScrollView root passed to bind throws ClassCastException at this cast.
      return new PromoterFragmentForgotPasswordBinding((ScrollView) rootView, aLogo, btnLogin,
          btnUpdate, etCnfPass, etNewPass, etOtp, tvCnfPass, tvEnterOtp, tvNewPass, tvOtpSent);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
