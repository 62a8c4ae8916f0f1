/*
 * Binds the layout promoter_layout_cp_performance to typed, non-null fields. Under its
 * ConstraintLayout root, the layout holds three DecoView charts from the decoviewlib library,
 * three RelativeLayouts, two LinearLayouts and eight CustomTextViews. inflate builds the view tree
 * and passes it to bind. bind makes sixteen lookups by id in a fixed order and builds the binding
 * only if every view is found. Otherwise it throws NullPointerException with the resource name of
 * the first missing id. The binding sets no text or chart data; callers fill the views through the
 * fields.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.hookedonplay.decoviewlib.DecoView;

public final class PromoterLayoutCpPerformanceBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, a descendant found by id in bind and never the root itself.
   */
  @NonNull
  public final RelativeLayout contactDecor;

  @NonNull
  public final LinearLayout decorViewContainer;

  /**
   * Handed over exactly as found; any chart setup on the three DecoView fields is left to the
   * caller.
   */
  @NonNull
  public final DecoView mDecoViewContacts;

  @NonNull
  public final DecoView mDecoViewWalkInShare;

  @NonNull
  public final DecoView mDecoViewWalkOutShare;

  /**
   * Plain references to percentage text views; nothing in this binding writes their text.
   */
  @NonNull
  public final CustomTextView mTvContactPercentage;

  @NonNull
  public final CustomTextView mTvWalkinSharePercentage;

  @NonNull
  public final CustomTextView mTvWalkoutSharePercentage;

  /**
   * Typed LinearLayout, so the view with id rl_details must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDetails;

  @NonNull
  public final CustomTextView tvCPContactPerc;

  @NonNull
  public final CustomTextView tvCPWalkInShare;

  @NonNull
  public final CustomTextView tvCPWalkOutShare;

  @NonNull
  public final CustomTextView tvMobileNo;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final RelativeLayout walkOutShareDecor;

  @NonNull
  public final RelativeLayout walkinShareDecor;

  /**
   * Private, so instances come only from bind, which passes every argument non-null and in this
   * declaration order.
   */
  private PromoterLayoutCpPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contactDecor, @NonNull LinearLayout decorViewContainer,
      @NonNull DecoView mDecoViewContacts, @NonNull DecoView mDecoViewWalkInShare,
      @NonNull DecoView mDecoViewWalkOutShare, @NonNull CustomTextView mTvContactPercentage,
      @NonNull CustomTextView mTvWalkinSharePercentage,
      @NonNull CustomTextView mTvWalkoutSharePercentage, @NonNull LinearLayout rlDetails,
      @NonNull CustomTextView tvCPContactPerc, @NonNull CustomTextView tvCPWalkInShare,
      @NonNull CustomTextView tvCPWalkOutShare, @NonNull CustomTextView tvMobileNo,
      @NonNull CustomTextView tvUserName, @NonNull RelativeLayout walkOutShareDecor,
      @NonNull RelativeLayout walkinShareDecor) {
    this.rootView = rootView;
    this.contactDecor = contactDecor;
    this.decorViewContainer = decorViewContainer;
    this.mDecoViewContacts = mDecoViewContacts;
    this.mDecoViewWalkInShare = mDecoViewWalkInShare;
    this.mDecoViewWalkOutShare = mDecoViewWalkOutShare;
    this.mTvContactPercentage = mTvContactPercentage;
    this.mTvWalkinSharePercentage = mTvWalkinSharePercentage;
    this.mTvWalkoutSharePercentage = mTvWalkoutSharePercentage;
    this.rlDetails = rlDetails;
    this.tvCPContactPerc = tvCPContactPerc;
    this.tvCPWalkInShare = tvCPWalkInShare;
    this.tvCPWalkOutShare = tvCPWalkOutShare;
    this.tvMobileNo = tvMobileNo;
    this.tvUserName = tvUserName;
    this.walkOutShareDecor = walkOutShareDecor;
    this.walkinShareDecor = walkinShareDecor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutCpPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCpPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and done afterwards by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_layout_cp_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCpPerformanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Sixteen lookups run in this fixed order, each a fresh walk over the root's children, and the
    // first failure skips all the rest.
    missingId: {
      id = R.id.contact_decor;
      RelativeLayout contactDecor = ViewBindings.findChildViewById(rootView, id);
      if (contactDecor == null) {
        break missingId;
      }

      id = R.id.decor_view_container;
      LinearLayout decorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (decorViewContainer == null) {
        break missingId;
      }

      id = R.id.mDecoViewContacts;
      DecoView mDecoViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (mDecoViewContacts == null) {
        break missingId;
      }

      id = R.id.mDecoViewWalkInShare;
      DecoView mDecoViewWalkInShare = ViewBindings.findChildViewById(rootView, id);
      if (mDecoViewWalkInShare == null) {
        break missingId;
      }

      id = R.id.mDecoViewWalkOutShare;
      DecoView mDecoViewWalkOutShare = ViewBindings.findChildViewById(rootView, id);
      if (mDecoViewWalkOutShare == null) {
        break missingId;
      }

      id = R.id.mTvContactPercentage;
      CustomTextView mTvContactPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mTvContactPercentage == null) {
        break missingId;
      }

      id = R.id.mTvWalkinSharePercentage;
      CustomTextView mTvWalkinSharePercentage = ViewBindings.findChildViewById(rootView, id);
      if (mTvWalkinSharePercentage == null) {
        break missingId;
      }

      id = R.id.mTvWalkoutSharePercentage;
      CustomTextView mTvWalkoutSharePercentage = ViewBindings.findChildViewById(rootView, id);
      if (mTvWalkoutSharePercentage == null) {
        break missingId;
      }

      id = R.id.rl_details;
      LinearLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.tvCPContactPerc;
      CustomTextView tvCPContactPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvCPContactPerc == null) {
        break missingId;
      }

      id = R.id.tvCPWalkInShare;
      CustomTextView tvCPWalkInShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCPWalkInShare == null) {
        break missingId;
      }

      id = R.id.tvCPWalkOutShare;
      CustomTextView tvCPWalkOutShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCPWalkOutShare == null) {
        break missingId;
      }

      id = R.id.tvMobileNo;
      CustomTextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      CustomTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.walk_out_share_decor;
      RelativeLayout walkOutShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkOutShareDecor == null) {
        break missingId;
      }

      // Last of the sixteen; reaching the return below means every earlier lookup found its view.
      id = R.id.walkin_share_decor;
      RelativeLayout walkinShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkinShareDecor == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new PromoterLayoutCpPerformanceBinding((ConstraintLayout) rootView, contactDecor,
          decorViewContainer, mDecoViewContacts, mDecoViewWalkInShare, mDecoViewWalkOutShare,
          mTvContactPercentage, mTvWalkinSharePercentage, mTvWalkoutSharePercentage, rlDetails,
          tvCPContactPerc, tvCPWalkInShare, tvCPWalkOutShare, tvMobileNo, tvUserName,
          walkOutShareDecor, walkinShareDecor);
    }
    // Example: if only tvMobileNo is absent, the twelve lookups before it succeed and id is
    // R.id.tvMobileNo; getResourceName turns that into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
