/*
 * Binds the promoter_dialog_transfer_accounts_options layout, holding two buttons and a text view
 * under a LinearLayout root, to public final fields. Callers either inflate through one of the two
 * inflate methods, both of which end in bind, or call bind on a root they inflated themselves. The
 * constructor is private, so bind is the only way to get an instance, and every instance has all
 * three children present.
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

public final class PromoterDialogTransferAccountsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogBtnWithFse;

  @NonNull
  public final Button dialogBtnWithoutFse;

  @NonNull
  public final TextView textView2;

  private PromoterDialogTransferAccountsOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogBtnWithFse, @NonNull Button dialogBtnWithoutFse,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.dialogBtnWithFse = dialogBtnWithFse;
    this.dialogBtnWithoutFse = dialogBtnWithoutFse;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogTransferAccountsOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogTransferAccountsOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false. In that case the root gets no
    // parent layout parameters and is not added anywhere.
    View root = inflater.inflate(R.layout.promoter_dialog_transfer_accounts_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogTransferAccountsOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches below rootView. A root that is not a ViewGroup therefore yields
    // null on the first lookup, and the exception names dialog_btn_with_fse.
    missingId: {
      id = R.id.dialog_btn_with_fse;
      Button dialogBtnWithFse = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnWithFse == null) {
        break missingId;
      }

      id = R.id.dialog_btn_without_fse;
      Button dialogBtnWithoutFse = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnWithoutFse == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new PromoterDialogTransferAccountsOptionsBinding((LinearLayout) rootView,
          dialogBtnWithFse, dialogBtnWithoutFse, textView2);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name, so the failure message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
