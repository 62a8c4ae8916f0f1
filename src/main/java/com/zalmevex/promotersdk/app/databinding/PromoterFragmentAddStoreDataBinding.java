/*
 * Binds the add-store-data layout, rooted at a CoordinatorLayout, and exposes sixteen child views.
 * These are five CustomEditText inputs, four CustomTextViews, three RelativeLayouts, a
 * LinearLayout, a TextView, a RecyclerView and a Spinner. Both inflate overloads create the tree
 * and pass its root to bind. bind looks up all sixteen ids in a fixed order and only then calls
 * the private constructor. If any lookup returns null, bind throws instead of returning, so a
 * binding that exists always has every field set.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentAddStoreDataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * btnSubmit is a RelativeLayout rather than a Button, and bind looks it up with that type; click
   * listeners still work because they are set on any View.
   */
  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final CustomEditText comTertiary;

  @NonNull
  public final CustomEditText compGross;

  @NonNull
  public final LinearLayout dgLayout;

  @NonNull
  public final CustomEditText gSale;

  @NonNull
  public final CustomEditText handsetSale;

  @NonNull
  public final CustomTextView lapuNumber;

  @NonNull
  public final RelativeLayout layoutSubmitRequest;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final CustomTextView promoterName;

  @NonNull
  public final CustomEditText smartphoneSale;

  @NonNull
  public final Spinner spinnerNonWorking;

  @NonNull
  public final CustomTextView storeLocation;

  @NonNull
  public final CustomTextView tvLast;

  /**
   * Private; reached only from bind after all sixteen lookups succeed, so no field is ever null.
   */
  private PromoterFragmentAddStoreDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout btnSubmit,
      @NonNull CustomEditText comTertiary, @NonNull CustomEditText compGross,
      @NonNull LinearLayout dgLayout, @NonNull CustomEditText gSale,
      @NonNull CustomEditText handsetSale, @NonNull CustomTextView lapuNumber,
      @NonNull RelativeLayout layoutSubmitRequest, @NonNull TextView lblStatus,
      @NonNull RecyclerView mRecyclerview, @NonNull CustomTextView promoterName,
      @NonNull CustomEditText smartphoneSale, @NonNull Spinner spinnerNonWorking,
      @NonNull CustomTextView storeLocation, @NonNull CustomTextView tvLast) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnSubmit = btnSubmit;
    this.comTertiary = comTertiary;
    this.compGross = compGross;
    this.dgLayout = dgLayout;
    this.gSale = gSale;
    this.handsetSale = handsetSale;
    this.lapuNumber = lapuNumber;
    this.layoutSubmitRequest = layoutSubmitRequest;
    this.lblStatus = lblStatus;
    this.mRecyclerview = mRecyclerview;
    this.promoterName = promoterName;
    this.smartphoneSale = smartphoneSale;
    this.spinnerNonWorking = spinnerNonWorking;
    this.storeLocation = storeLocation;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAddStoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAddStoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; the parent,
    // when present, provides the root's layout params.
    View root = inflater.inflate(R.layout.promoter_fragment_add_store_data, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAddStoreDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Sixteen lookups run in this order, and the first null leaves the block so later ones are
    // never tried. For example, if bottom_Layout and btn_submit exist but com_tertiary does not,
    // id stays R.id.com_tertiary and the message names it.
    missingId: {
      // Resource ids are case-sensitive, so this id must match the layout's declaration exactly,
      // including the capital L.
      id = R.id.bottom_Layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.com_tertiary;
      CustomEditText comTertiary = ViewBindings.findChildViewById(rootView, id);
      if (comTertiary == null) {
        break missingId;
      }

      id = R.id.comp_gross;
      CustomEditText compGross = ViewBindings.findChildViewById(rootView, id);
      if (compGross == null) {
        break missingId;
      }

      id = R.id.dg_layout;
      LinearLayout dgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgLayout == null) {
        break missingId;
      }

      id = R.id.g_sale;
      CustomEditText gSale = ViewBindings.findChildViewById(rootView, id);
      if (gSale == null) {
        break missingId;
      }

      id = R.id.handset_sale;
      CustomEditText handsetSale = ViewBindings.findChildViewById(rootView, id);
      if (handsetSale == null) {
        break missingId;
      }

      id = R.id.lapu_number;
      CustomTextView lapuNumber = ViewBindings.findChildViewById(rootView, id);
      if (lapuNumber == null) {
        break missingId;
      }

      id = R.id.layout_submit_request;
      RelativeLayout layoutSubmitRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitRequest == null) {
        break missingId;
      }

      id = R.id.lbl_status;
      TextView lblStatus = ViewBindings.findChildViewById(rootView, id);
      if (lblStatus == null) {
        break missingId;
      }

      // This lookup uses the plain androidx RecyclerView type, unlike the PromoterRecyclerView
      // used in the acquisition-type and activation-status bindings.
      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      id = R.id.promoter_name;
      CustomTextView promoterName = ViewBindings.findChildViewById(rootView, id);
      if (promoterName == null) {
        break missingId;
      }

      id = R.id.smartphone_sale;
      CustomEditText smartphoneSale = ViewBindings.findChildViewById(rootView, id);
      if (smartphoneSale == null) {
        break missingId;
      }

      // The Spinner is only located here; its adapter and selection handling are left to whoever
      // uses the binding.
      id = R.id.spinner_non_working;
      Spinner spinnerNonWorking = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNonWorking == null) {
        break missingId;
      }

      id = R.id.store_location;
      CustomTextView storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.tv_last;
      CustomTextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's CoordinatorLayout root, otherwise it throws a
      // ClassCastException.
      return new PromoterFragmentAddStoreDataBinding((CoordinatorLayout) rootView, bottomLayout,
          btnSubmit, comTertiary, compGross, dgLayout, gSale, handsetSale, lapuNumber,
          layoutSubmitRequest, lblStatus, mRecyclerview, promoterName, smartphoneSale,
          spinnerNonWorking, storeLocation, tvLast);
    }
    // Only reached via break; id is the first unresolved view, and getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
