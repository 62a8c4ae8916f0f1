/*
 * Binds the promoter_dialog_transfer_request_submitted layout, a LinearLayout root with one button
 * and one body text view, to typed fields. Inflation and direct binding both finish in bind. bind
 * checks both children in turn and constructs the instance only when each is found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterDialogTransferRequestSubmittedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnProceedToAccounts;

  @NonNull
  public final TextView tvDialogTransferSubmmittedBody;

  private PromoterDialogTransferRequestSubmittedBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnProceedToAccounts,
      @NonNull TextView tvDialogTransferSubmmittedBody) {
    this.rootView = rootView;
    this.dialogBtnProceedToAccounts = dialogBtnProceedToAccounts;
    this.tvDialogTransferSubmmittedBody = tvDialogTransferSubmmittedBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogTransferRequestSubmittedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogTransferRequestSubmittedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false keeps the inflated root as the value handed to
    // bind. When attachToParent is true, the root is added after inflation, and a null parent then
    // throws at addView.
    View root = inflater.inflate(R.layout.promoter_dialog_transfer_request_submitted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogTransferRequestSubmittedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups guard the constructor. If the button is found but the body text is not, id is
    // left at R.id.tv_dialog_transfer_submmitted_body, and that name appears in the exception.
    missingId: {
      id = R.id.dialog_btn_proceed_to_accounts;
      Button dialogBtnProceedToAccounts = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnProceedToAccounts == null) {
        break missingId;
      }

      id = R.id.tv_dialog_transfer_submmitted_body;
      TextView tvDialogTransferSubmmittedBody = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTransferSubmmittedBody == null) {
        break missingId;
      }

      // Both views reach the constructor non-null, matching the NonNull annotations on the fields.
      return new PromoterDialogTransferRequestSubmittedBinding((LinearLayout) rootView,
          dialogBtnProceedToAccounts, tvDialogTransferSubmmittedBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
