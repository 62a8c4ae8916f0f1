/*
 * Holds typed references to the views of the promoter_layout_validate_user layout so callers avoid
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * the button, the user ID field and its TextInputLayout wrapper beneath a RelativeLayout root,
 * then stores them in final fields. The constructor is private, so an instance comes only from
 * bind, and every field is non-null once it exists.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.google.android.material.textfield.TextInputLayout;

public final class PromoterLayoutValidateUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnGo;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final TextInputLayout tilUserIdWrapper;

  private PromoterLayoutValidateUserBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnGo, @NonNull EditText etUserId,
      @NonNull TextInputLayout tilUserIdWrapper) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.etUserId = etUserId;
    this.tilUserIdWrapper = tilUserIdWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutValidateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutValidateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching is done below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_validate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutValidateUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first view not found. For example, id ends as et_user_id when the button exists
    // but the edit text does not.
    missingId: {
      id = R.id.btn_go;
      CustomButton btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.et_user_id;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.til_user_id__wrapper;
      TextInputLayout tilUserIdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tilUserIdWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new PromoterLayoutValidateUserBinding((RelativeLayout) rootView, btnGo, etUserId,
          tilUserIdWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
