/*
 * Binds the promoter_dialog_spinner layout, a LinearLayout root holding a text body, a button and
 * a spinner, to typed fields so callers skip repeated view lookups. Either inflate overload builds
 * the view tree and hands its root to bind, which finds each child by ID and constructs the
 * instance. bind can also be called directly on a root inflated elsewhere. The fields are set once
 * in the private constructor and never change.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterDialogSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final Button dialogBtTmChange;

  @NonNull
  public final Spinner spinnerTm;

  private PromoterDialogSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBody, @NonNull Button dialogBtTmChange, @NonNull Spinner spinnerTm) {
    this.rootView = rootView;
    this.dialogBody = dialogBody;
    this.dialogBtTmChange = dialogBtTmChange;
    this.spinnerTm = spinnerTm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false lets parent supply layout parameters without adding the
    // view. The add happens below only on request, so passing true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.promoter_dialog_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so leaving this block by break leaves id
    // naming the first absent view. For example, if the button is absent, id is
    // R.id.dialog_bt_tm_Change and the exception message carries that resource name.
    missingId: {
      id = R.id.dialog_body;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_bt_tm_Change;
      Button dialogBtTmChange = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtTmChange == null) {
        break missingId;
      }

      id = R.id.spinner_tm;
      Spinner spinnerTm = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTm == null) {
        break missingId;
      }

      return new PromoterDialogSpinnerBinding((LinearLayout) rootView, dialogBody, dialogBtTmChange,
          spinnerTm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
