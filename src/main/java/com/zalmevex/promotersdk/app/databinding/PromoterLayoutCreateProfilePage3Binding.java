/*
 * Binds the third profile-page layout, rooted at a ScrollView, to sixteen final fields holding its
 * buttons, edit fields, text views and two inner layouts. Either inflate method creates the tree
 * and passes the root to bind. bind looks up each child id in field-name order and, at the first
 * one it cannot find, throws with that id's resource name instead of returning a partial binding.
 * Unlike PromoterLayoutCreateProfilePage1Binding, page3 here is a child found by id, not the root
 * itself, since the root is the ScrollView.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutCreateProfilePage3Binding implements ViewBinding {
  /**
   * The view bind received, cast to ScrollView; getRoot returns it as is.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnLogin;

  @NonNull
  public final CustomButton btnResendOtp;

  @NonNull
  public final CustomButton btnSendOtp;

  @NonNull
  public final CustomButton btnUpdate;

  @NonNull
  public final CustomButton btnVerifyOtp;

  @NonNull
  public final CustomEditText etCnfPass;

  @NonNull
  public final CustomEditText etMobileNumber;

  @NonNull
  public final CustomEditText etNewPass;

  @NonNull
  public final CustomEditText etOtp;

  /**
   * Found with findChildViewById, so it is a separate view somewhere below the ScrollView root,
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout page3;

  @NonNull
  public final CustomTextView tvCnfPass;

  @NonNull
  public final CustomTextView tvEnterOtp;

  @NonNull
  public final CustomTextView tvMobileNumber;

  @NonNull
  public final CustomTextView tvNewPass;

  @NonNull
  public final CustomTextView tvOtpSent;

  @NonNull
  public final LinearLayout verifyLayout;

  /**
   * Private so instances exist only once bind has found all sixteen views; the arguments are
   * stored unchecked.
   */
  private PromoterLayoutCreateProfilePage3Binding(@NonNull ScrollView rootView,
      @NonNull CustomButton btnLogin, @NonNull CustomButton btnResendOtp,
      @NonNull CustomButton btnSendOtp, @NonNull CustomButton btnUpdate,
      @NonNull CustomButton btnVerifyOtp, @NonNull CustomEditText etCnfPass,
      @NonNull CustomEditText etMobileNumber, @NonNull CustomEditText etNewPass,
      @NonNull CustomEditText etOtp, @NonNull RelativeLayout page3, @NonNull CustomTextView tvCnfPass,
      @NonNull CustomTextView tvEnterOtp, @NonNull CustomTextView tvMobileNumber,
      @NonNull CustomTextView tvNewPass, @NonNull CustomTextView tvOtpSent,
      @NonNull LinearLayout verifyLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnResendOtp = btnResendOtp;
    this.btnSendOtp = btnSendOtp;
    this.btnUpdate = btnUpdate;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etCnfPass = etCnfPass;
    this.etMobileNumber = etMobileNumber;
    this.etNewPass = etNewPass;
    this.etOtp = etOtp;
    this.page3 = page3;
    this.tvCnfPass = tvCnfPass;
    this.tvEnterOtp = tvEnterOtp;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNewPass = tvNewPass;
    this.tvOtpSent = tvOtpSent;
    this.verifyLayout = verifyLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout root itself rather than parent,
    // which is what bind must receive; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.promoter_layout_create_profile_page_3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At the first null lookup, break jumps past the return to the throw below, with id still
    // holding the missing view's id. For example, with btn_login present but btn_resend_otp
    // absent, the second lookup breaks, the message names btn_resend_otp, and the later views are
    // never searched.
    missingId: {
      id = R.id.btn_login;
      CustomButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_resend_otp;
      CustomButton btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btn_send_otp;
      CustomButton btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.btn_update;
      CustomButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btn_verify_otp;
      CustomButton btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.et_cnf_pass;
      CustomEditText etCnfPass = ViewBindings.findChildViewById(rootView, id);
      if (etCnfPass == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      CustomEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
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

      id = R.id.page_3;
      // The RelativeLayout type is enforced only by the implicit cast on assignment, so a view
      // with this id but of another type fails with ClassCastException rather than the
      // missing-view error.
      RelativeLayout page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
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

      id = R.id.tv_mobile_number;
      CustomTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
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

      id = R.id.verify_layout;
      LinearLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if the layout root has another type; it
      // runs only after all sixteen lookups succeed.
      return new PromoterLayoutCreateProfilePage3Binding((ScrollView) rootView, btnLogin,
          btnResendOtp, btnSendOtp, btnUpdate, btnVerifyOtp, etCnfPass, etMobileNumber, etNewPass,
          etOtp, page3, tvCnfPass, tvEnterOtp, tvMobileNumber, tvNewPass, tvOtpSent, verifyLayout);
    }
    // getResourceName yields the "package:type/entry" form, so the message names, for example,
    // "<package>:id/btn_resend_otp" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means callers get either a complete binding or an exception, never a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
