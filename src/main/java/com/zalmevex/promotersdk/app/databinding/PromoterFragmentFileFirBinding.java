/*
 * Binds the views of the promoter_fragment_file_fir layout to typed fields under a ScrollView
 * root: three CustomEditText inputs, two Spinners and five CustomTextView labels. Callers create
 * the hierarchy with one of the inflate methods, or call bind when the hierarchy already exists.
 * Both paths end in bind, which looks up every view by id and builds the object only when all ten
 * are present. The fields are final and set at construction, so one instance stays tied to one
 * inflated hierarchy.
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

public final class PromoterFragmentFileFirBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is assigned once in the constructor. bind calls the constructor only
   * after each lookup returned non-null, so none of these fields is null.
   */
  @NonNull
  public final CustomEditText etFirNo;

  @NonNull
  public final CustomEditText etInjuryDetail;

  @NonNull
  public final CustomEditText etPoliceSttnName;

  @NonNull
  public final Spinner spinnerFirLodge;

  @NonNull
  public final Spinner spinnerInjurySustndBy;

  @NonNull
  public final CustomTextView tvFirLodge;

  @NonNull
  public final CustomTextView tvFirNo;

  @NonNull
  public final CustomTextView tvInjuryDetail;

  @NonNull
  public final CustomTextView tvInjurySustndBy;

  @NonNull
  public final CustomTextView tvPoliceSttnName;

  /**
   * Private so that instances come only from bind.
   */
  private PromoterFragmentFileFirBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditText etFirNo, @NonNull CustomEditText etInjuryDetail,
      @NonNull CustomEditText etPoliceSttnName, @NonNull Spinner spinnerFirLodge,
      @NonNull Spinner spinnerInjurySustndBy, @NonNull CustomTextView tvFirLodge,
      @NonNull CustomTextView tvFirNo, @NonNull CustomTextView tvInjuryDetail,
      @NonNull CustomTextView tvInjurySustndBy, @NonNull CustomTextView tvPoliceSttnName) {
    this.rootView = rootView;
    this.etFirNo = etFirNo;
    this.etInjuryDetail = etInjuryDetail;
    this.etPoliceSttnName = etPoliceSttnName;
    this.spinnerFirLodge = spinnerFirLodge;
    this.spinnerInjurySustndBy = spinnerInjurySustndBy;
    this.tvFirLodge = tvFirLodge;
    this.tvFirNo = tvFirNo;
    this.tvInjuryDetail = tvInjuryDetail;
    this.tvInjurySustndBy = tvInjurySustndBy;
    this.tvPoliceSttnName = tvPoliceSttnName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentFileFirBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentFileFirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout root itself rather than
    // parent. A parent, when given, only supplies layout params, and attaching happens in the step
    // below.
    View root = inflater.inflate(R.layout.promoter_fragment_file_fir, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentFileFirBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is reported below.
    int id;
    // Example: if et_fir_no and et_injury_detail are found but et_police_sttn_name is not, id
    // holds R.id.et_police_sttn_name at the break, and the later seven views are never looked up.
    missingId: {
      id = R.id.et_fir_no;
      CustomEditText etFirNo = ViewBindings.findChildViewById(rootView, id);
      if (etFirNo == null) {
        break missingId;
      }

      id = R.id.et_injury_detail;
      CustomEditText etInjuryDetail = ViewBindings.findChildViewById(rootView, id);
      if (etInjuryDetail == null) {
        break missingId;
      }

      id = R.id.et_police_sttn_name;
      CustomEditText etPoliceSttnName = ViewBindings.findChildViewById(rootView, id);
      if (etPoliceSttnName == null) {
        break missingId;
      }

      id = R.id.spinner_fir_lodge;
      Spinner spinnerFirLodge = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFirLodge == null) {
        break missingId;
      }

      id = R.id.spinner_injury_sustnd_by;
      Spinner spinnerInjurySustndBy = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInjurySustndBy == null) {
        break missingId;
      }

      id = R.id.tv_fir_lodge;
      CustomTextView tvFirLodge = ViewBindings.findChildViewById(rootView, id);
      if (tvFirLodge == null) {
        break missingId;
      }

      id = R.id.tv_fir_no;
      CustomTextView tvFirNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFirNo == null) {
        break missingId;
      }

      id = R.id.tv_injury_detail;
      CustomTextView tvInjuryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInjuryDetail == null) {
        break missingId;
      }

      id = R.id.tv_injury_sustnd_by;
      CustomTextView tvInjurySustndBy = ViewBindings.findChildViewById(rootView, id);
      if (tvInjurySustndBy == null) {
        break missingId;
      }

      id = R.id.tv_police_sttn_name;
      CustomTextView tvPoliceSttnName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliceSttnName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new PromoterFragmentFileFirBinding((ScrollView) rootView, etFirNo, etInjuryDetail,
          etPoliceSttnName, spinnerFirLodge, spinnerInjurySustndBy, tvFirLodge, tvFirNo,
          tvInjuryDetail, tvInjurySustndBy, tvPoliceSttnName);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
