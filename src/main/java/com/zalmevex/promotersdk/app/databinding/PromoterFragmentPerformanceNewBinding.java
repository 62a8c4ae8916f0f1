/*
 * Wraps one inflated performance screen layout, rooted at a ScrollView, in an object whose final
 * fields hold every required child view, including three nested bindings for included sub-layouts.
 * Callers either go through inflate, which builds the view tree from
 * promoter_fragment_performance_new and hands it to bind, or call bind directly on a tree they
 * already hold. bind resolves each ID in a fixed order and reaches the private constructor only
 * after all twenty lookups succeed, so a constructed instance never carries a null view. A missing
 * view aborts with an exception that names the first absent ID.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentPerformanceNewBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the concrete root type without
   * callers casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomButton btnViewPromoters;

  @NonNull
  public final RecyclerView certificateList;

  @NonNull
  public final RelativeLayout certificateListRoot;

  /**
   * Holds a binding object rather than a raw view because the included layout's children are
   * resolved by its own binding class during bind.
   */
  @NonNull
  public final PromoterLayoutCpPerformanceBinding cpPerformancelayout;

  @NonNull
  public final PromoterLayoutDgPerformanceBinding dgPerformancelayout;

  @NonNull
  public final PromoterLayoutHvpPerformanceBinding hvpPerformancelayout;

  @NonNull
  public final RecyclerView mRvBundleProd;

  @NonNull
  public final CustomTextView mTvImpNote;

  @NonNull
  public final CustomTextView mapIcon;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerViewGrossKpi;

  @NonNull
  public final RelativeLayout rlBundleProductivity;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final LinearLayout rootLayout1;

  @NonNull
  public final CustomTextView tvProductivityCount;

  @NonNull
  public final TextView tvProductivityDesc;

  @NonNull
  public final TextView tvProductivityName;

  @NonNull
  public final CustomTextView tvStoreAddress;

  @NonNull
  public final CustomTextView tvStoreMobileNo;

  @NonNull
  public final CustomTextView tvStoreName;

  /**
   * Private, so the only route to an instance is bind, which has already null-checked every
   * argument; the constructor itself only stores references.
   */
  private PromoterFragmentPerformanceNewBinding(@NonNull ScrollView rootView,
      @NonNull CustomButton btnViewPromoters, @NonNull RecyclerView certificateList,
      @NonNull RelativeLayout certificateListRoot,
      @NonNull PromoterLayoutCpPerformanceBinding cpPerformancelayout,
      @NonNull PromoterLayoutDgPerformanceBinding dgPerformancelayout,
      @NonNull PromoterLayoutHvpPerformanceBinding hvpPerformancelayout,
      @NonNull RecyclerView mRvBundleProd, @NonNull CustomTextView mTvImpNote,
      @NonNull CustomTextView mapIcon, @NonNull TextView noData,
      @NonNull RecyclerView recyclerViewGrossKpi, @NonNull RelativeLayout rlBundleProductivity,
      @NonNull RelativeLayout rlDetails, @NonNull LinearLayout rootLayout1,
      @NonNull CustomTextView tvProductivityCount, @NonNull TextView tvProductivityDesc,
      @NonNull TextView tvProductivityName, @NonNull CustomTextView tvStoreAddress,
      @NonNull CustomTextView tvStoreMobileNo, @NonNull CustomTextView tvStoreName) {
    this.rootView = rootView;
    this.btnViewPromoters = btnViewPromoters;
    this.certificateList = certificateList;
    this.certificateListRoot = certificateListRoot;
    this.cpPerformancelayout = cpPerformancelayout;
    this.dgPerformancelayout = dgPerformancelayout;
    this.hvpPerformancelayout = hvpPerformancelayout;
    this.mRvBundleProd = mRvBundleProd;
    this.mTvImpNote = mTvImpNote;
    this.mapIcon = mapIcon;
    this.noData = noData;
    this.recyclerViewGrossKpi = recyclerViewGrossKpi;
    this.rlBundleProductivity = rlBundleProductivity;
    this.rlDetails = rlDetails;
    this.rootLayout1 = rootLayout1;
    this.tvProductivityCount = tvProductivityCount;
    this.tvProductivityDesc = tvProductivityDesc;
    this.tvProductivityName = tvProductivityName;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreMobileNo = tvStoreMobileNo;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view given to bind, so the fields all point into this same tree.
    return rootView;
  }

  @NonNull
  public static PromoterFragmentPerformanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentPerformanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params that match the
    // parent's type, while the attach step stays under this method's control below.
    View root = inflater.inflate(R.layout.promoter_fragment_performance_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, parent may be null and only affects layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentPerformanceNewBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the ID of the view that
    // was not found, and the code after the block can name it.
    int id;
    // Every failed lookup breaks out of this labeled block instead of returning; falling past its
    // end means some required view was absent, and the only normal exit is the return at its
    // bottom.
    missingId: {
      id = R.id.btnViewPromoters;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which is what each null test below relies on; the result is cast to the local's
      // type, so a view of another class under this ID fails with ClassCastException.
      CustomButton btnViewPromoters = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPromoters == null) {
        break missingId;
      }

      id = R.id.certificateList;
      RecyclerView certificateList = ViewBindings.findChildViewById(rootView, id);
      if (certificateList == null) {
        break missingId;
      }

      id = R.id.certificateListRoot;
      RelativeLayout certificateListRoot = ViewBindings.findChildViewById(rootView, id);
      if (certificateListRoot == null) {
        break missingId;
      }

      id = R.id.cpPerformancelayout;
      // Looked up as a plain View because its children belong to a separate layout; the typed
      // binding is created only once this view is known to exist.
      View cpPerformancelayout = ViewBindings.findChildViewById(rootView, id);
      if (cpPerformancelayout == null) {
        break missingId;
      }
      // Delegates the included layout's children to its own bind call, which runs before the
      // remaining lookups below.
      PromoterLayoutCpPerformanceBinding binding_cpPerformancelayout = PromoterLayoutCpPerformanceBinding.bind(cpPerformancelayout);

      id = R.id.dgPerformancelayout;
      View dgPerformancelayout = ViewBindings.findChildViewById(rootView, id);
      if (dgPerformancelayout == null) {
        break missingId;
      }
      PromoterLayoutDgPerformanceBinding binding_dgPerformancelayout = PromoterLayoutDgPerformanceBinding.bind(dgPerformancelayout);

      id = R.id.hvpPerformancelayout;
      View hvpPerformancelayout = ViewBindings.findChildViewById(rootView, id);
      if (hvpPerformancelayout == null) {
        break missingId;
      }
      PromoterLayoutHvpPerformanceBinding binding_hvpPerformancelayout = PromoterLayoutHvpPerformanceBinding.bind(hvpPerformancelayout);

      id = R.id.mRvBundleProd;
      RecyclerView mRvBundleProd = ViewBindings.findChildViewById(rootView, id);
      if (mRvBundleProd == null) {
        break missingId;
      }

      id = R.id.mTvImpNote;
      CustomTextView mTvImpNote = ViewBindings.findChildViewById(rootView, id);
      if (mTvImpNote == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      CustomTextView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerViewGrossKpi;
      RecyclerView recyclerViewGrossKpi = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGrossKpi == null) {
        break missingId;
      }

      id = R.id.rl_bundle_productivity;
      RelativeLayout rlBundleProductivity = ViewBindings.findChildViewById(rootView, id);
      if (rlBundleProductivity == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rootLayout1;
      LinearLayout rootLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout1 == null) {
        break missingId;
      }

      id = R.id.tvProductivityCount;
      CustomTextView tvProductivityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductivityCount == null) {
        break missingId;
      }

      id = R.id.tvProductivityDesc;
      TextView tvProductivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductivityDesc == null) {
        break missingId;
      }

      id = R.id.tvProductivityName;
      TextView tvProductivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductivityName == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      CustomTextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreMobileNo;
      CustomTextView tvStoreMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMobileNo == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      CustomTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; bind called on any other root
      // type throws ClassCastException here, after all child lookups have passed.
      return new PromoterFragmentPerformanceNewBinding((ScrollView) rootView, btnViewPromoters,
          certificateList, certificateListRoot, binding_cpPerformancelayout,
          binding_dgPerformancelayout, binding_hvpPerformancelayout, mRvBundleProd, mTvImpNote,
          mapIcon, noData, recyclerViewGrossKpi, rlBundleProductivity, rlDetails, rootLayout1,
          tvProductivityCount, tvProductivityDesc, tvProductivityName, tvStoreAddress,
          tvStoreMobileNo, tvStoreName);
    }
    // Example: if every view up to tvStoreMobileNo is found but tvStoreName is not, id equals
    // R.id.tvStoreName and getResourceName yields a name of the form package:id/tvStoreName for
    // the message. When several views are missing, the check order decides the outcome: only the
    // first failure is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
