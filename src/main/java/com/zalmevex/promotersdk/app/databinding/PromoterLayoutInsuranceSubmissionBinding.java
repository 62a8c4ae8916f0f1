/*
 * Wraps the view tree of the promoter_layout_insurance_submission layout as typed fields: a
 * ScrollView root holding six CustomEditText inputs, one Spinner and seven CustomTextView views.
 * Callers either inflate the layout through one of the two inflate overloads, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order. It then either returns a binding whose fields are all non-null or throws
 * NullPointerException naming the first id it could not find. The fields are final and set once by
 * the private constructor, so a binding keeps referring to the same views for its whole life.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class PromoterLayoutInsuranceSubmissionBinding implements ViewBinding {
  // Root of the inflated tree, returned by getRoot; bind fills it by casting the view it receives
  // to ScrollView.
  @NonNull
  private final ScrollView rootView;

  // Each edit field has a CustomTextView field with the same suffix, and the Spinner pairs with
  // tvNomineeRelation; all fourteen children are required by bind.
  @NonNull
  public final CustomEditText etBriefNarration;

  @NonNull
  public final CustomEditText etInjuryNature;

  @NonNull
  public final CustomEditText etLossNature;

  @NonNull
  public final CustomEditText etNomineeName;

  @NonNull
  public final CustomEditText etNomineeOther;

  @NonNull
  public final CustomEditText etNomineePhNo;

  @NonNull
  public final Spinner spinnerNomineeRelation;

  @NonNull
  public final CustomTextView tvBriefNarration;

  @NonNull
  public final CustomTextView tvInjuryNature;

  @NonNull
  public final CustomTextView tvLossNature;

  @NonNull
  public final CustomTextView tvNomineeName;

  @NonNull
  public final CustomTextView tvNomineeOther;

  @NonNull
  public final CustomTextView tvNomineePhNo;

  @NonNull
  public final CustomTextView tvNomineeRelation;

  // Private, so instances come only from bind after every lookup has returned non-null, which is
  // what lets callers use the fields without null checks.
  private PromoterLayoutInsuranceSubmissionBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditText etBriefNarration, @NonNull CustomEditText etInjuryNature,
      @NonNull CustomEditText etLossNature, @NonNull CustomEditText etNomineeName,
      @NonNull CustomEditText etNomineeOther, @NonNull CustomEditText etNomineePhNo,
      @NonNull Spinner spinnerNomineeRelation, @NonNull CustomTextView tvBriefNarration,
      @NonNull CustomTextView tvInjuryNature, @NonNull CustomTextView tvLossNature,
      @NonNull CustomTextView tvNomineeName, @NonNull CustomTextView tvNomineeOther,
      @NonNull CustomTextView tvNomineePhNo, @NonNull CustomTextView tvNomineeRelation) {
    this.rootView = rootView;
    this.etBriefNarration = etBriefNarration;
    this.etInjuryNature = etInjuryNature;
    this.etLossNature = etLossNature;
    this.etNomineeName = etNomineeName;
    this.etNomineeOther = etNomineeOther;
    this.etNomineePhNo = etNomineePhNo;
    this.spinnerNomineeRelation = spinnerNomineeRelation;
    this.tvBriefNarration = tvBriefNarration;
    this.tvInjuryNature = tvInjuryNature;
    this.tvLossNature = tvLossNature;
    this.tvNomineeName = tvNomineeName;
    this.tvNomineeOther = tvNomineeOther;
    this.tvNomineePhNo = tvNomineePhNo;
    this.tvNomineeRelation = tvNomineeRelation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  // Shorthand for inflate(inflater, null, false); with no parent, the root gets no layout
  // parameters from a container.
  @NonNull
  public static PromoterLayoutInsuranceSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("UnusedException")
  @NonNull
  public static PromoterLayoutInsuranceSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; the addView below does the attaching.
    View root = inflater.inflate(R.layout.promoter_layout_insurance_submission, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so a call with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id fails only
    // after the view has already been added to parent.
    return bind(root);
  }

  @SuppressWarnings("UnusedException")
  @NonNull
  public static PromoterLayoutInsuranceSubmissionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the first missing
    // view.
    int id;
    // A failed lookup breaks out to the error path after this block; the block ends normally only
    // by returning a new binding.
    missingId: {
      // Lookups run in this order. For example, if the first five succeed and et_nominee_ph_no is
      // absent, id stays R.id.et_nominee_ph_no and the remaining eight ids are never checked.
      id = R.id.et_brief_narration;
      CustomEditText etBriefNarration = ViewBindings.findChildViewById(rootView, id);
      if (etBriefNarration == null) {
        break missingId;
      }

      id = R.id.et_injury_nature;
      CustomEditText etInjuryNature = ViewBindings.findChildViewById(rootView, id);
      if (etInjuryNature == null) {
        break missingId;
      }

      id = R.id.et_loss_nature;
      CustomEditText etLossNature = ViewBindings.findChildViewById(rootView, id);
      if (etLossNature == null) {
        break missingId;
      }

      id = R.id.et_nominee_name;
      CustomEditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeName == null) {
        break missingId;
      }

      id = R.id.et_nominee_other;
      CustomEditText etNomineeOther = ViewBindings.findChildViewById(rootView, id);
      if (etNomineeOther == null) {
        break missingId;
      }

      id = R.id.et_nominee_ph_no;
      CustomEditText etNomineePhNo = ViewBindings.findChildViewById(rootView, id);
      if (etNomineePhNo == null) {
        break missingId;
      }

      id = R.id.spinner_nominee_relation;
      Spinner spinnerNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNomineeRelation == null) {
        break missingId;
      }

      id = R.id.tv_brief_narration;
      CustomTextView tvBriefNarration = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefNarration == null) {
        break missingId;
      }

      id = R.id.tv_injury_nature;
      CustomTextView tvInjuryNature = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuryNature == null) {
        break missingId;
      }

      id = R.id.tv_loss_nature;
      CustomTextView tvLossNature = ViewBindings.findChildViewById(rootView, id);
      if (tvLossNature == null) {
        break missingId;
      }

      id = R.id.tv_nominee_name;
      CustomTextView tvNomineeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeName == null) {
        break missingId;
      }

      id = R.id.tv_nominee_other;
      CustomTextView tvNomineeOther = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeOther == null) {
        break missingId;
      }

      id = R.id.tv_nominee_ph_no;
      CustomTextView tvNomineePhNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineePhNo == null) {
        break missingId;
      }

      id = R.id.tv_nominee_relation;
      CustomTextView tvNomineeRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvNomineeRelation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, even when every child
      // was found.
      return new PromoterLayoutInsuranceSubmissionBinding((ScrollView) rootView, etBriefNarration,
          etInjuryNature, etLossNature, etNomineeName, etNomineeOther, etNomineePhNo,
          spinnerNomineeRelation, tvBriefNarration, tvInjuryNature, tvLossNature, tvNomineeName,
          tvNomineeOther, tvNomineePhNo, tvNomineeRelation);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the exact
    // missing entry; an id with no resource name would throw Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
