/*
 * Binds the promoter_layout_insurance_user_detail layout, a ScrollView with twelve required
 * children: four CustomEditText inputs, a Spinner, a RelativeLayout and six CustomTextView views.
 * inflate builds the tree from the layout resource and passes its root to bind, and bind can also
 * wrap a root inflated by other code. bind checks every id in a fixed sequence and returns a fully
 * populated binding. If any view is missing, it throws NullPointerException with the resource name
 * of the first missing one. Fields are final and assigned once in the private constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

@SuppressWarnings({"deprecation", "RedundantSuppression"})
public final class PromoterLayoutInsuranceUserDetailBinding implements ViewBinding {
  // Returned by getRoot; bind casts the root it is given to ScrollView before storing it here.
  @NonNull
  private final ScrollView rootView;

  // cndtn and layoutSelectUser have no tv field with a matching suffix; the edit fields and
  // spinnerSelectPromoter each have one. bind still requires both of these unpaired views.
  @NonNull
  public final CustomTextView cndtn;

  @NonNull
  public final CustomEditText etAlterMobNum;

  @NonNull
  public final CustomEditText etEmailId;

  @NonNull
  public final CustomEditText etLapuNumber;

  @NonNull
  public final CustomEditText etPromoterName;

  // Typed as RelativeLayout, so bind's lookup for layoutSelectUser must resolve to a view of that
  // class.
  @NonNull
  public final RelativeLayout layoutSelectUser;

  @NonNull
  public final Spinner spinnerSelectPromoter;

  @NonNull
  public final CustomTextView tvAlterMobNum;

  @NonNull
  public final CustomTextView tvEmailId;

  @NonNull
  public final CustomTextView tvLapuNumber;

  @NonNull
  public final CustomTextView tvPromoterName;

  @NonNull
  public final CustomTextView tvSelectPromoter;

  // Reached only from bind, after every lookup has returned non-null.
  private PromoterLayoutInsuranceUserDetailBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView cndtn, @NonNull CustomEditText etAlterMobNum,
      @NonNull CustomEditText etEmailId, @NonNull CustomEditText etLapuNumber,
      @NonNull CustomEditText etPromoterName, @NonNull RelativeLayout layoutSelectUser,
      @NonNull Spinner spinnerSelectPromoter, @NonNull CustomTextView tvAlterMobNum,
      @NonNull CustomTextView tvEmailId, @NonNull CustomTextView tvLapuNumber,
      @NonNull CustomTextView tvPromoterName, @NonNull CustomTextView tvSelectPromoter) {
    this.rootView = rootView;
    this.cndtn = cndtn;
    this.etAlterMobNum = etAlterMobNum;
    this.etEmailId = etEmailId;
    this.etLapuNumber = etLapuNumber;
    this.etPromoterName = etPromoterName;
    this.layoutSelectUser = layoutSelectUser;
    this.spinnerSelectPromoter = spinnerSelectPromoter;
    this.tvAlterMobNum = tvAlterMobNum;
    this.tvEmailId = tvEmailId;
    this.tvLapuNumber = tvLapuNumber;
    this.tvPromoterName = tvPromoterName;
    this.tvSelectPromoter = tvSelectPromoter;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  // Passes a null parent and no attachment, so the root gets no container layout parameters and is
  // not added anywhere.
  @NonNull
  public static PromoterLayoutInsuranceUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("UnusedException")
  @NonNull
  public static PromoterLayoutInsuranceUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, not parent;
    // attachment happens by hand below.
    View root = inflater.inflate(R.layout.promoter_layout_insurance_user_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind is reached after any attachment, so a missing id throws while the view is already
    // inside parent.
    return bind(root);
  }

  @SuppressWarnings("UnusedException")
  @NonNull
  public static PromoterLayoutInsuranceUserDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the first id that returned null.
    int id;
    // A break out of this labelled block skips the constructor and reaches the exception below.
    missingId: {
      // Order matters for reporting. For example, if cndtn is present but et_alter_mob_num and
      // tv_email_id are both missing, the message names et_alter_mob_num, since the search stops
      // at the first null.
      id = R.id.cndtn;
      CustomTextView cndtn = ViewBindings.findChildViewById(rootView, id);
      if (cndtn == null) {
        break missingId;
      }

      id = R.id.et_alter_mob_num;
      CustomEditText etAlterMobNum = ViewBindings.findChildViewById(rootView, id);
      if (etAlterMobNum == null) {
        break missingId;
      }

      id = R.id.et_email_id;
      CustomEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.et_lapu_number;
      CustomEditText etLapuNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLapuNumber == null) {
        break missingId;
      }

      id = R.id.et_promoter_name;
      CustomEditText etPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (etPromoterName == null) {
        break missingId;
      }

      // This id uses a camel-case entry name, unlike the underscored ids around it, so the layout
      // must declare it exactly as layoutSelectUser.
      id = R.id.layoutSelectUser;
      RelativeLayout layoutSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectUser == null) {
        break missingId;
      }

      id = R.id.spinner_select_promoter;
      Spinner spinnerSelectPromoter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectPromoter == null) {
        break missingId;
      }

      id = R.id.tv_alter_mob_num;
      CustomTextView tvAlterMobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterMobNum == null) {
        break missingId;
      }

      id = R.id.tv_email_id;
      CustomTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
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

      id = R.id.tv_select_promoter;
      CustomTextView tvSelectPromoter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPromoter == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ScrollView, even when every child lookup
      // succeeded.
      return new PromoterLayoutInsuranceUserDetailBinding((ScrollView) rootView, cndtn,
          etAlterMobNum, etEmailId, etLapuNumber, etPromoterName, layoutSelectUser,
          spinnerSelectPromoter, tvAlterMobNum, tvEmailId, tvLapuNumber, tvPromoterName,
          tvSelectPromoter);
    }
    // Builds the message from the full package:id/entry name; an id with no resource name makes
    // getResourceName throw Resources.NotFoundException before the NullPointerException is
    // created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
