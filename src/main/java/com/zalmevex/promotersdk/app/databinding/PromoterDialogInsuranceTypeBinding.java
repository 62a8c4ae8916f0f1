/*
 * Exposes the views of the promoter_dialog_insurance_type layout: a body text, a radio group and
 * two radio buttons, all under a LinearLayout root. Callers get an instance through inflate or
 * bind. bind searches for the four ids in declaration order and returns a filled holder only when
 * every one is present; otherwise it throws with the name of the first absent id. radio1 and
 * radio2 are looked up on their own under the root, not through the group.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterDialogInsuranceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogChangeBody;

  @NonNull
  public final RadioGroup dialogChangeRadiogroup;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  private PromoterDialogInsuranceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogChangeBody, @NonNull RadioGroup dialogChangeRadiogroup,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2) {
    this.rootView = rootView;
    this.dialogChangeBody = dialogChangeBody;
    this.dialogChangeRadiogroup = dialogChangeRadiogroup;
    this.radio1 = radio1;
    this.radio2 = radio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogInsuranceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the layout take the parent's layout
    // parameters before it is added. The addView below then attaches it once.
    View root = inflater.inflate(R.layout.promoter_dialog_insurance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogInsuranceTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each search, so after a break it still holds the failing id. With
    // radio2 missing, three views resolve and the message names radio2.
    missingId: {
      id = R.id.dialog_change_body;
      TextView dialogChangeBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeBody == null) {
        break missingId;
      }

      id = R.id.dialog_change_radiogroup;
      RadioGroup dialogChangeRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeRadiogroup == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      return new PromoterDialogInsuranceTypeBinding((LinearLayout) rootView, dialogChangeBody,
          dialogChangeRadiogroup, radio1, radio2);
    }
    // This point is reached only through a break, so id is one of the four ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
