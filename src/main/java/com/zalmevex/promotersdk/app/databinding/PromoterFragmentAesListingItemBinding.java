/*
 * Binds the listing-item card layout to typed view references. The inflate methods build the view
 * tree from the layout resource and pass its root to bind. bind checks that the three text views
 * exist under the card, then packs them with the root into an immutable holder, so callers read
 * fields instead of repeating lookups.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentAesListingItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final CustomTextView tvContact;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final CustomTextView tvName;

  private PromoterFragmentAesListingItemBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull CustomTextView tvContact, @NonNull CustomTextView tvCount,
      @NonNull CustomTextView tvName) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvContact = tvContact;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAesListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAesListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it supplies layout params but the view is
    // not added to it here. The parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.promoter_fragment_aes_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAesListingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException, not with the missing-view error.
      CardView cv = (CardView) rootView;
      id = R.id.tv_contact;
      CustomTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CustomTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PromoterFragmentAesListingItemBinding((CardView) rootView, cv, tvContact,
          tvCount, tvName);
    }
    // id still holds the last ID tried, so the message names the first absent view. For example,
    // if tv_count is absent, tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
