/*
 * Holds typed references to the views of the promoter_dialog_continue layout: a body text, a
 * change button, a checkbox and two spinners under a LinearLayout root. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent if asked, then pass the root to
 * bind. bind resolves each child id in turn and builds the instance only when all five are found.
 * Its fields are final, so callers read them directly once inflate or bind returns.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterDialogContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContinueBody;

  @NonNull
  public final Button dialogContinueBtChange;

  @NonNull
  public final CheckBox dialogContinueCheckbox;

  @NonNull
  public final Spinner dialogContinueSpinner;

  @NonNull
  public final Spinner spinnerLapuList;

  private PromoterDialogContinueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContinueBody, @NonNull Button dialogContinueBtChange,
      @NonNull CheckBox dialogContinueCheckbox, @NonNull Spinner dialogContinueSpinner,
      @NonNull Spinner spinnerLapuList) {
    this.rootView = rootView;
    this.dialogContinueBody = dialogContinueBody;
    this.dialogContinueBtChange = dialogContinueBtChange;
    this.dialogContinueCheckbox = dialogContinueCheckbox;
    this.dialogContinueSpinner = dialogContinueSpinner;
    this.spinnerLapuList = spinnerLapuList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so layout parameters from a container are not applied
    // to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters while
    // the view stays detached. Attaching is done by hand below, so a true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.promoter_dialog_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogContinueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if the checkbox is absent, the body and button lookups succeed, id holds
    // R.id.dialog_continue_checkbox, and the message ends with that id's resource name.
    missingId: {
      id = R.id.dialog_continue_body;
      TextView dialogContinueBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinueBody == null) {
        break missingId;
      }

      id = R.id.dialog_continue_bt_change;
      Button dialogContinueBtChange = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinueBtChange == null) {
        break missingId;
      }

      id = R.id.dialog_continue_checkbox;
      CheckBox dialogContinueCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinueCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_continue_spinner;
      Spinner dialogContinueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dialogContinueSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_lapu_list;
      Spinner spinnerLapuList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLapuList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type fails here
      // with ClassCastException, after every lookup has passed.
      return new PromoterDialogContinueBinding((LinearLayout) rootView, dialogContinueBody,
          dialogContinueBtChange, dialogContinueCheckbox, dialogContinueSpinner, spinnerLapuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
