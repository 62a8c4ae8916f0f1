/*
 * Binds the promoter_progress_hangout_dot_anim layout, a RelativeLayout root with three required
 * TextView children. inflate builds the tree, adds it to the parent only when asked, and calls
 * bind. bind resolves each child by ID and either returns a binding with all three set or throws a
 * NullPointerException that names the first missing view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterProgressHangoutDotAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are declared One, Three, Two, and bind checks them in that same order.
   */
  @NonNull
  public final TextView hangoutTvOne;

  @NonNull
  public final TextView hangoutTvThree;

  @NonNull
  public final TextView hangoutTvTwo;

  /**
   * All three children share the TextView type, so the order of Three before Two here must match
   * the call in bind; a swap would compile and silently cross the fields.
   */
  private PromoterProgressHangoutDotAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hangoutTvOne, @NonNull TextView hangoutTvThree,
      @NonNull TextView hangoutTvTwo) {
    this.rootView = rootView;
    this.hangoutTvOne = hangoutTvOne;
    this.hangoutTvThree = hangoutTvThree;
    this.hangoutTvTwo = hangoutTvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterProgressHangoutDotAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterProgressHangoutDotAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps its layout params on the root while leaving
    // the add to the explicit step below.
    View root = inflater.inflate(R.layout.promoter_progress_hangout_dot_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterProgressHangoutDotAnimBinding bind(@NonNull View rootView) {
    int id;
    // If both hangoutTvTwo and hangoutTvThree are absent, the error names hangoutTvThree, because
    // it is checked first.
    missingId: {
      id = R.id.hangoutTvOne;
      TextView hangoutTvOne = ViewBindings.findChildViewById(rootView, id);
      if (hangoutTvOne == null) {
        break missingId;
      }

      id = R.id.hangoutTvThree;
      TextView hangoutTvThree = ViewBindings.findChildViewById(rootView, id);
      if (hangoutTvThree == null) {
        break missingId;
      }

      id = R.id.hangoutTvTwo;
      TextView hangoutTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (hangoutTvTwo == null) {
        break missingId;
      }

      return new PromoterProgressHangoutDotAnimBinding((RelativeLayout) rootView, hangoutTvOne,
          hangoutTvThree, hangoutTvTwo);
    }
    // id still holds the ID from the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
