/*
 * Binds the views of an accounts-list layout whose root is a LinearLayout. The inflate methods
 * build the view tree from the layout resource and pass its root to bind, which looks up each
 * required child by ID and hands them all to the private constructor. Callers then reach the close
 * button, the partner text, the header and footer containers and the recycler list through the
 * public final fields, and reach the root through getRoot. A missing view or a root of the wrong
 * type fails inside bind, so once a binding exists every field is non-null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterLayoutProfileAesViewAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CustomTextView channelPartner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerViewAcc;

  @NonNull
  public final LinearLayout cpHeader;

  @NonNull
  public final LinearLayout footers;

  @NonNull
  public final LinearLayout headers;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  private PromoterLayoutProfileAesViewAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull CustomTextView channelPartner,
      @NonNull LinearLayout container, @NonNull RelativeLayout containerViewAcc,
      @NonNull LinearLayout cpHeader, @NonNull LinearLayout footers, @NonNull LinearLayout headers,
      @NonNull PromoterRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.channelPartner = channelPartner;
    this.container = container;
    this.containerViewAcc = containerViewAcc;
    this.cpHeader = cpHeader;
    this.footers = footers;
    this.headers = headers;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutProfileAesViewAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutProfileAesViewAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, and
    // attaching is always left to the next step. With attachToParent true, a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.promoter_layout_profile_aes_view_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutProfileAesViewAccountsBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to report the missing ID.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so after a break it
    // holds the first ID that was not found. For example, if btn_close is present but
    // channel_partner is absent, the message names channel_partner and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.channel_partner;
      CustomTextView channelPartner = ViewBindings.findChildViewById(rootView, id);
      if (channelPartner == null) {
        break missingId;
      }

      // The root is itself the container, so no child search is made for it. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.container_view_acc;
      RelativeLayout containerViewAcc = ViewBindings.findChildViewById(rootView, id);
      if (containerViewAcc == null) {
        break missingId;
      }

      id = R.id.cp_header;
      LinearLayout cpHeader = ViewBindings.findChildViewById(rootView, id);
      if (cpHeader == null) {
        break missingId;
      }

      id = R.id.footers;
      LinearLayout footers = ViewBindings.findChildViewById(rootView, id);
      if (footers == null) {
        break missingId;
      }

      id = R.id.headers;
      LinearLayout headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PromoterLayoutProfileAesViewAccountsBinding((LinearLayout) rootView, btnClose,
          channelPartner, container, containerViewAcc, cpHeader, footers, headers, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
