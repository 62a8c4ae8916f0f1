/*
 * Binds the views of an account-listing layout whose root is a LinearLayout. inflate builds the
 * view tree from its layout resource and passes the root to bind. bind looks up each required
 * child by id and hands them all to the private constructor, which stores them in final fields.
 * Callers read those public fields once inflate or bind returns. If any expected child is absent,
 * bind throws rather than returning a partly filled binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterLayoutAesViewAccountsBinding implements ViewBinding {
  /**
   * Holds the same object as the container field, because bind fills both from the root view; it
   * is kept separately so getRoot can return it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CustomTextView channelPartner;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout cpHeader;

  @NonNull
  public final LinearLayout footers;

  @NonNull
  public final LinearLayout headers;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvAesViewAccount;

  @NonNull
  public final CustomTextView tvAesViewLocation;

  private PromoterLayoutAesViewAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull CustomTextView channelPartner,
      @NonNull LinearLayout container, @NonNull LinearLayout cpHeader,
      @NonNull LinearLayout footers, @NonNull LinearLayout headers,
      @NonNull PromoterRecyclerView recyclerView, @NonNull CustomTextView tvAesViewAccount,
      @NonNull CustomTextView tvAesViewLocation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.channelPartner = channelPartner;
    this.container = container;
    this.cpHeader = cpHeader;
    this.footers = footers;
    this.headers = headers;
    this.recyclerView = recyclerView;
    this.tvAesViewAccount = tvAesViewAccount;
    this.tvAesViewLocation = tvAesViewLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutAesViewAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutAesViewAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // that parent. The root is then added by hand below, so bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.promoter_layout_aes_view_accounts, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException on the next line, so
    // a parent must be supplied whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutAesViewAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first child not found. For example, with btn_close present but channel_partner absent,
    // the exception names channel_partner and the later lookups never run.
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

      // container is not searched for: it is the root itself cast to LinearLayout, so a root of
      // any other type fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.tv_aes_view_account;
      CustomTextView tvAesViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAesViewAccount == null) {
        break missingId;
      }

      id = R.id.tv_aes_view_location;
      CustomTextView tvAesViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAesViewLocation == null) {
        break missingId;
      }

      return new PromoterLayoutAesViewAccountsBinding((LinearLayout) rootView, btnClose,
          channelPartner, container, cpHeader, footers, headers, recyclerView, tvAesViewAccount,
          tvAesViewLocation);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
