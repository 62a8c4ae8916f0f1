/*
 * Binds the profile screen layout, a CoordinatorLayout root with buttons, text, image and progress
 * views, to typed references. inflate builds the tree from the layout resource and hands the root
 * to bind. bind looks up seventeen children in field order, stops at the first one missing and
 * throws with its resource name. On success it wraps them all in an immutable holder whose public
 * fields are non-null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentAesViewProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose narrowed CoordinatorLayout return type spares callers a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final Button btnAesAccept;

  @NonNull
  public final Button btnAesReject;

  @NonNull
  public final Button btnAesViewAcc;

  @NonNull
  public final Button btnTmChange;

  @NonNull
  public final Button btnViewAccounts;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final RelativeLayout layoutChangeRequest;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTMName;

  @NonNull
  public final TextView textcontactNumber;

  @NonNull
  public final TextView tvNoPreview;

  @NonNull
  public final TextView txtAccCount;

  @NonNull
  public final TextView txtLocCount;

  @NonNull
  public final LinearLayout viewTransferReq;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private PromoterFragmentAesViewProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addView, @NonNull Button btnAesAccept, @NonNull Button btnAesReject,
      @NonNull Button btnAesViewAcc, @NonNull Button btnTmChange, @NonNull Button btnViewAccounts,
      @NonNull ImageView imgAvatar, @NonNull RelativeLayout layoutChangeRequest,
      @NonNull TextView lblStatus, @NonNull ProgressBar pb, @NonNull TextView textName,
      @NonNull TextView textTMName, @NonNull TextView textcontactNumber,
      @NonNull TextView tvNoPreview, @NonNull TextView txtAccCount, @NonNull TextView txtLocCount,
      @NonNull LinearLayout viewTransferReq) {
    this.rootView = rootView;
    this.addView = addView;
    this.btnAesAccept = btnAesAccept;
    this.btnAesReject = btnAesReject;
    this.btnAesViewAcc = btnAesViewAcc;
    this.btnTmChange = btnTmChange;
    this.btnViewAccounts = btnViewAccounts;
    this.imgAvatar = imgAvatar;
    this.layoutChangeRequest = layoutChangeRequest;
    this.lblStatus = lblStatus;
    this.pb = pb;
    this.textName = textName;
    this.textTMName = textTMName;
    this.textcontactNumber = textcontactNumber;
    this.tvNoPreview = tvNoPreview;
    this.txtAccCount = txtAccCount;
    this.txtLocCount = txtLocCount;
    this.viewTransferReq = viewTransferReq;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAesViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, so prefer the three-argument
    // form when a container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAesViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding to it is left to the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_fragment_aes_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAesViewProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Each lookup's result is cast to the declared local type at assignment. An id on a view of
      // another class throws ClassCastException rather than taking the missing-view exit.
      id = R.id.add_view;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      // All five buttons are required. A layout that omits one, even a button the screen hides,
      // makes bind throw.
      id = R.id.btn_aes_accept;
      Button btnAesAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAesAccept == null) {
        break missingId;
      }

      id = R.id.btn_aes_reject;
      Button btnAesReject = ViewBindings.findChildViewById(rootView, id);
      if (btnAesReject == null) {
        break missingId;
      }

      id = R.id.btn_aes_view_acc;
      Button btnAesViewAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnAesViewAcc == null) {
        break missingId;
      }

      id = R.id.btn_tm_change;
      Button btnTmChange = ViewBindings.findChildViewById(rootView, id);
      if (btnTmChange == null) {
        break missingId;
      }

      id = R.id.btn_view_accounts;
      Button btnViewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAccounts == null) {
        break missingId;
      }

      // IDs here mix camelCase and snake_case, and each must match the layout exactly. Renaming
      // one in the layout means renaming it here too.
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layout_change_request;
      RelativeLayout layoutChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeRequest == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textTMName;
      TextView textTMName = ViewBindings.findChildViewById(rootView, id);
      if (textTMName == null) {
        break missingId;
      }

      id = R.id.textcontactNumber;
      TextView textcontactNumber = ViewBindings.findChildViewById(rootView, id);
      if (textcontactNumber == null) {
        break missingId;
      }

      id = R.id.tv_no_preview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      id = R.id.txtAccCount;
      TextView txtAccCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccCount == null) {
        break missingId;
      }

      id = R.id.txtLocCount;
      TextView txtLocCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLocCount == null) {
        break missingId;
      }

      id = R.id.view_transfer_req;
      LinearLayout viewTransferReq = ViewBindings.findChildViewById(rootView, id);
      if (viewTransferReq == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all seventeen lookups succeed. A root of the
      // wrong type is therefore only reported when every child is present.
      return new PromoterFragmentAesViewProfileBinding((CoordinatorLayout) rootView, addView,
          btnAesAccept, btnAesReject, btnAesViewAcc, btnTmChange, btnViewAccounts, imgAvatar,
          layoutChangeRequest, lblStatus, pb, textName, textTMName, textcontactNumber, tvNoPreview,
          txtAccCount, txtLocCount, viewTransferReq);
    }
    // id holds the ID whose lookup returned null, which getResourceName renders as
    // package:type/name. For example, if txtAccCount is absent, the message names it and
    // txtLocCount and view_transfer_req are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
