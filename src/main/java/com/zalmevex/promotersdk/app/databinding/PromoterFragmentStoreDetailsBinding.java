/*
 * Binds promoter_fragment_store_details: a coordinator root with a list container, a recycler
 * view, and text views for store name, store address, promoter name and lapu number. inflate
 * builds the tree and passes it to bind, which casts the root, resolves six children in order and
 * throws on the first one missing. The container field is the root itself rather than a separate
 * child.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentStoreDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull

  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvLapuNumber;

  @NonNull
  public final CustomTextView tvPromoterName;

  @NonNull
  public final TextView txtStoreAddress;

  @NonNull
  public final TextView txtStoreName;

  private PromoterFragmentStoreDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull  CoordinatorLayout container, @NonNull LinearLayout llList,
      @NonNull PromoterRecyclerView recyclerView, @NonNull CustomTextView tvLapuNumber,
      @NonNull CustomTextView tvPromoterName, @NonNull TextView txtStoreAddress,
      @NonNull TextView txtStoreName) {
    this.rootView = rootView;
      this.container = container;
    this.llList = llList;
    this.recyclerView = recyclerView;
    this.tvLapuNumber = tvLapuNumber;
    this.tvPromoterName = tvPromoterName;
    this.txtStoreAddress = txtStoreAddress;
    this.txtStoreName = txtStoreName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root; attaching happens afterwards and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_fragment_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentStoreDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step records its id before searching, so a break leaves id on the first absent view; if
    // tv_promoter_name is missing, the store address and name views are never searched.
    missingId: {
        // Cast before any lookup, so a root of another type fails with ClassCastException even
        // when every child exists.
        CoordinatorLayout container = (CoordinatorLayout) rootView;
      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_lapu_number;
      CustomTextView tvLapuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLapuNumber == null) {
        break missingId;
      }

      id = R.id.tv_promoter_name;
      CustomTextView tvPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterName == null) {
        break missingId;
      }

      id = R.id.txt_store_address;
      TextView txtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreAddress == null) {
        break missingId;
      }

      id = R.id.txt_store_name;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is passed twice, as rootView and as
      // container.
      return new PromoterFragmentStoreDetailsBinding((CoordinatorLayout) rootView, container, llList,
          recyclerView, tvLapuNumber, tvPromoterName, txtStoreAddress, txtStoreName);
    }
    // Resolves the stored id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
