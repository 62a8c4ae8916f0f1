/*
 * Binds the promoter_dialog_tranfer_fse layout to typed fields: a body text, a note text and two
 * buttons under a LinearLayout root. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and passes the root to bind. bind finds every required child and
 * either returns a filled instance or throws. All four children are required, so a layout variant
 * lacking any of them cannot be bound.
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

public final class PromoterDialogTranferFseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBody;

  @NonNull
  public final Button dialogBtnNeg;

  @NonNull
  public final Button dialogBtnPositive;

  @NonNull
  public final TextView dialogNote;

  private PromoterDialogTranferFseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBody, @NonNull Button dialogBtnNeg, @NonNull Button dialogBtnPositive,
      @NonNull TextView dialogNote) {
    this.rootView = rootView;
    this.dialogBody = dialogBody;
    this.dialogBtnNeg = dialogBtnNeg;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogNote = dialogNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogTranferFseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogTranferFseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent, when given, only supplies layout parameters. The
    // explicit addView afterwards keeps the inflated view, not the parent, as the root handed to
    // bind.
    View root = inflater.inflate(R.layout.promoter_dialog_tranfer_fse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogTranferFseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. id keeps the ID being searched, which
    // the code after the block turns into a readable resource name.
    missingId: {
      id = R.id.dialog_body;
      TextView dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_btn_neg;
      Button dialogBtnNeg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnNeg == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive;
      Button dialogBtnPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_note;
      TextView dialogNote = ViewBindings.findChildViewById(rootView, id);
      if (dialogNote == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another type throws
      // ClassCastException here even though all four children were found.
      return new PromoterDialogTranferFseBinding((LinearLayout) rootView, dialogBody, dialogBtnNeg,
          dialogBtnPositive, dialogNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
