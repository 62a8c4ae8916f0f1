/*
 * Binds the promoter_new_account_request_list_item layout, a LinearLayout root with two
 * CustomTextViews for tv_new_account_request_address and tv_new_account_request_fse_name. inflate
 * creates the tree and passes its root to bind. bind looks up both text views and throws naming
 * the first one absent; otherwise it builds the binding with final, non-null fields.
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

public final class PromoterNewAccountRequestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvNewAccountRequestAddress;

  @NonNull
  public final CustomTextView tvNewAccountRequestFseName;

  private PromoterNewAccountRequestListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvNewAccountRequestAddress,
      @NonNull CustomTextView tvNewAccountRequestFseName) {
    this.rootView = rootView;
    this.tvNewAccountRequestAddress = tvNewAccountRequestAddress;
    this.tvNewAccountRequestFseName = tvNewAccountRequestFseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterNewAccountRequestListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterNewAccountRequestListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since attaching calls parent.addView.
    // parent is still passed to the inflater so the root can receive layout params from it.
    View root = inflater.inflate(R.layout.promoter_new_account_request_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterNewAccountRequestListItemBinding bind(@NonNull View rootView) {
    int id;
    // If the address view is missing, the name view is never searched, and the exception reports
    // tv_new_account_request_address.
    missingId: {
      id = R.id.tv_new_account_request_address;
      CustomTextView tvNewAccountRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccountRequestAddress == null) {
        break missingId;
      }

      id = R.id.tv_new_account_request_fse_name;
      CustomTextView tvNewAccountRequestFseName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccountRequestFseName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new PromoterNewAccountRequestListItemBinding((LinearLayout) rootView,
          tvNewAccountRequestAddress, tvNewAccountRequestFseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
