/*
 * Inflates or binds the hierarchy card row, which holds a name text, a role-number text and a user
 * icon under a card root. Each inflate path ends in bind, which resolves the three ids in order
 * and raises a NullPointerException naming the first one it cannot find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterRowItemHierarchyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoleNumber;

  @NonNull
  public final ImageView usericn;

  /**
   * Stores the card root and its three children; reachable only through bind.
   */
  private PromoterRowItemHierarchyBinding(@NonNull CardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvRoleNumber, @NonNull ImageView usericn) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvRoleNumber = tvRoleNumber;
    this.usericn = usericn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterRowItemHierarchyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterRowItemHierarchyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the holder's root is the card, and attaching, when
    // asked, happens through addView. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.promoter_row_item_hierarchy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterRowItemHierarchyBinding bind(@NonNull View rootView) {
    // When a required child is missing, id still holds its resource id for the error message.
    int id;
    missingId: {
      // tv_name is checked first, tv_role_number second and usericn last, so a layout missing only
      // usericn passes the first two checks before breaking out.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role_number;
      TextView tvRoleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleNumber == null) {
        break missingId;
      }

      id = R.id.usericn;
      ImageView usericn = ViewBindings.findChildViewById(rootView, id);
      if (usericn == null) {
        break missingId;
      }

      // Casting to CardView is the last step, so a wrong root type surfaces only after all three
      // children were found.
      return new PromoterRowItemHierarchyBinding((CardView) rootView, tvName, tvRoleNumber,
          usericn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
