/*
 * Gives typed access to the promoter_dialog_mitra_response layout. Its LinearLayout root holds
 * header, msg, done, yes and no views of type CustomTextView, plus two inner LinearLayouts.
 * inflate builds the tree and passes its root to bind, which checks the seven ids in a fixed order
 * and builds the holder only when none is missing. The private constructor is called only from
 * bind, so every instance comes through that check.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterDialogMitraResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * done, yes and no are typed as CustomTextView, so the layout must declare those ids with that
   * class or a subclass. Otherwise the assignment in bind fails at runtime.
   */
  @NonNull
  public final CustomTextView done;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextView msg;

  @NonNull
  public final CustomTextView no;

  @NonNull
  public final CustomTextView yes;

  private PromoterDialogMitraResponseBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView done, @NonNull CustomTextView header,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout linearContainer,
      @NonNull CustomTextView msg, @NonNull CustomTextView no, @NonNull CustomTextView yes) {
    this.rootView = rootView;
    this.done = done;
    this.header = header;
    this.layoutBack = layoutBack;
    this.linearContainer = linearContainer;
    this.msg = msg;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogMitraResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogMitraResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters during inflation. Attaching happens
    // explicitly afterwards, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.promoter_dialog_mitra_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogMitraResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order done, header, layout_back, linearContainer, msg, no, yes. If both
    // msg and yes were absent, the break happens at msg and only msg is named.
    missingId: {
      id = R.id.done;
      CustomTextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.msg;
      CustomTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.no;
      CustomTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      CustomTextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new PromoterDialogMitraResponseBinding((LinearLayout) rootView, done, header,
          layoutBack, linearContainer, msg, no, yes);
    }
    // getResourceName maps the stored id to its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
