/*
 * Gives typed access to the views of the promoter_fragment_hvp_performance layout, whose root is a
 * ScrollView. Both inflate overloads inflate that layout and hand the root to bind. bind looks up
 * twenty-six child ids in a fixed order. If every id is found, bind passes the views to the
 * private constructor, which stores each one in a final field. Otherwise bind throws, naming the
 * first id it could not find, so a binding object only ever exists with every field set.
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
import com.hookedonplay.decoviewlib.DecoView;

/**
 * Nothing here changes after construction, so one instance stays tied to the single view tree it
 * was bound to, and inflating or binding again yields a new object.
 */
public final class PromoterFragmentHvpPerformanceBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot, and bind casts the view it
   * receives to ScrollView before it is stored here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is filled from the lookup of its matching id in bind. None is null in
   * a constructed binding, because bind throws before construction when any lookup fails.
   */
  @NonNull
  public final DecoView arcSoga;

  @NonNull
  public final DecoView arcTertiary;

  @NonNull
  public final CustomButton btnViewPromoters;

  @NonNull
  public final LinearLayout decorViewContainer;

  @NonNull
  public final CustomTextView icon;

  @NonNull
  public final RelativeLayout rlBundleProductivity;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final LinearLayout rlSaleCount;

  /**
   * Only the RecyclerView reference is held here, and no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView rvBundleProd;

  @NonNull
  public final CustomTextView tvBundleProductivityCount;

  @NonNull
  public final TextView tvBundleProductivityDesc;

  @NonNull
  public final TextView tvBundleProductivityTitle;

  @NonNull
  public final CustomTextView tvGrossKey;

  @NonNull
  public final CustomTextView tvGrossValue;

  @NonNull
  public final CustomTextView tvLblSoga;

  @NonNull
  public final CustomTextView tvLblTertiary;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvSogaPercentage;

  @NonNull
  public final CustomTextView tvStoreAddress;

  @NonNull
  public final CustomTextView tvStoreMobileNo;

  @NonNull
  public final CustomTextView tvStoreName;

  @NonNull
  public final CustomTextView tvTertiaryKey;

  @NonNull
  public final CustomTextView tvTertiaryPercentage;

  @NonNull
  public final CustomTextView tvTertiaryValue;

  @NonNull
  public final RelativeLayout walkOutShareDecor;

  @NonNull
  public final RelativeLayout walkinShareDecor;

  /**
   * The constructor is private, so bind is the only way to build an instance. It copies each
   * argument into the field of the same name, and its parameter order must match the call at the
   * end of bind.
   */
  private PromoterFragmentHvpPerformanceBinding(@NonNull ScrollView rootView,
      @NonNull DecoView arcSoga, @NonNull DecoView arcTertiary,
      @NonNull CustomButton btnViewPromoters, @NonNull LinearLayout decorViewContainer,
      @NonNull CustomTextView icon, @NonNull RelativeLayout rlBundleProductivity,
      @NonNull RelativeLayout rlDetails, @NonNull LinearLayout rlSaleCount,
      @NonNull RecyclerView rvBundleProd, @NonNull CustomTextView tvBundleProductivityCount,
      @NonNull TextView tvBundleProductivityDesc, @NonNull TextView tvBundleProductivityTitle,
      @NonNull CustomTextView tvGrossKey, @NonNull CustomTextView tvGrossValue,
      @NonNull CustomTextView tvLblSoga, @NonNull CustomTextView tvLblTertiary,
      @NonNull CustomTextView tvNote, @NonNull CustomTextView tvSogaPercentage,
      @NonNull CustomTextView tvStoreAddress, @NonNull CustomTextView tvStoreMobileNo,
      @NonNull CustomTextView tvStoreName, @NonNull CustomTextView tvTertiaryKey,
      @NonNull CustomTextView tvTertiaryPercentage, @NonNull CustomTextView tvTertiaryValue,
      @NonNull RelativeLayout walkOutShareDecor, @NonNull RelativeLayout walkinShareDecor) {
    this.rootView = rootView;
    this.arcSoga = arcSoga;
    this.arcTertiary = arcTertiary;
    this.btnViewPromoters = btnViewPromoters;
    this.decorViewContainer = decorViewContainer;
    this.icon = icon;
    this.rlBundleProductivity = rlBundleProductivity;
    this.rlDetails = rlDetails;
    this.rlSaleCount = rlSaleCount;
    this.rvBundleProd = rvBundleProd;
    this.tvBundleProductivityCount = tvBundleProductivityCount;
    this.tvBundleProductivityDesc = tvBundleProductivityDesc;
    this.tvBundleProductivityTitle = tvBundleProductivityTitle;
    this.tvGrossKey = tvGrossKey;
    this.tvGrossValue = tvGrossValue;
    this.tvLblSoga = tvLblSoga;
    this.tvLblTertiary = tvLblTertiary;
    this.tvNote = tvNote;
    this.tvSogaPercentage = tvSogaPercentage;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreMobileNo = tvStoreMobileNo;
    this.tvStoreName = tvStoreName;
    this.tvTertiaryKey = tvTertiaryKey;
    this.tvTertiaryPercentage = tvTertiaryPercentage;
    this.tvTertiaryValue = tvTertiaryValue;
    this.walkOutShareDecor = walkOutShareDecor;
    this.walkinShareDecor = walkinShareDecor;
  }

  /**
   * Returns the same view that was passed to bind, typed as ScrollView rather than the plain View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is attached nowhere, so the caller
   * must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PromoterFragmentHvpPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null and is only passed to the inflater.
   */
  @NonNull
  public static PromoterFragmentHvpPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root while a non-null parent still
    // supplies its layout params. Attaching, when asked for, happens in the next step, so the root
    // is added exactly once.
    View root = inflater.inflate(R.layout.promoter_fragment_hvp_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts a root from inflate or one the caller already holds. rootView must be a ScrollView
   * that contains all twenty-six ids, or this method throws.
   */
  @NonNull
  public static PromoterFragmentHvpPerformanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives every lookup a single exit. Any null breaks to the code after the
    // block, with id still holding the failed id, while the success path returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Lookups run in field declaration order, and id is reassigned before each one so it names
      // the lookup in progress. For example, if arc_soga is found but arc_tertiary is not, the
      // second break leaves id equal to R.id.arc_tertiary and the message names that resource.
      id = R.id.arc_soga;
      DecoView arcSoga = ViewBindings.findChildViewById(rootView, id);
      if (arcSoga == null) {
        break missingId;
      }

      id = R.id.arc_tertiary;
      DecoView arcTertiary = ViewBindings.findChildViewById(rootView, id);
      if (arcTertiary == null) {
        break missingId;
      }

      id = R.id.btn_view_promoters;
      CustomButton btnViewPromoters = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPromoters == null) {
        break missingId;
      }

      id = R.id.decor_view_container;
      LinearLayout decorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (decorViewContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      CustomTextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rl_bundle_productivity;
      RelativeLayout rlBundleProductivity = ViewBindings.findChildViewById(rootView, id);
      if (rlBundleProductivity == null) {
        break missingId;
      }

      id = R.id.rl_details;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rl_sale_count;
      LinearLayout rlSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleCount == null) {
        break missingId;
      }

      id = R.id.rv_bundle_prod;
      RecyclerView rvBundleProd = ViewBindings.findChildViewById(rootView, id);
      if (rvBundleProd == null) {
        break missingId;
      }

      id = R.id.tv_bundle_productivity_count;
      CustomTextView tvBundleProductivityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductivityCount == null) {
        break missingId;
      }

      id = R.id.tv_bundle_productivity_desc;
      TextView tvBundleProductivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_bundle_productivity_title;
      TextView tvBundleProductivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_gross_key;
      CustomTextView tvGrossKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossKey == null) {
        break missingId;
      }

      id = R.id.tv_gross_value;
      CustomTextView tvGrossValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossValue == null) {
        break missingId;
      }

      id = R.id.tv_lbl_soga;
      CustomTextView tvLblSoga = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSoga == null) {
        break missingId;
      }

      id = R.id.tv_lbl_tertiary;
      CustomTextView tvLblTertiary = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTertiary == null) {
        break missingId;
      }

      id = R.id.tv_note;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_soga_percentage;
      CustomTextView tvSogaPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSogaPercentage == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      CustomTextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_mobile_no;
      CustomTextView tvStoreMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      CustomTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_tertiary_key;
      CustomTextView tvTertiaryKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTertiaryKey == null) {
        break missingId;
      }

      id = R.id.tv_tertiary_percentage;
      CustomTextView tvTertiaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvTertiaryPercentage == null) {
        break missingId;
      }

      id = R.id.tv_tertiary_value;
      CustomTextView tvTertiaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTertiaryValue == null) {
        break missingId;
      }

      id = R.id.walk_out_share_decor;
      RelativeLayout walkOutShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkOutShareDecor == null) {
        break missingId;
      }

      id = R.id.walkin_share_decor;
      RelativeLayout walkinShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkinShareDecor == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a layout that has all the ids but a
      // root other than ScrollView fails here with a ClassCastException rather than the
      // missing-view message.
      return new PromoterFragmentHvpPerformanceBinding((ScrollView) rootView, arcSoga, arcTertiary,
          btnViewPromoters, decorViewContainer, icon, rlBundleProductivity, rlDetails, rlSaleCount,
          rvBundleProd, tvBundleProductivityCount, tvBundleProductivityDesc,
          tvBundleProductivityTitle, tvGrossKey, tvGrossValue, tvLblSoga, tvLblTertiary, tvNote,
          tvSogaPercentage, tvStoreAddress, tvStoreMobileNo, tvStoreName, tvTertiaryKey,
          tvTertiaryPercentage, tvTertiaryValue, walkOutShareDecor, walkinShareDecor);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, signalling that a
    // required view reference would have been null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
