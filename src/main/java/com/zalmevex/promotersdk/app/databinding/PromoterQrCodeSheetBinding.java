/*
 * Binds the promoter_qr_code_sheet layout, a LinearLayout root with five required children: an
 * EditText, a CustomTextView header, a RelativeLayout header2, a TextView and a Button. Both
 * inflate overloads pass the inflated root to bind. bind resolves each child by ID in field order
 * and throws a NullPointerException naming the first absent one, so every returned binding has all
 * five fields set.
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

public final class PromoterQrCodeSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and comes from a lookup in bind that has already passed its null
   * check, so it is never null.
   */
  @NonNull
  public final EditText beneficiaryName;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final TextView otpmessage;

  @NonNull
  public final Button postive;

  private PromoterQrCodeSheetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText beneficiaryName, @NonNull CustomTextView header,
      @NonNull RelativeLayout header2, @NonNull TextView otpmessage, @NonNull Button postive) {
    this.rootView = rootView;
    this.beneficiaryName = beneficiaryName;
    this.header = header;
    this.header2 = header2;
    this.otpmessage = otpmessage;
    this.postive = postive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterQrCodeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterQrCodeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below when attachToParent is
    // true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.promoter_qr_code_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterQrCodeSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so after a break it identifies the missing view
    // for the error message.
    missingId: {
      id = R.id.beneficiaryName;
      EditText beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // header and header2 are separate IDs bound to different types, a CustomTextView and a
      // RelativeLayout, so renaming either in the layout breaks a different lookup.
      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.otpmessage;
      TextView otpmessage = ViewBindings.findChildViewById(rootView, id);
      if (otpmessage == null) {
        break missingId;
      }

      id = R.id.postive;
      Button postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here.
      return new PromoterQrCodeSheetBinding((LinearLayout) rootView, beneficiaryName, header,
          header2, otpmessage, postive);
    }
    // The resource name has the form package:id/entry, so a missing postive view is reported under
    // that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
