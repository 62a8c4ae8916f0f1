/*
 * Binds the main bottom-sheet layout, whose root is a CoordinatorLayout, to typed references for
 * an EditText, a LinearLayout, a CustomTextView, a RelativeLayout, a TextView and a Button. The
 * inflate overloads inflate the layout without attaching, optionally add it to a parent, and pass
 * the root to bind. bind looks up each child by id and throws with the resource name of the first
 * one missing. Instances come only from bind, through the private constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterBottomsheetMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText beneficiaryName;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Same object as rootView; bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed as the SDK's CustomTextView, so a view with this id of any other class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final CustomTextView header;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final TextView otpmessage;

  @NonNull
  public final Button postive;

  private PromoterBottomsheetMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText beneficiaryName, @NonNull LinearLayout bottomSheet,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomTextView header,
      @NonNull RelativeLayout header2, @NonNull TextView otpmessage, @NonNull Button postive) {
    this.rootView = rootView;
    this.beneficiaryName = beneficiaryName;
    this.bottomSheet = bottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.header2 = header2;
    this.otpmessage = otpmessage;
    this.postive = postive;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterBottomsheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterBottomsheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root rather than the parent;
    // attachment, if asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_bottomsheet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterBottomsheetMainBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.beneficiaryName;
      EditText beneficiaryName = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The cast comes after the first two lookups: if beneficiaryName or bottom_sheet is missing,
      // the missing-id exception is thrown even for a root that is not a CoordinatorLayout.
      // Otherwise such a root fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.otpmessage;
      TextView otpmessage = ViewBindings.findChildViewById(rootView, id);
      if (otpmessage == null) {
        break missingId;
      }

      id = R.id.postive;
      Button postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      return new PromoterBottomsheetMainBinding((CoordinatorLayout) rootView, beneficiaryName,
          bottomSheet, coordinatorLayout, header, header2, otpmessage, postive);
    }
    // Turns the int id of the first missing view, such as R.id.otpmessage, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
