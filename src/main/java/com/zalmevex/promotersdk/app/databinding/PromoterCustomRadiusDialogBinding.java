/*
 * Binds the promoter_custom_radius_dialog layout: a cancel label, a save label, a text label and
 * an EditText for user input, under a LinearLayout root. Callers inflate through either overload,
 * and both go through bind. bind resolves all four views in order and throws, naming the first one
 * absent, before any binding exists. The result gives typed access to each view, with getRoot
 * returning the root for use as the dialog's content.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterCustomRadiusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * etUserInput is the only editable view in the binding; the others are TextViews.
   */
  @NonNull
  public final EditText etUserInput;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView textView1;

  private PromoterCustomRadiusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull EditText etUserInput, @NonNull TextView save,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etUserInput = etUserInput;
    this.save = save;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterCustomRadiusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterCustomRadiusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The inflater is told not to attach, so it
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.promoter_custom_radius_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterCustomRadiusDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    // The checks run in the order cancel, etUserInput, save, textView1. If save and textView1 are
    // both missing, only save is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.etUserInput;
      // findChildViewById is generic, so a view with this id that is not an EditText throws
      // ClassCastException at this assignment.
      EditText etUserInput = ViewBindings.findChildViewById(rootView, id);
      if (etUserInput == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PromoterCustomRadiusDialogBinding((LinearLayout) rootView, cancel, etUserInput,
          save, textView1);
    }
    // The id left from the broken-out step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
