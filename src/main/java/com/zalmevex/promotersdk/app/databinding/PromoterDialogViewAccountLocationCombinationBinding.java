/*
 * Binds the promoter_dialog_view_account_location_combination layout to typed fields: a header
 * LinearLayout, two CustomTextView labels and a PromoterRecyclerView, all below a LinearLayout
 * root. Callers inflate through either inflate overload or hand an inflated root to bind. Both
 * paths end in bind, which resolves the four children and builds the instance. The fields expose
 * the views themselves, so any change a caller makes through them acts on the displayed layout.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterDialogViewAccountLocationCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headers;

  @NonNull
  public final CustomTextView tvViewAccount;

  @NonNull
  public final CustomTextView tvViewLocation;

  @NonNull
  public final PromoterRecyclerView viewAccountLocationCombinationRecyclerView;

  private PromoterDialogViewAccountLocationCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headers, @NonNull CustomTextView tvViewAccount,
      @NonNull CustomTextView tvViewLocation,
      @NonNull PromoterRecyclerView viewAccountLocationCombinationRecyclerView) {
    this.rootView = rootView;
    this.headers = headers;
    this.tvViewAccount = tvViewAccount;
    this.tvViewLocation = tvViewLocation;
    this.viewAccountLocationCombinationRecyclerView = viewAccountLocationCombinationRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogViewAccountLocationCombinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogViewAccountLocationCombinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the layout is inflated against parent only for its layout parameters.
    // It is then added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.promoter_dialog_view_account_location_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogViewAccountLocationCombinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header layout is looked up first. findChildViewById searches the whole subtree below the
    // root, so the two labels are found even if they sit inside headers.
    missingId: {
      id = R.id.headers;
      LinearLayout headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }

      id = R.id.tv_view_account;
      CustomTextView tvViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAccount == null) {
        break missingId;
      }

      id = R.id.tv_view_location;
      CustomTextView tvViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvViewLocation == null) {
        break missingId;
      }

      id = R.id.view_account_location_combination_recycler_view;
      // The generic lookup returns whatever type the variable expects. A view with this ID but a
      // different class fails with ClassCastException at this assignment instead of reaching the
      // null check.
      PromoterRecyclerView viewAccountLocationCombinationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountLocationCombinationRecyclerView == null) {
        break missingId;
      }

      return new PromoterDialogViewAccountLocationCombinationBinding((LinearLayout) rootView,
          headers, tvViewAccount, tvViewLocation, viewAccountLocationCombinationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
