/*
 * Binds promoter_fragment_national to a LinearLayout root holding a CardView, an ImageView and a
 * RecyclerView as final fields. Both inflate overloads end in bind, which checks the three ids in
 * order. It builds the instance only if all three are found and otherwise throws a
 * NullPointerException with the missing id's name.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentNationalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvGstBanner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RecyclerView rvBannerNational;

  private PromoterFragmentNationalBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvGstBanner, @NonNull ImageView ivBanner,
      @NonNull RecyclerView rvBannerNational) {
    this.rootView = rootView;
    this.cvGstBanner = cvGstBanner;
    this.ivBanner = ivBanner;
    this.rvBannerNational = rvBannerNational;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentNationalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentNationalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not the parent, comes back for bind; the parent
    // only supplies layout params, and attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.promoter_fragment_national, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentNationalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // cv_gst_banner is checked first, so if it and ivBanner are both missing, the exception
      // names cv_gst_banner.
      id = R.id.cv_gst_banner;
      CardView cvGstBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvGstBanner == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.rvBannerNational;
      RecyclerView rvBannerNational = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerNational == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new PromoterFragmentNationalBinding((LinearLayout) rootView, cvGstBanner, ivBanner,
          rvBannerNational);
    }
    // Runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
