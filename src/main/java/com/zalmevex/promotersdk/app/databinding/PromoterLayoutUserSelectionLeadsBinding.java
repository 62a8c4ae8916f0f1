/*
 * Binds a user-selection layout: a LinearLayout root holding a RecyclerView and two TextViews for
 * a user's name and number. Either inflate method builds the tree from the layout resource and
 * hands its root to bind. bind looks up the three children by ID and returns a binding exposing
 * them as public final fields, or throws when one of them is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterLayoutUserSelectionLeadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mUserSelectionRecyler;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNumber;

  private PromoterLayoutUserSelectionLeadsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mUserSelectionRecyler, @NonNull TextView txtUserName,
      @NonNull TextView txtUserNumber) {
    this.rootView = rootView;
    this.mUserSelectionRecyler = mUserSelectionRecyler;
    this.txtUserName = txtUserName;
    this.txtUserNumber = txtUserNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutUserSelectionLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutUserSelectionLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root rather than the parent, so
    // bind below always receives this layout's own root.
    View root = inflater.inflate(R.layout.promoter_layout_user_selection_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutUserSelectionLeadsBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      // The list is looked up under the ID mUserSelectionRecyler. If it is missing, the name and
      // number views are not searched and the message names this ID.
      id = R.id.mUserSelectionRecyler;
      RecyclerView mUserSelectionRecyler = ViewBindings.findChildViewById(rootView, id);
      if (mUserSelectionRecyler == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_user_number;
      TextView txtUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNumber == null) {
        break missingId;
      }

      return new PromoterLayoutUserSelectionLeadsBinding((LinearLayout) rootView,
          mUserSelectionRecyler, txtUserName, txtUserNumber);
    }
    // For a missing view, getResourceName turns id into its full name, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
