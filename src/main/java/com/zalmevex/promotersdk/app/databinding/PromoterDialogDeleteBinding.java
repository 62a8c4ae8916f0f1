/*
 * Wraps the promoter_dialog_delete layout, a LinearLayout holding a body text and a delete button,
 * in typed fields. The inflate overloads build the view tree and pass its root to bind. bind finds
 * both children by id and either returns a new instance or throws, naming the first id it could
 * not find.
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

public final class PromoterDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDeleteBody;

  @NonNull
  public final Button dialogDeleteBtDelete;

  private PromoterDialogDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDeleteBody, @NonNull Button dialogDeleteBtDelete) {
    this.rootView = rootView;
    this.dialogDeleteBody = dialogDeleteBody;
    this.dialogDeleteBtDelete = dialogDeleteBtDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The body is looked up before the button, so if both are missing the exception names
    // dialog_delete_body.
    missingId: {
      id = R.id.dialog_delete_body;
      TextView dialogDeleteBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteBody == null) {
        break missingId;
      }

      id = R.id.dialog_delete_bt_delete;
      Button dialogDeleteBtDelete = ViewBindings.findChildViewById(rootView, id);
      if (dialogDeleteBtDelete == null) {
        break missingId;
      }

      return new PromoterDialogDeleteBinding((LinearLayout) rootView, dialogDeleteBody,
          dialogDeleteBtDelete);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the failure message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
