/*
 * Binds the promoter_aes_tm_kpi_detail_list_item layout, whose LinearLayout root carries four
 * CustomTextView fields. inflate creates the views and hands the root to bind. bind resolves the
 * four views by id in the order account address, date time, location address, variance, and calls
 * the private constructor only after all four are found. The first id not found is turned into a
 * resource name and thrown as a NullPointerException, so callers get either a full binding or an
 * exception.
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

public final class PromoterAesTmKpiDetailListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvAesTmKpiDetailAccountAddress;

  @NonNull
  public final CustomTextView tvAesTmKpiDetailDateTime;

  @NonNull
  public final CustomTextView tvAesTmKpiDetailLocationAddress;

  @NonNull
  public final CustomTextView tvAesTmKpiDetailVariance;

  private PromoterAesTmKpiDetailListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvAesTmKpiDetailAccountAddress,
      @NonNull CustomTextView tvAesTmKpiDetailDateTime,
      @NonNull CustomTextView tvAesTmKpiDetailLocationAddress,
      @NonNull CustomTextView tvAesTmKpiDetailVariance) {
    this.rootView = rootView;
    this.tvAesTmKpiDetailAccountAddress = tvAesTmKpiDetailAccountAddress;
    this.tvAesTmKpiDetailDateTime = tvAesTmKpiDetailDateTime;
    this.tvAesTmKpiDetailLocationAddress = tvAesTmKpiDetailLocationAddress;
    this.tvAesTmKpiDetailVariance = tvAesTmKpiDetailVariance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAesTmKpiDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAesTmKpiDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs;
    // parent, when non-null, is used only for layout params.
    View root = inflater.inflate(R.layout.promoter_aes_tm_kpi_detail_list_item, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAesTmKpiDetailListItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_aes_tm_kpi_detail_date_time is absent, the first lookup succeeds and id is
    // then set to the date time id. That lookup returns null, and the break skips the remaining
    // two lookups, so the message names the date time view.
    missingId: {
      id = R.id.tv_aes_tm_kpi_detail_account_address;
      CustomTextView tvAesTmKpiDetailAccountAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAesTmKpiDetailAccountAddress == null) {
        break missingId;
      }

      id = R.id.tv_aes_tm_kpi_detail_date_time;
      CustomTextView tvAesTmKpiDetailDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAesTmKpiDetailDateTime == null) {
        break missingId;
      }

      id = R.id.tv_aes_tm_kpi_detail_location_address;
      CustomTextView tvAesTmKpiDetailLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAesTmKpiDetailLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_aes_tm_kpi_detail_variance;
      CustomTextView tvAesTmKpiDetailVariance = ViewBindings.findChildViewById(rootView, id);
      if (tvAesTmKpiDetailVariance == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new PromoterAesTmKpiDetailListItemBinding((LinearLayout) rootView,
          tvAesTmKpiDetailAccountAddress, tvAesTmKpiDetailDateTime, tvAesTmKpiDetailLocationAddress,
          tvAesTmKpiDetailVariance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
