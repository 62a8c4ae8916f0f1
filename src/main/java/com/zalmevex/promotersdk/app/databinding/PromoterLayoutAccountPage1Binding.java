/*
 * Binds promoter_layout_account_page_1, whose root is a RelativeLayout, to seven typed child
 * views: a CustomButton, two CustomEditText fields, two LinearLayout containers and two Spinners.
 * inflate builds the tree and passes it to bind, which looks up each child in a fixed order. The
 * binding is constructed only when all seven are found, so the public fields are never null.
 * Otherwise the first child missing in that order is named in a NullPointerException and no
 * instance is created.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomEditText;

public final class PromoterLayoutAccountPage1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnTakePic;

  @NonNull
  public final CustomEditText etOtherAccName;

  @NonNull
  public final CustomEditText etOtherLocName;

  @NonNull
  public final LinearLayout otherAccLayout;

  @NonNull
  public final LinearLayout otherLocLayout;

  @NonNull
  public final Spinner spinnerAccount;

  @NonNull
  public final Spinner spinnerLocation;

  private PromoterLayoutAccountPage1Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnTakePic, @NonNull CustomEditText etOtherAccName,
      @NonNull CustomEditText etOtherLocName, @NonNull LinearLayout otherAccLayout,
      @NonNull LinearLayout otherLocLayout, @NonNull Spinner spinnerAccount,
      @NonNull Spinner spinnerLocation) {
    this.rootView = rootView;
    this.btnTakePic = btnTakePic;
    this.etOtherAccName = etOtherAccName;
    this.etOtherLocName = etOtherLocName;
    this.otherAccLayout = otherAccLayout;
    this.otherLocLayout = otherLocLayout;
    this.spinnerAccount = spinnerAccount;
    this.spinnerLocation = spinnerLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutAccountPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutAccountPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attach is false; the actual attaching
    // happens below. That step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_account_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutAccountPage1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both btn_take_pic and spinner_location are
      // absent, bind stops here and names btn_take_pic.
      id = R.id.btn_take_pic;
      // findChildViewById searches only the root's descendants. A root that is not a ViewGroup
      // makes this first lookup fail.
      CustomButton btnTakePic = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePic == null) {
        break missingId;
      }

      id = R.id.et_other_acc_name;
      CustomEditText etOtherAccName = ViewBindings.findChildViewById(rootView, id);
      if (etOtherAccName == null) {
        break missingId;
      }

      id = R.id.et_other_loc_name;
      CustomEditText etOtherLocName = ViewBindings.findChildViewById(rootView, id);
      if (etOtherLocName == null) {
        break missingId;
      }

      id = R.id.other_acc_layout;
      LinearLayout otherAccLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherAccLayout == null) {
        break missingId;
      }

      id = R.id.other_loc_layout;
      LinearLayout otherLocLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLocLayout == null) {
        break missingId;
      }

      id = R.id.spinner_account;
      Spinner spinnerAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAccount == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown after every lookup has passed.
      return new PromoterLayoutAccountPage1Binding((RelativeLayout) rootView, btnTakePic,
          etOtherAccName, etOtherLocName, otherAccLayout, otherLocLayout, spinnerAccount,
          spinnerLocation);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message carries a
    // readable name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
