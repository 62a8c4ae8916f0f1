/*
 * Binds the promoter_dialog_change layout, a LinearLayout root with a body text, a continue
 * button, a RadioGroup and two RadioButtons, to final typed fields. The inflate overloads inflate
 * the resource and route the root through bind. bind checks each required child by ID in a set
 * order and then builds the instance, or throws naming the first ID that is missing.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterDialogChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogChangeBody;

  @NonNull
  public final Button dialogChangeBtContinue;

  @NonNull
  public final RadioGroup dialogChangeRadiogroup;

  /**
   * radio1 and radio2 are looked up from the root by their own IDs, so bind does not check whether
   * they sit inside dialogChangeRadiogroup.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  private PromoterDialogChangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogChangeBody, @NonNull Button dialogChangeBtContinue,
      @NonNull RadioGroup dialogChangeRadiogroup, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2) {
    this.rootView = rootView;
    this.dialogChangeBody = dialogChangeBody;
    this.dialogChangeBtContinue = dialogChangeBtContinue;
    this.dialogChangeRadiogroup = dialogChangeRadiogroup;
    this.radio1 = radio1;
    this.radio2 = radio2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; the caller adds getRoot() where it is
   * needed.
   */
  @NonNull
  public static PromoterDialogChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then calls addView when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.promoter_dialog_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the constructor call below casts it.
   */
  @NonNull
  public static PromoterDialogChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so a break leaves the first missing ID in it; for
    // example, if only radio2 is absent, the final check breaks with id = R.id.radio2.
    missingId: {
      id = R.id.dialog_change_body;
      TextView dialogChangeBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeBody == null) {
        break missingId;
      }

      id = R.id.dialog_change_bt_continue;
      Button dialogChangeBtContinue = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeBtContinue == null) {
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

      // Reached only when all five views were found; this is where a root that is not a
      // LinearLayout throws ClassCastException.
      return new PromoterDialogChangeBinding((LinearLayout) rootView, dialogChangeBody,
          dialogChangeBtContinue, dialogChangeRadiogroup, radio1, radio2);
    }
    // Converts the failing ID to a resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
