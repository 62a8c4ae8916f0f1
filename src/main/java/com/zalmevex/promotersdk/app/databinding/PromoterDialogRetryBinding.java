/*
 * Holds the views of the promoter_dialog_retry layout under a LinearLayout root: header, msg and
 * positive views of type CustomTextView, plus an inner LinearLayout. inflate produces the tree and
 * calls bind, which confirms that all four ids exist before building the holder with its final
 * fields. The first absent id is reported by name in a NullPointerException.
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

public final class PromoterDialogRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextView msg;

  @NonNull
  public final CustomTextView positive;

  private PromoterDialogRetryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView header, @NonNull LinearLayout linearContainer,
      @NonNull CustomTextView msg, @NonNull CustomTextView positive) {
    this.rootView = rootView;
    this.header = header;
    this.linearContainer = linearContainer;
    this.msg = msg;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A true flag adds the view here, and that requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.promoter_dialog_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogRetryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // header is checked first and positive last. For example, a layout that lacks only positive
    // passes three lookups, and the message names positive.
    missingId: {
      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.positive;
      CustomTextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // All four children exist at this point, so only the root's type can still fail, through the
      // LinearLayout cast.
      return new PromoterDialogRetryBinding((LinearLayout) rootView, header, linearContainer, msg,
          positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
