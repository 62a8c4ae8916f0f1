/*
 * Collects typed references to the promoter_activity_create_profile layout: a CoordinatorLayout
 * root holding buttons, a cancel label, containers, a ViewFlipper and five included layouts, each
 * exposed as its own binding object. inflate builds the tree and passes it to bind. bind looks up
 * thirteen children in a fixed order, turns the included ones into nested bindings, then calls the
 * private constructor. A missing child stops the lookup and throws with that child's resource
 * name, so a half-filled instance can't exist.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;

public final class PromoterActivityCreateProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout02;

  @NonNull
  public final CustomButton btnNext;

  @NonNull
  public final CustomButton btnViewMap;

  @NonNull
  public final TextView cancel;

  /**
   * This field, the next three child fields and ttlBar hold bindings of included layouts rather
   * than views; their children are reached through these objects.
   */
  @NonNull
  public final PromoterLayoutProfileAesViewAccountsBinding childAesViewAccount;

  @NonNull
  public final PromoterLayoutCreateProfileInsuranceBinding childInsurance;

  @NonNull
  public final PromoterLayoutCreateProfileNomineeBinding childNominee;

  @NonNull
  public final PromoterLayoutCreateProfilePage1Binding layoutCreateProfilePage;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final FrameLayout mapPageCreateProfile;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Uses the same title bar binding type as the attendance screen's binding, bound from the
   * ttl_bar include.
   */
  @NonNull
  public final PromoterLayoutTitleBarBinding ttlBar;

  /**
   * A ViewFlipper shows one child at a time; its children come from the layout, not from this
   * class.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private PromoterActivityCreateProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout RelativeLayout02, @NonNull CustomButton btnNext,
      @NonNull CustomButton btnViewMap, @NonNull TextView cancel,
      @NonNull PromoterLayoutProfileAesViewAccountsBinding childAesViewAccount,
      @NonNull PromoterLayoutCreateProfileInsuranceBinding childInsurance,
      @NonNull PromoterLayoutCreateProfileNomineeBinding childNominee,
      @NonNull PromoterLayoutCreateProfilePage1Binding layoutCreateProfilePage,
      @NonNull LinearLayout llBottomBar, @NonNull FrameLayout mapPageCreateProfile,
      @NonNull RelativeLayout parentContainer, @NonNull PromoterLayoutTitleBarBinding ttlBar,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.RelativeLayout02 = RelativeLayout02;
    this.btnNext = btnNext;
    this.btnViewMap = btnViewMap;
    this.cancel = cancel;
    this.childAesViewAccount = childAesViewAccount;
    this.childInsurance = childInsurance;
    this.childNominee = childNominee;
    this.layoutCreateProfilePage = layoutCreateProfilePage;
    this.llBottomBar = llBottomBar;
    this.mapPageCreateProfile = mapPageCreateProfile;
    this.parentContainer = parentContainer;
    this.ttlBar = ttlBar;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached and detached roots go through the same bind, so a missing view fails the same way
    // in either path.
    return bind(root);
  }

  @NonNull
  public static PromoterActivityCreateProfileBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Lookups run in constructor order, and id tracks the current one. For example, if btn_next
    // and cancel are both absent, only btn_next is reported, because the break happens at the
    // first failure.
    missingId: {
      id = R.id.RelativeLayout02;
      RelativeLayout RelativeLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout02 == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CustomButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_view_map;
      CustomButton btnViewMap = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.child_aes_view_account;
      // Each included layout is fetched as a plain View and wrapped by its own binding's bind only
      // after the null check passes.
      View childAesViewAccount = ViewBindings.findChildViewById(rootView, id);
      if (childAesViewAccount == null) {
        break missingId;
      }
      PromoterLayoutProfileAesViewAccountsBinding binding_childAesViewAccount = PromoterLayoutProfileAesViewAccountsBinding.bind(childAesViewAccount);

      id = R.id.child_insurance;
      View childInsurance = ViewBindings.findChildViewById(rootView, id);
      if (childInsurance == null) {
        break missingId;
      }
      PromoterLayoutCreateProfileInsuranceBinding binding_childInsurance = PromoterLayoutCreateProfileInsuranceBinding.bind(childInsurance);

      id = R.id.child_nominee;
      View childNominee = ViewBindings.findChildViewById(rootView, id);
      if (childNominee == null) {
        break missingId;
      }
      PromoterLayoutCreateProfileNomineeBinding binding_childNominee = PromoterLayoutCreateProfileNomineeBinding.bind(childNominee);

      id = R.id.layout_create_profile_page;
      View layoutCreateProfilePage = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateProfilePage == null) {
        break missingId;
      }
      PromoterLayoutCreateProfilePage1Binding binding_layoutCreateProfilePage = PromoterLayoutCreateProfilePage1Binding.bind(layoutCreateProfilePage);

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      // The resource name keeps its capital P (map_page_create_Profile), and the id must match the
      // layout's spelling exactly.
      id = R.id.map_page_create_Profile;
      FrameLayout mapPageCreateProfile = ViewBindings.findChildViewById(rootView, id);
      if (mapPageCreateProfile == null) {
        break missingId;
      }

      id = R.id.parent_container;
      RelativeLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.ttl_bar;
      View ttlBar = ViewBindings.findChildViewById(rootView, id);
      if (ttlBar == null) {
        break missingId;
      }
      PromoterLayoutTitleBarBinding binding_ttlBar = PromoterLayoutTitleBarBinding.bind(ttlBar);

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout assumes the layout's root is one; any other root type throws
      // ClassCastException after all lookups succeeded.
      return new PromoterActivityCreateProfileBinding((CoordinatorLayout) rootView,
          RelativeLayout02, btnNext, btnViewMap, cancel, binding_childAesViewAccount,
          binding_childInsurance, binding_childNominee, binding_layoutCreateProfilePage, llBottomBar,
          mapPageCreateProfile, parentContainer, binding_ttlBar, viewFlipper);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the failed
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
