/*
 * Binds the account transfer screen layout, whose coordinator layout root contains a transfer
 * button and an expandable list, to a typed object. inflate creates the tree and hands its root to
 * bind; bind finds both children by id and throws a NullPointerException naming the first one it
 * cannot find, so callers get either a complete binding or an exception.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;

public final class PromoterFragAccountTransferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton btnTransfer;

  @NonNull
  public final ExpandableListView lvExp;

  private PromoterFragAccountTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton btnTransfer, @NonNull ExpandableListView lvExp) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.lvExp = lvExp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragAccountTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragAccountTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_frag_account_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragAccountTransferBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btn_transfer;
      CustomButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // Reached only after btn_transfer was found, so a missing lvExp alone is what the error then
      // reports.
      id = R.id.lvExp;
      ExpandableListView lvExp = ViewBindings.findChildViewById(rootView, id);
      if (lvExp == null) {
        break missingId;
      }

      return new PromoterFragAccountTransferBinding((CoordinatorLayout) rootView, btnTransfer,
          lvExp);
    }
    // getResourceName gives the full name in package:id/name form, for example ending in id/lvExp,
    // and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
