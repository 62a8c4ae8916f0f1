/*
 * Inflates or binds the reject-remark layout and holds its four child views (two buttons, an edit
 * text and a linear layout) on final public fields, with the root kept private behind getRoot.
 * Both inflate methods funnel into bind, which looks up each child by id in a fixed order and
 * builds the holder only once every lookup succeeds.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterRejectRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button crossButton;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout subParent;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so bind is the only way to obtain an instance; the fields are set once here and never
   * reassigned.
   */
  private PromoterRejectRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull Button crossButton, @NonNull EditText etRemark, @NonNull LinearLayout subParent,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.etRemark = etRemark;
    this.subParent = subParent;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterRejectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterRejectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.promoter_reject_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterRejectRemarkBinding bind(@NonNull View rootView) {
    // When a required child is missing, id still holds its resource id for the error message.
    int id;
    // The first lookup that returns null breaks out of this block. If et_remark and submit_btn are
    // both absent, only et_remark is named, because it is checked earlier.
    missingId: {
      id = R.id.cross_button;
      Button crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.sub_parent;
      LinearLayout subParent = ViewBindings.findChildViewById(rootView, id);
      if (subParent == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new PromoterRejectRemarkBinding((RelativeLayout) rootView, crossButton, etRemark,
          subParent, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
