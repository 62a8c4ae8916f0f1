/*
 * Binds the account screen layout, a linear layout root with a submit button, a parent id field
 * inside a text input layout, a progress bar and a banner list, to a typed object. Both inflate
 * methods end in bind, which looks up the five children in the order btnsubmit, edtParentId,
 * progressCEParent, rvBannerAccount, txtInputLayoutParentId and throws a NullPointerException
 * naming the first missing one. Instances are built only in bind, so each public field refers to a
 * view found at bind time.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PromoterFragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final TextInputEditText edtParentId;

  @NonNull
  public final ProgressBar progressCEParent;

  @NonNull
  public final RecyclerView rvBannerAccount;

  @NonNull
  public final TextInputLayout txtInputLayoutParentId;

  private PromoterFragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnsubmit, @NonNull TextInputEditText edtParentId,
      @NonNull ProgressBar progressCEParent, @NonNull RecyclerView rvBannerAccount,
      @NonNull TextInputLayout txtInputLayoutParentId) {
    this.rootView = rootView;
    this.btnsubmit = btnsubmit;
    this.edtParentId = edtParentId;
    this.progressCEParent = progressCEParent;
    this.rvBannerAccount = rvBannerAccount;
    this.txtInputLayoutParentId = txtInputLayoutParentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the root; attaching happens in the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAccountBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      // The edit text is looked up before its TextInputLayout wrapper, so if both are absent the
      // error names edtParentId.
      id = R.id.edtParentId;
      TextInputEditText edtParentId = ViewBindings.findChildViewById(rootView, id);
      if (edtParentId == null) {
        break missingId;
      }

      id = R.id.progressCEParent;
      ProgressBar progressCEParent = ViewBindings.findChildViewById(rootView, id);
      if (progressCEParent == null) {
        break missingId;
      }

      id = R.id.rvBannerAccount;
      RecyclerView rvBannerAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerAccount == null) {
        break missingId;
      }

      id = R.id.txtInputLayoutParentId;
      TextInputLayout txtInputLayoutParentId = ViewBindings.findChildViewById(rootView, id);
      if (txtInputLayoutParentId == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new PromoterFragmentAccountBinding((LinearLayout) rootView, btnsubmit, edtParentId,
          progressCEParent, rvBannerAccount, txtInputLayoutParentId);
    }
    // getResourceName turns the int id into a readable package:id/name string, and throws if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
