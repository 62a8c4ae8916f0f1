/*
 * Wraps one inflated profile-page layout whose root is a RelativeLayout, keeping a fixed reference
 * to each required child view so callers read fields instead of searching the tree. Either inflate
 * method builds the view tree and hands its root to bind. bind looks up every child id in a set
 * order and either builds the binding or throws on the first id it cannot find. Callers that
 * already hold an inflated view can call bind directly. Once built, an instance never changes:
 * each field is final and the only constructor is private, so bind is the sole way to get one.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutCreateProfilePage1Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is the same object as page1, because bind
   * passes rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView dobLabel;

  @NonNull
  public final CustomEditText etContactno;

  @NonNull
  public final CustomEditText etDd;

  @NonNull
  public final CustomEditText etFirstName;

  @NonNull
  public final CustomEditText etLastName;

  @NonNull
  public final CustomEditText etMm;

  @NonNull
  public final CustomEditText etYyyy;

  @NonNull
  public final CustomTextView iconAddContact;

  @NonNull
  public final ImageView imgVProfilePic;

  @NonNull
  public final LinearLayout llDobParent;

  @NonNull
  public final LinearLayout llProfilePic;

  /**
   * Not searched for by id: bind takes it straight from the root view, so it always equals what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout page1;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RelativeLayout rlAesTm;

  @NonNull
  public final ToggleButton toggleGender;

  @NonNull
  public final CustomTextView tvAesTmContact;

  @NonNull
  public final CustomTextView tvAesTmName;

  @NonNull
  public final CustomTextView tvContactno;

  @NonNull
  public final CustomTextView tvFirstName;

  @NonNull
  public final CustomTextView tvLabelAesTm;

  @NonNull
  public final CustomTextView tvLastName;

  @NonNull
  public final View viewSaperator;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it stores
   * its arguments as given and checks none of them.
   */
  private PromoterLayoutCreateProfilePage1Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView dobLabel, @NonNull CustomEditText etContactno,
      @NonNull CustomEditText etDd, @NonNull CustomEditText etFirstName,
      @NonNull CustomEditText etLastName, @NonNull CustomEditText etMm,
      @NonNull CustomEditText etYyyy, @NonNull CustomTextView iconAddContact,
      @NonNull ImageView imgVProfilePic, @NonNull LinearLayout llDobParent,
      @NonNull LinearLayout llProfilePic, @NonNull RelativeLayout page1,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGender,
      @NonNull RadioButton radioMale, @NonNull RelativeLayout rlAesTm,
      @NonNull ToggleButton toggleGender, @NonNull CustomTextView tvAesTmContact,
      @NonNull CustomTextView tvAesTmName, @NonNull CustomTextView tvContactno,
      @NonNull CustomTextView tvFirstName, @NonNull CustomTextView tvLabelAesTm,
      @NonNull CustomTextView tvLastName, @NonNull View viewSaperator) {
    this.rootView = rootView;
    this.dobLabel = dobLabel;
    this.etContactno = etContactno;
    this.etDd = etDd;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMm = etMm;
    this.etYyyy = etYyyy;
    this.iconAddContact = iconAddContact;
    this.imgVProfilePic = imgVProfilePic;
    this.llDobParent = llDobParent;
    this.llProfilePic = llProfilePic;
    this.page1 = page1;
    this.radioFemale = radioFemale;
    this.radioGender = radioGender;
    this.radioMale = radioMale;
    this.rlAesTm = rlAesTm;
    this.toggleGender = toggleGender;
    this.tvAesTmContact = tvAesTmContact;
    this.tvAesTmName = tvAesTmName;
    this.tvContactno = tvContactno;
    this.tvFirstName = tvFirstName;
    this.tvLabelAesTm = tvLabelAesTm;
    this.tvLastName = tvLastName;
    this.viewSaperator = viewSaperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToParent to false lets the inflater build layout params
    // that suit parent without adding the view. Attaching is then done by hand below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.promoter_layout_create_profile_page_1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCreateProfilePage1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below stores its id in id before searching, and a null result breaks out of this
    // labeled block, skipping the return. That leaves id naming the failing view when control
    // reaches the throw. Lookups run in field-name order, so only the first missing view is
    // reported: if both et_mm and et_yyyy were absent, the message names et_mm.
    missingId: {
      id = R.id.dob_Label;
      // findChildViewById searches the views beneath rootView, not rootView itself, which is why
      // the root is taken by cast further down instead of by id.
      CustomTextView dobLabel = ViewBindings.findChildViewById(rootView, id);
      if (dobLabel == null) {
        break missingId;
      }

      id = R.id.et_contactno;
      CustomEditText etContactno = ViewBindings.findChildViewById(rootView, id);
      if (etContactno == null) {
        break missingId;
      }

      id = R.id.et_dd;
      CustomEditText etDd = ViewBindings.findChildViewById(rootView, id);
      if (etDd == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      CustomEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      CustomEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mm;
      CustomEditText etMm = ViewBindings.findChildViewById(rootView, id);
      if (etMm == null) {
        break missingId;
      }

      id = R.id.et_yyyy;
      CustomEditText etYyyy = ViewBindings.findChildViewById(rootView, id);
      if (etYyyy == null) {
        break missingId;
      }

      id = R.id.icon_add_contact;
      CustomTextView iconAddContact = ViewBindings.findChildViewById(rootView, id);
      if (iconAddContact == null) {
        break missingId;
      }

      id = R.id.img_v_profile_pic;
      ImageView imgVProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgVProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_dob_parent;
      LinearLayout llDobParent = ViewBindings.findChildViewById(rootView, id);
      if (llDobParent == null) {
        break missingId;
      }

      id = R.id.ll_profile_pic;
      LinearLayout llProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (llProfilePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; it runs
      // after the first eleven lookups, so a missing earlier view is reported first.
      RelativeLayout page1 = (RelativeLayout) rootView;

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGender;
      RadioGroup radioGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGender == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.rl_aes_tm;
      RelativeLayout rlAesTm = ViewBindings.findChildViewById(rootView, id);
      if (rlAesTm == null) {
        break missingId;
      }

      id = R.id.toggle_gender;
      ToggleButton toggleGender = ViewBindings.findChildViewById(rootView, id);
      if (toggleGender == null) {
        break missingId;
      }

      id = R.id.tv_aes_tm_contact;
      CustomTextView tvAesTmContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAesTmContact == null) {
        break missingId;
      }

      id = R.id.tv_aes_tm_name;
      CustomTextView tvAesTmName = ViewBindings.findChildViewById(rootView, id);
      if (tvAesTmName == null) {
        break missingId;
      }

      id = R.id.tv_contactno;
      CustomTextView tvContactno = ViewBindings.findChildViewById(rootView, id);
      if (tvContactno == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      CustomTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_label_aes_tm;
      CustomTextView tvLabelAesTm = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAesTm == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      CustomTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.view_saperator;
      View viewSaperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSaperator == null) {
        break missingId;
      }

      // Reached only when all twenty-three child lookups returned a view; rootView is cast again
      // here and passed as both the root and page1.
      return new PromoterLayoutCreateProfilePage1Binding((RelativeLayout) rootView, dobLabel,
          etContactno, etDd, etFirstName, etLastName, etMm, etYyyy, iconAddContact, imgVProfilePic,
          llDobParent, llProfilePic, page1, radioFemale, radioGender, radioMale, rlAesTm,
          toggleGender, tvAesTmContact, tvAesTmName, tvContactno, tvFirstName, tvLabelAesTm,
          tvLastName, viewSaperator);
    }
    // getResourceName turns the numeric id into the "package:type/entry" form, so the message
    // reads like "Missing required view with ID: <package>:id/et_mm" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means any caller of bind or inflate gets either a
    // fully populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
