/*
 * Binds the pratinidhi account consent OTP layout, a LinearLayout root with a CustomTextView, a
 * RelativeLayout, an EditText, a Button and a TextView, to typed references. Either inflate
 * overload inflates the layout without attaching, optionally adds it to a parent, and hands the
 * root to bind. bind finds each child by id in a fixed order and builds the binding only when all
 * are present. Otherwise it throws, naming the first missing id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterConsentPratinidhiAccountOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the SDK's CustomTextView, so a view with this id of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CustomTextView header;

  @NonNull
  public final RelativeLayout linearContainer;

  @NonNull
  public final EditText otp;

  @NonNull
  public final Button postive;

  @NonNull
  public final TextView reSend;

  private PromoterConsentPratinidhiAccountOtpBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView header, @NonNull RelativeLayout linearContainer,
      @NonNull EditText otp, @NonNull Button postive, @NonNull TextView reSend) {
    this.rootView = rootView;
    this.header = header;
    this.linearContainer = linearContainer;
    this.otp = otp;
    this.postive = postive;
    this.reSend = reSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterConsentPratinidhiAccountOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterConsentPratinidhiAccountOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_consent_pratinidhi_account_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterConsentPratinidhiAccountOtpBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are missing: header first,
      // reSend last.
      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      RelativeLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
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

      // The root is cast unchecked here, after all lookups succeeded; a root that is not a
      // LinearLayout throws ClassCastException.
      return new PromoterConsentPratinidhiAccountOtpBinding((LinearLayout) rootView, header,
          linearContainer, otp, postive, reSend);
    }
    // Converts the stored id into its resource name, such as one ending in id/reSend when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
