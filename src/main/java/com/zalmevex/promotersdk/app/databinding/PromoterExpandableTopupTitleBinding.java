/*
 * Binds the expandable top-up title layout, a card root with one text view, to a typed object. The
 * inflate methods build the view tree and pass its root to bind, which requires the tv_menu1 child
 * and otherwise throws, naming that id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterExpandableTopupTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvMenu1;

  private PromoterExpandableTopupTitleBinding(@NonNull CardView rootView,
      @NonNull TextView tvMenu1) {
    this.rootView = rootView;
    this.tvMenu1 = tvMenu1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterExpandableTopupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterExpandableTopupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so bind always gets the
    // layout's own root; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.promoter_expandable_topup_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterExpandableTopupTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.tv_menu1;
      TextView tvMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu1 == null) {
        break missingId;
      }

      // Only reached when tv_menu1 was found; the root must be a CardView or the cast throws.
      return new PromoterExpandableTopupTitleBinding((CardView) rootView, tvMenu1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
