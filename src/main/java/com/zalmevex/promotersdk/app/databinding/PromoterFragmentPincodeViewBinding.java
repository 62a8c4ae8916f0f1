/*
 * Binds the pincode view layout, a LinearLayout root holding name, contact number and pincode
 * texts and an accept and reject button pair inside a container. inflate builds the tree from
 * promoter_fragment_pincode_view and hands it to bind, which resolves the seven IDs in a fixed
 * order. The private constructor is called only when every lookup succeeds; otherwise the first
 * absent ID is named in a thrown NullPointerException.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentPincodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final RelativeLayout llAccptRejectContainer;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textPincode;

  @NonNull
  public final TextView textcontactNumber;

  @NonNull
  public final TextView textfirstName;

  /**
   * Private, so every instance has passed bind's null checks for all seven views.
   */
  private PromoterFragmentPincodeViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAccept, @NonNull Button btnReject,
      @NonNull RelativeLayout llAccptRejectContainer, @NonNull RelativeLayout relative,
      @NonNull TextView textPincode, @NonNull TextView textcontactNumber,
      @NonNull TextView textfirstName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.llAccptRejectContainer = llAccptRejectContainer;
    this.relative = relative;
    this.textPincode = textPincode;
    this.textcontactNumber = textcontactNumber;
    this.textfirstName = textfirstName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentPincodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must place the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentPincodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent, if given, only supplies layout params, and adding to it
    // happens below.
    View root = inflater.inflate(R.layout.promoter_fragment_pincode_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentPincodeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML IDs use underscores, such as btn_accept and ll_accpt_reject_container, while the
      // fields use camel case; lookups must use the R.id names exactly as written here.
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.ll_accpt_reject_container;
      RelativeLayout llAccptRejectContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAccptRejectContainer == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.textPincode;
      TextView textPincode = ViewBindings.findChildViewById(rootView, id);
      if (textPincode == null) {
        break missingId;
      }

      id = R.id.textcontactNumber;
      TextView textcontactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textcontactNumber == null) {
        break missingId;
      }

      id = R.id.textfirstName;
      TextView textfirstName = ViewBindings.findChildViewById(rootView, id);
      if (textfirstName == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; another root type throws ClassCastException once all
      // children are found.
      return new PromoterFragmentPincodeViewBinding((LinearLayout) rootView, btnAccept, btnReject,
          llAccptRejectContainer, relative, textPincode, textcontactNumber, textfirstName);
    }
    // Example: if btn_reject is missing but btn_accept exists, the block breaks on the second
    // lookup with id set to R.id.btn_reject, and the later views are never searched;
    // getResourceName then gives a name of the form package:id/btn_reject for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
