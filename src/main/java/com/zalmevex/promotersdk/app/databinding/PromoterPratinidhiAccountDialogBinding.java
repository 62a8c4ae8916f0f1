/*
 * Binds a dialog layout whose controls include a header, a close image, name and phone number
 * inputs, an OTP input with its container, message and resend labels, a verify label and a button
 * field named postive. inflate makes the view, and bind collects all eleven children by id into
 * final fields. bind throws NullPointerException with the resource name of the first child it
 * cannot find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterPratinidhiAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView afterSendOtp;

  @NonNull
  public final EditText beneficiaryName;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final EditText otp;

  /**
   * otpRoot and otp are found separately, and bind does not check that otp sits inside otpRoot,
   * only that both exist somewhere below the root.
   */
  @NonNull
  public final RelativeLayout otpRoot;

  @NonNull
  public final TextView otpmessage;

  @NonNull
  public final EditText phoneNumber;

  /**
   * The field is typed as Button, so a view with this id that is not a Button fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final Button postive;

  @NonNull
  public final TextView reSend;

  @NonNull
  public final TextView verifyNumber;

  private PromoterPratinidhiAccountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView afterSendOtp, @NonNull EditText beneficiaryName, @NonNull ImageView close,
      @NonNull CustomTextView header, @NonNull EditText otp, @NonNull RelativeLayout otpRoot,
      @NonNull TextView otpmessage, @NonNull EditText phoneNumber, @NonNull Button postive,
      @NonNull TextView reSend, @NonNull TextView verifyNumber) {
    this.rootView = rootView;
    this.afterSendOtp = afterSendOtp;
    this.beneficiaryName = beneficiaryName;
    this.close = close;
    this.header = header;
    this.otp = otp;
    this.otpRoot = otpRoot;
    this.otpmessage = otpmessage;
    this.phoneNumber = phoneNumber;
    this.postive = postive;
    this.reSend = reSend;
    this.verifyNumber = verifyNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterPratinidhiAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the parent.addView branch is never taken from
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterPratinidhiAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root itself, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.promoter_pratinidhi_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterPratinidhiAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, in the same order as the constructor's parameters, and each null
    // breaks out with id naming that child. For example, a missing verifyNumber is reported only
    // after the ten before it are found.
    missingId: {
      id = R.id.afterSendOtp;
      ImageView afterSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (afterSendOtp == null) {
        break missingId;
      }

      id = R.id.beneficiaryName;
      EditText beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpRoot;
      RelativeLayout otpRoot = ViewBindings.findChildViewById(rootView, id);
      if (otpRoot == null) {
        break missingId;
      }

      id = R.id.otpmessage;
      TextView otpmessage = ViewBindings.findChildViewById(rootView, id);
      if (otpmessage == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.postive;
      Button postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      id = R.id.reSend;
      TextView reSend = ViewBindings.findChildViewById(rootView, id);
      if (reSend == null) {
        break missingId;
      }

      id = R.id.verifyNumber;
      TextView verifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumber == null) {
        break missingId;
      }

      // All eleven views are non-null at this point, and the root cast throws ClassCastException
      // if the bound view is not a LinearLayout.
      return new PromoterPratinidhiAccountDialogBinding((LinearLayout) rootView, afterSendOtp,
          beneficiaryName, close, header, otp, otpRoot, otpmessage, phoneNumber, postive, reSend,
          verifyNumber);
    }
    // The exception type is NullPointerException even though nothing was dereferenced, so code
    // that handles a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
