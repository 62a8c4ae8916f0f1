/*
 * Gives typed access to the views of the promoter_consent_pratinidhi_otp_dialog layout: a header,
 * a linearContainer, an otp EditText, a postive Button and a reSend TextView under a LinearLayout
 * root. The inflate overloads inflate the layout and pass it to bind. bind resolves the five ids
 * in order and throws a NullPointerException naming the first one that is absent.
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

public final class PromoterConsentPratinidhiOtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final RelativeLayout linearContainer;

  /**
   * Entry field whose contents callers read themselves; the binding only holds the reference and
   * never reads or changes its text.
   */
  @NonNull
  public final EditText otp;

  @NonNull
  public final Button postive;

  @NonNull
  public final TextView reSend;

  private PromoterConsentPratinidhiOtpDialogBinding(@NonNull LinearLayout rootView,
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
  public static PromoterConsentPratinidhiOtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterConsentPratinidhiOtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the layout's own root is returned for bind, while the parent
    // still supplies layout params. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.promoter_consent_pratinidhi_otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterConsentPratinidhiOtpDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out to the throw below. Example: with header,
    // linearContainer and otp present but postive absent, id is R.id.postive at the break, so the
    // message names postive and reSend is never searched.
    missingId: {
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

      // Reached only when all five views were found; the cast requires the layout's root to be a
      // LinearLayout.
      return new PromoterConsentPratinidhiOtpDialogBinding((LinearLayout) rootView, header,
          linearContainer, otp, postive, reSend);
    }
    // id still holds the lookup that failed, so getResourceName reports that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
