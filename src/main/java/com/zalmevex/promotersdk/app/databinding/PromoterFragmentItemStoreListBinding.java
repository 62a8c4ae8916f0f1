/*
 * Gives typed access to the views of one promoter_fragment_item_store_list item, whose root is a
 * CardView. inflate hands the inflated root to bind. bind finds four text views and either
 * constructs the binding or throws, naming the first id it could not find.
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

public final class PromoterFragmentItemStoreListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * cv is the root itself, because bind stores the same CardView object in both cv and rootView.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvLapuNumber;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvUserType;

  private PromoterFragmentItemStoreListBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull CustomTextView tvAddress, @NonNull CustomTextView tvLapuNumber,
      @NonNull CustomTextView tvName, @NonNull CustomTextView tvUserType) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvAddress = tvAddress;
    this.tvLapuNumber = tvLapuNumber;
    this.tvName = tvName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentItemStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentItemStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so a parent can still supply layout params.
    // Attaching, if requested, is done by the next step, and then parent must be non-null.
    View root = inflater.inflate(R.layout.promoter_fragment_item_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentItemStoreListBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with a
    // ClassCastException before a missing-view check can report anything.
    CardView cv = (CardView) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one, so after a break it names
      // the first of the four views that was null.
      id = R.id.tv_address;
      CustomTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_lapu_number;
      CustomTextView tvLapuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLapuNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_userType;
      CustomTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      return new PromoterFragmentItemStoreListBinding((CardView) rootView, cv, tvAddress,
          tvLapuNumber, tvName, tvUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
