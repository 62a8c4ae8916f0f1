/*
 * Binds an insurance policy detail form whose root is a ScrollView. The form has eleven required
 * children: a calendar view, five et_ inputs and five tv_ labels. inflate creates the view from
 * promoter_layout_insurance_policy_detail and hands it to bind, which finds each child by id in a
 * fixed order. A returned binding has every field set. Otherwise bind throws a
 * NullPointerException naming the first id it did not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutInsurancePolicyDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is a CustomTextView, looked up under the id calender_icon.
   */
  @NonNull
  public final CustomTextView calenderIcon;

  @NonNull
  public final CustomEditText etClaimeReportedPolicy;

  /**
   * Unlike the other et_ fields, which are CustomEditText, this one is typed CustomTextView. The
   * view with id et_incident_date must be assignable to CustomTextView for bind to succeed.
   */
  @NonNull
  public final CustomTextView etIncidentDate;

  @NonNull
  public final CustomEditText etLossLocation;

  @NonNull
  public final CustomEditText etPolicyNumber;

  @NonNull
  public final CustomEditText etPolicyPeriod;

  /**
   * This label's id is tv_claim_reported_policy, while its input's id is
   * et_claime_reported_policy. Both spellings must match the layout exactly, or bind throws.
   */
  @NonNull
  public final CustomTextView tvClaimReportedPolicy;

  @NonNull
  public final CustomTextView tvIncidentDate;

  @NonNull
  public final CustomTextView tvLossLocation;

  @NonNull
  public final CustomTextView tvPolicyNumber;

  @NonNull
  public final CustomTextView tvPolicyPeriod;

  private PromoterLayoutInsurancePolicyDetailBinding(@NonNull ScrollView rootView,
      @NonNull CustomTextView calenderIcon, @NonNull CustomEditText etClaimeReportedPolicy,
      @NonNull CustomTextView etIncidentDate, @NonNull CustomEditText etLossLocation,
      @NonNull CustomEditText etPolicyNumber, @NonNull CustomEditText etPolicyPeriod,
      @NonNull CustomTextView tvClaimReportedPolicy, @NonNull CustomTextView tvIncidentDate,
      @NonNull CustomTextView tvLossLocation, @NonNull CustomTextView tvPolicyNumber,
      @NonNull CustomTextView tvPolicyPeriod) {
    this.rootView = rootView;
    this.calenderIcon = calenderIcon;
    this.etClaimeReportedPolicy = etClaimeReportedPolicy;
    this.etIncidentDate = etIncidentDate;
    this.etLossLocation = etLossLocation;
    this.etPolicyNumber = etPolicyNumber;
    this.etPolicyPeriod = etPolicyPeriod;
    this.tvClaimReportedPolicy = tvClaimReportedPolicy;
    this.tvIncidentDate = tvIncidentDate;
    this.tvLossLocation = tvLossLocation;
    this.tvPolicyNumber = tvPolicyNumber;
    this.tvPolicyPeriod = tvPolicyPeriod;
  }

  /**
   * This override returns the ScrollView root with its concrete type, so callers can scroll it
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutInsurancePolicyDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutInsurancePolicyDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params. Attaching is a separate step that requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_insurance_policy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutInsurancePolicyDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is calender_icon, then the five et_ ids, then the five tv_ ids. A missing view
      // stops the search, so later ids are not checked.
      id = R.id.calender_icon;
      CustomTextView calenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (calenderIcon == null) {
        break missingId;
      }

      id = R.id.et_claime_reported_policy;
      CustomEditText etClaimeReportedPolicy = ViewBindings.findChildViewById(rootView, id);
      if (etClaimeReportedPolicy == null) {
        break missingId;
      }

      id = R.id.et_incident_date;
      CustomTextView etIncidentDate = ViewBindings.findChildViewById(rootView, id);
      if (etIncidentDate == null) {
        break missingId;
      }

      id = R.id.et_loss_location;
      CustomEditText etLossLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLossLocation == null) {
        break missingId;
      }

      id = R.id.et_policy_number;
      CustomEditText etPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyNumber == null) {
        break missingId;
      }

      id = R.id.et_policy_period;
      CustomEditText etPolicyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyPeriod == null) {
        break missingId;
      }

      id = R.id.tv_claim_reported_policy;
      CustomTextView tvClaimReportedPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimReportedPolicy == null) {
        break missingId;
      }

      id = R.id.tv_incident_date;
      CustomTextView tvIncidentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentDate == null) {
        break missingId;
      }

      id = R.id.tv_loss_location;
      CustomTextView tvLossLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLossLocation == null) {
        break missingId;
      }

      id = R.id.tv_policy_number;
      CustomTextView tvPolicyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNumber == null) {
        break missingId;
      }

      id = R.id.tv_policy_period;
      CustomTextView tvPolicyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyPeriod == null) {
        break missingId;
      }

      // The ScrollView cast runs last, after all eleven lookups. A wrong root type is therefore
      // only detected once every child has been found.
      return new PromoterLayoutInsurancePolicyDetailBinding((ScrollView) rootView, calenderIcon,
          etClaimeReportedPolicy, etIncidentDate, etLossLocation, etPolicyNumber, etPolicyPeriod,
          tvClaimReportedPolicy, tvIncidentDate, tvLossLocation, tvPolicyNumber, tvPolicyPeriod);
    }
    // This is reached only through break. For example, if et_policy_period is absent, the five
    // views before it were found, id holds R.id.et_policy_period, and none of the tv_ lookups ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
