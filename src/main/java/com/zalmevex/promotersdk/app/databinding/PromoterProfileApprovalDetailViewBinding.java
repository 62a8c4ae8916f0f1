/*
 * Binds the promoter_profile_approval_detail_view layout, which has a CoordinatorLayout root, to
 * eighteen typed child fields covering buttons, text fields, an image, containers and a progress
 * bar. Both inflate overloads inflate the layout and pass the root to bind, which looks up every
 * child in a fixed order inside a labeled block. The first failed lookup breaks out with its ID
 * still stored, and that ID is turned into a resource name for the NullPointerException message. A
 * returned binding therefore always has all eighteen fields set.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class PromoterProfileApprovalDetailViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and filled only from a lookup in bind that has already passed its
   * null check, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnViewAccounts;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView lblOutlet;

  @NonNull
  public final FrameLayout mapPage;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout saveAccount;

  @NonNull
  public final TextView textDOB;

  @NonNull
  public final TextView textLasttName;

  @NonNull
  public final TextView textcontactNumber;

  @NonNull
  public final TextView textfirstName;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvViewOnMap;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtOutlet;

  /**
   * Eleven parameters share the TextView type, so the compiler cannot catch two of them being
   * swapped; keep this order in step with the call at the end of bind.
   */
  private PromoterProfileApprovalDetailViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addView, @NonNull Button btnApprove, @NonNull Button btnReject,
      @NonNull Button btnViewAccounts, @NonNull TextView cancel, @NonNull ImageView imgAvatar,
      @NonNull TextView lblOutlet, @NonNull FrameLayout mapPage, @NonNull ProgressBar pb,
      @NonNull RelativeLayout saveAccount, @NonNull TextView textDOB,
      @NonNull TextView textLasttName, @NonNull TextView textcontactNumber,
      @NonNull TextView textfirstName, @NonNull TextView tvHelp, @NonNull TextView tvViewOnMap,
      @NonNull TextView txtGender, @NonNull TextView txtOutlet) {
    this.rootView = rootView;
    this.addView = addView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.btnViewAccounts = btnViewAccounts;
    this.cancel = cancel;
    this.imgAvatar = imgAvatar;
    this.lblOutlet = lblOutlet;
    this.mapPage = mapPage;
    this.pb = pb;
    this.saveAccount = saveAccount;
    this.textDOB = textDOB;
    this.textLasttName = textLasttName;
    this.textcontactNumber = textcontactNumber;
    this.textfirstName = textfirstName;
    this.tvHelp = tvHelp;
    this.tvViewOnMap = tvViewOnMap;
    this.txtGender = txtGender;
    this.txtOutlet = txtOutlet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterProfileApprovalDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes are dropped and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterProfileApprovalDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params for the root; attachment is left to the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_profile_approval_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterProfileApprovalDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns eighteen possible failures into one exit path; because id is
    // overwritten right before each lookup, it always holds the ID of the view that broke out.
    missingId: {
      // Snake-case layout IDs such as add_view and btn_approve map to camelCase fields such as
      // addView and btnApprove, while IDs such as textDOB keep their spelling.
      id = R.id.add_view;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_view_accounts;
      Button btnViewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAccounts == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.lbl_outlet;
      TextView lblOutlet = ViewBindings.findChildViewById(rootView, id);
      if (lblOutlet == null) {
        break missingId;
      }

      id = R.id.map_page;
      FrameLayout mapPage = ViewBindings.findChildViewById(rootView, id);
      if (mapPage == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.save_account;
      RelativeLayout saveAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveAccount == null) {
        break missingId;
      }

      id = R.id.textDOB;
      TextView textDOB = ViewBindings.findChildViewById(rootView, id);
      if (textDOB == null) {
        break missingId;
      }

      id = R.id.textLasttName;
      TextView textLasttName = ViewBindings.findChildViewById(rootView, id);
      if (textLasttName == null) {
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

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_view_on_map;
      TextView tvViewOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOnMap == null) {
        break missingId;
      }

      id = R.id.txtGender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txtOutlet;
      TextView txtOutlet = ViewBindings.findChildViewById(rootView, id);
      if (txtOutlet == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; moving two TextView arguments
      // would still compile but would wire fields to the wrong views.
      return new PromoterProfileApprovalDetailViewBinding((CoordinatorLayout) rootView, addView,
          btnApprove, btnReject, btnViewAccounts, cancel, imgAvatar, lblOutlet, mapPage, pb,
          saveAccount, textDOB, textLasttName, textcontactNumber, textfirstName, tvHelp,
          tvViewOnMap, txtGender, txtOutlet);
    }
    // For example, if only tv_help is absent, the fourteen lookups before it succeed and the
    // message ends with that view's full name in the form package:id/tv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
