/*
 * Collects the promoter_handset_detail_activity layout's twenty-six child views and its
 * RelativeLayout root into final fields, so callers reach each view through a field instead of
 * repeated lookups. Both inflate overloads end in bind, which looks up every child in one fixed
 * order. It stops at the first child that is absent and turns that into an exception naming the
 * id. The constructor is private and only bind calls it, after all lookups succeed, so an instance
 * either holds every view or is never created.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterHandsetDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airteloffer;

  @NonNull
  public final CustomTextView batteryDetail;

  /**
   * border and statusBarBackground are typed as plain View, so a view of any class carrying those
   * ids satisfies the lookup.
   */
  @NonNull
  public final View border;

  @NonNull
  public final CustomTextView cameraDetail;

  @NonNull
  public final CustomTextView color;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final TextView discountPrice;

  /**
   * header1 to header4 are RelativeLayouts while header5 is a LinearLayout. The view carrying each
   * id must be that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final RelativeLayout header1;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final RelativeLayout header3;

  @NonNull
  public final RelativeLayout header4;

  @NonNull
  public final LinearLayout header5;

  @NonNull
  public final CustomTextView hideView;

  @NonNull
  public final CustomTextView internalStorageDetail;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView offerPitchDetail;

  @NonNull
  public final CustomTextView offerpitch;

  @NonNull
  public final CustomTextView phoneName;

  @NonNull
  public final Button postive;

  @NonNull
  public final TextView price;

  @NonNull
  public final CustomTextView productSpec;

  @NonNull
  public final CustomTextView ramDetail;

  @NonNull
  public final CustomTextView screenType;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CustomTextView warrenty;

  /**
   * Private so that instances come only from bind. Every argument is stored unchanged, and each
   * one has already been checked for null there.
   */
  private PromoterHandsetDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView airteloffer, @NonNull CustomTextView batteryDetail, @NonNull View border,
      @NonNull CustomTextView cameraDetail, @NonNull CustomTextView color,
      @NonNull ImageView crossButton, @NonNull TextView discountPrice, @NonNull RelativeLayout header1,
      @NonNull RelativeLayout header2, @NonNull RelativeLayout header3,
      @NonNull RelativeLayout header4, @NonNull LinearLayout header5, @NonNull CustomTextView hideView,
      @NonNull CustomTextView internalStorageDetail, @NonNull TextView offer,
      @NonNull TextView offerPitchDetail, @NonNull CustomTextView offerpitch,
      @NonNull CustomTextView phoneName, @NonNull Button postive, @NonNull TextView price,
      @NonNull CustomTextView productSpec, @NonNull CustomTextView ramDetail,
      @NonNull CustomTextView screenType, @NonNull View statusBarBackground,
      @NonNull ImageView thumbnail, @NonNull CustomTextView warrenty) {
    this.rootView = rootView;
    this.airteloffer = airteloffer;
    this.batteryDetail = batteryDetail;
    this.border = border;
    this.cameraDetail = cameraDetail;
    this.color = color;
    this.crossButton = crossButton;
    this.discountPrice = discountPrice;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.header5 = header5;
    this.hideView = hideView;
    this.internalStorageDetail = internalStorageDetail;
    this.offer = offer;
    this.offerPitchDetail = offerPitchDetail;
    this.offerpitch = offerpitch;
    this.phoneName = phoneName;
    this.postive = postive;
    this.price = price;
    this.productSpec = productSpec;
    this.ramDetail = ramDetail;
    this.screenType = screenType;
    this.statusBarBackground = statusBarBackground;
    this.thumbnail = thumbnail;
    this.warrenty = warrenty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterHandsetDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterHandsetDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps one path into bind whether or not the
    // view is attached. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.promoter_handset_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterHandsetDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the failing id. The lookups run in
    // field order, so if both airteloffer and price are missing, only airteloffer is reported,
    // because the search stops there.
    missingId: {
      id = R.id.airteloffer;
      // findChildViewById returns a generic type that is cast at this assignment. A view with this
      // id but of an unrelated class therefore throws ClassCastException here, while a missing
      // view yields null and takes the break.
      TextView airteloffer = ViewBindings.findChildViewById(rootView, id);
      if (airteloffer == null) {
        break missingId;
      }

      id = R.id.batteryDetail;
      CustomTextView batteryDetail = ViewBindings.findChildViewById(rootView, id);
      if (batteryDetail == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.cameraDetail;
      CustomTextView cameraDetail = ViewBindings.findChildViewById(rootView, id);
      if (cameraDetail == null) {
        break missingId;
      }

      id = R.id.color;
      CustomTextView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.cross_button;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.header1;
      RelativeLayout header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header3;
      RelativeLayout header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header4;
      RelativeLayout header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.header5;
      LinearLayout header5 = ViewBindings.findChildViewById(rootView, id);
      if (header5 == null) {
        break missingId;
      }

      id = R.id.hideView;
      CustomTextView hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.internalStorageDetail;
      CustomTextView internalStorageDetail = ViewBindings.findChildViewById(rootView, id);
      if (internalStorageDetail == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      // offerPitchDetail and offerpitch are separate ids with separate fields. Because
      // offerPitchDetail is checked first, a layout missing both reports offerPitchDetail.
      id = R.id.offerPitchDetail;
      TextView offerPitchDetail = ViewBindings.findChildViewById(rootView, id);
      if (offerPitchDetail == null) {
        break missingId;
      }

      id = R.id.offerpitch;
      CustomTextView offerpitch = ViewBindings.findChildViewById(rootView, id);
      if (offerpitch == null) {
        break missingId;
      }

      id = R.id.phoneName;
      CustomTextView phoneName = ViewBindings.findChildViewById(rootView, id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.postive;
      Button postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.productSpec;
      CustomTextView productSpec = ViewBindings.findChildViewById(rootView, id);
      if (productSpec == null) {
        break missingId;
      }

      id = R.id.ramDetail;
      CustomTextView ramDetail = ViewBindings.findChildViewById(rootView, id);
      if (ramDetail == null) {
        break missingId;
      }

      id = R.id.screenType;
      CustomTextView screenType = ViewBindings.findChildViewById(rootView, id);
      if (screenType == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.warrenty;
      CustomTextView warrenty = ViewBindings.findChildViewById(rootView, id);
      if (warrenty == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The root is cast only now, so
      // a root that is not a RelativeLayout first reports any missing child, and throws
      // ClassCastException only if none is missing.
      return new PromoterHandsetDetailActivityBinding((RelativeLayout) rootView, airteloffer,
          batteryDetail, border, cameraDetail, color, crossButton, discountPrice, header1, header2,
          header3, header4, header5, hideView, internalStorageDetail, offer, offerPitchDetail,
          offerpitch, phoneName, postive, price, productSpec, ramDetail, screenType,
          statusBarBackground, thumbnail, warrenty);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing price
    // view produces a message ending in ":id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
