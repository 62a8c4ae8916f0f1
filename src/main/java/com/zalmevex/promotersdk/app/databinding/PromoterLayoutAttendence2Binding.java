/*
 * Binds a form layout held in a ScrollView: ten edit fields, their ten labels, seven row
 * containers and one RelativeLayout. inflate builds the tree from its layout resource and passes
 * the root to bind. bind looks up all 29 children by id in a fixed order. Only when every lookup
 * succeeds does bind call the private constructor, which copies each view into a final public
 * field. Callers then read or write the views' contents through those fields. There are no
 * optional children here: a single absent id makes bind throw, naming that id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutAttendence2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field holds a RelativeLayout, the type bind looks up for this id, so code assigning it to
   * a LinearLayout variable will not compile.
   */
  @NonNull
  public final RelativeLayout LinearLayout1;

  /**
   * Each of the ten CustomEditText fields shares a name suffix with a CustomTextView field below,
   * such as etCaf and tvCaf. The pairing exists in the names only; nothing in this class links the
   * two views.
   */
  @NonNull
  public final CustomEditText etAesDongle;

  @NonNull
  public final CustomEditText etAesMifi;

  @NonNull
  public final CustomEditText etCaf;

  @NonNull
  public final CustomEditText etCyn;

  @NonNull
  public final CustomEditText etDongle;

  @NonNull
  public final CustomEditText etLapuBal;

  @NonNull
  public final CustomEditText etMnp;

  @NonNull
  public final CustomEditText etRemarks;

  @NonNull
  public final CustomEditText etSim;

  @NonNull
  public final CustomEditText etSuk;

  /**
   * Seven row containers found by id like the other views; this class gives their numbering no
   * meaning beyond the ids they match.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final CustomTextView tvAesDongle;

  @NonNull
  public final CustomTextView tvAesMifi;

  @NonNull
  public final CustomTextView tvCaf;

  @NonNull
  public final CustomTextView tvCyn;

  @NonNull
  public final CustomTextView tvDongle;

  @NonNull
  public final CustomTextView tvLapuBal;

  @NonNull
  public final CustomTextView tvMnp;

  @NonNull
  public final CustomTextView tvRemarks;

  @NonNull
  public final CustomTextView tvSim;

  @NonNull
  public final CustomTextView tvSuk;

  /**
   * Private, so instances come only from bind. Many arguments share a type, so swapping two of
   * them in the call from bind would still compile yet wire the wrong view to a field.
   */
  private PromoterLayoutAttendence2Binding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout LinearLayout1, @NonNull CustomEditText etAesDongle,
      @NonNull CustomEditText etAesMifi, @NonNull CustomEditText etCaf, @NonNull CustomEditText etCyn,
      @NonNull CustomEditText etDongle, @NonNull CustomEditText etLapuBal,
      @NonNull CustomEditText etMnp, @NonNull CustomEditText etRemarks,
      @NonNull CustomEditText etSim, @NonNull CustomEditText etSuk, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout ll4,
      @NonNull LinearLayout ll5, @NonNull LinearLayout ll6, @NonNull LinearLayout ll7,
      @NonNull CustomTextView tvAesDongle, @NonNull CustomTextView tvAesMifi,
      @NonNull CustomTextView tvCaf, @NonNull CustomTextView tvCyn, @NonNull CustomTextView tvDongle,
      @NonNull CustomTextView tvLapuBal, @NonNull CustomTextView tvMnp,
      @NonNull CustomTextView tvRemarks, @NonNull CustomTextView tvSim,
      @NonNull CustomTextView tvSuk) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.etAesDongle = etAesDongle;
    this.etAesMifi = etAesMifi;
    this.etCaf = etCaf;
    this.etCyn = etCyn;
    this.etDongle = etDongle;
    this.etLapuBal = etLapuBal;
    this.etMnp = etMnp;
    this.etRemarks = etRemarks;
    this.etSim = etSim;
    this.etSuk = etSuk;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.tvAesDongle = tvAesDongle;
    this.tvAesMifi = tvAesMifi;
    this.tvCaf = tvCaf;
    this.tvCyn = tvCyn;
    this.tvDongle = tvDongle;
    this.tvLapuBal = tvLapuBal;
    this.tvMnp = tvMnp;
    this.tvRemarks = tvRemarks;
    this.tvSim = tvSim;
    this.tvSuk = tvSuk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, narrower than the View that ViewBinding declares, so
    // callers can use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static PromoterLayoutAttendence2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutAttendence2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attaching is
    // deferred, so the value returned is the root and not the parent.
    View root = inflater.inflate(R.layout.promoter_layout_attendence_2, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the root is already in the parent when the children are
    // looked up.
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutAttendence2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so a break out of this labeled block leaves id
    // holding the first id whose view was absent. The order below therefore decides which view an
    // error names when several are missing.
    missingId: {
      // The RelativeLayout is searched for like any other child, not taken from the root, since
      // the root here is the ScrollView.
      id = R.id.LinearLayout1;
      RelativeLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.et_aes_dongle;
      CustomEditText etAesDongle = ViewBindings.findChildViewById(rootView, id);
      if (etAesDongle == null) {
        break missingId;
      }

      id = R.id.et_aes_mifi;
      CustomEditText etAesMifi = ViewBindings.findChildViewById(rootView, id);
      if (etAesMifi == null) {
        break missingId;
      }

      id = R.id.et_caf;
      CustomEditText etCaf = ViewBindings.findChildViewById(rootView, id);
      if (etCaf == null) {
        break missingId;
      }

      id = R.id.et_cyn;
      CustomEditText etCyn = ViewBindings.findChildViewById(rootView, id);
      if (etCyn == null) {
        break missingId;
      }

      id = R.id.et_dongle;
      CustomEditText etDongle = ViewBindings.findChildViewById(rootView, id);
      if (etDongle == null) {
        break missingId;
      }

      id = R.id.et_lapu_bal;
      CustomEditText etLapuBal = ViewBindings.findChildViewById(rootView, id);
      if (etLapuBal == null) {
        break missingId;
      }

      id = R.id.et_mnp;
      CustomEditText etMnp = ViewBindings.findChildViewById(rootView, id);
      if (etMnp == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      CustomEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_sim;
      CustomEditText etSim = ViewBindings.findChildViewById(rootView, id);
      if (etSim == null) {
        break missingId;
      }

      id = R.id.et_suk;
      CustomEditText etSuk = ViewBindings.findChildViewById(rootView, id);
      if (etSuk == null) {
        break missingId;
      }

      // The containers are looked up after all ten edit fields. A layout missing both et_suk and
      // ll1 therefore reports et_suk.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll7;
      LinearLayout ll7 = ViewBindings.findChildViewById(rootView, id);
      if (ll7 == null) {
        break missingId;
      }

      // The label lookups come last. A layout missing both et_caf and tv_caf reports et_caf,
      // because the edit-field lookups run first.
      id = R.id.tv_aes_dongle;
      CustomTextView tvAesDongle = ViewBindings.findChildViewById(rootView, id);
      if (tvAesDongle == null) {
        break missingId;
      }

      id = R.id.tv_aes_mifi;
      CustomTextView tvAesMifi = ViewBindings.findChildViewById(rootView, id);
      if (tvAesMifi == null) {
        break missingId;
      }

      id = R.id.tv_caf;
      CustomTextView tvCaf = ViewBindings.findChildViewById(rootView, id);
      if (tvCaf == null) {
        break missingId;
      }

      id = R.id.tv_cyn;
      CustomTextView tvCyn = ViewBindings.findChildViewById(rootView, id);
      if (tvCyn == null) {
        break missingId;
      }

      id = R.id.tv_dongle;
      CustomTextView tvDongle = ViewBindings.findChildViewById(rootView, id);
      if (tvDongle == null) {
        break missingId;
      }

      id = R.id.tv_lapu_bal;
      CustomTextView tvLapuBal = ViewBindings.findChildViewById(rootView, id);
      if (tvLapuBal == null) {
        break missingId;
      }

      id = R.id.tv_mnp;
      CustomTextView tvMnp = ViewBindings.findChildViewById(rootView, id);
      if (tvMnp == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      CustomTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_sim;
      CustomTextView tvSim = ViewBindings.findChildViewById(rootView, id);
      if (tvSim == null) {
        break missingId;
      }

      id = R.id.tv_suk;
      CustomTextView tvSuk = ViewBindings.findChildViewById(rootView, id);
      if (tvSuk == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookup order. The root is
      // cast without a check, so a root that is not a ScrollView throws a ClassCastException.
      return new PromoterLayoutAttendence2Binding((ScrollView) rootView, LinearLayout1, etAesDongle,
          etAesMifi, etCaf, etCyn, etDongle, etLapuBal, etMnp, etRemarks, etSim, etSuk, ll1, ll2,
          ll3, ll4, ll5, ll6, ll7, tvAesDongle, tvAesMifi, tvCaf, tvCyn, tvDongle, tvLapuBal, tvMnp,
          tvRemarks, tvSim, tvSuk);
    }
    // Reached only through a break; getResourceName turns the numeric id into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
