/*
 * Binds the FSE activation-status layout, rooted at a CoordinatorLayout, and exposes ten child
 * views: a CustomButton, an EditText, five CustomTextViews, two LinearLayouts and a
 * PromoterRecyclerView. Either inflate overload creates the tree and passes its root to bind. bind
 * resolves every view by id and builds the binding only when all ten are present. A missing view
 * ends bind with a NullPointerException naming its resource, so callers never get a partly filled
 * binding. The fields are final and set once in the private constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentActivationStatusFseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomButton btnCheckIn;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final CustomTextView labelCurrentDuration;

  @NonNull
  public final CustomTextView labelPlannedDuration;

  @NonNull
  public final LinearLayout layoutOder;

  @NonNull
  public final LinearLayout layoutStatusDetails;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvUsername;

  @NonNull
  public final CustomTextView txtOrderDate;

  @NonNull
  public final CustomTextView txtOrderId;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private PromoterFragmentActivationStatusFseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomButton btnCheckIn, @NonNull EditText etMobileNo,
      @NonNull CustomTextView labelCurrentDuration, @NonNull CustomTextView labelPlannedDuration,
      @NonNull LinearLayout layoutOder, @NonNull LinearLayout layoutStatusDetails,
      @NonNull PromoterRecyclerView recyclerView, @NonNull CustomTextView tvUsername,
      @NonNull CustomTextView txtOrderDate, @NonNull CustomTextView txtOrderId) {
    this.rootView = rootView;
    this.btnCheckIn = btnCheckIn;
    this.etMobileNo = etMobileNo;
    this.labelCurrentDuration = labelCurrentDuration;
    this.labelPlannedDuration = labelPlannedDuration;
    this.layoutOder = layoutOder;
    this.layoutStatusDetails = layoutStatusDetails;
    this.recyclerView = recyclerView;
    this.tvUsername = tvUsername;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentActivationStatusFseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentActivationStatusFseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind
    // expects; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.promoter_fragment_activation_status_fse, parent, false);
    if (attachToParent) {
      // Attaches afterwards when asked; a null parent with attachToParent true throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentActivationStatusFseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookup order sets which missing view is reported. With btn_check_in and et_mobile_no found
    // but label_currentDuration missing, id is R.id.label_currentDuration when the block is left,
    // and the remaining seven ids are never looked up.
    missingId: {
      id = R.id.btn_check_in;
      CustomButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.et_mobile_no;
      EditText etMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.label_currentDuration;
      CustomTextView labelCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrentDuration == null) {
        break missingId;
      }

      id = R.id.label_plannedDuration;
      CustomTextView labelPlannedDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelPlannedDuration == null) {
        break missingId;
      }

      id = R.id.layout_oder;
      LinearLayout layoutOder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOder == null) {
        break missingId;
      }

      id = R.id.layout_status_details;
      LinearLayout layoutStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusDetails == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is resolved as a PromoterRecyclerView, so a view of an incompatible class
      // with this id in the layout fails with a ClassCastException at this assignment.
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      CustomTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      CustomTextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_id;
      CustomTextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      // rootView must be the layout's CoordinatorLayout root, otherwise this cast throws.
      return new PromoterFragmentActivationStatusFseBinding((CoordinatorLayout) rootView, btnCheckIn,
          etMobileNo, labelCurrentDuration, labelPlannedDuration, layoutOder, layoutStatusDetails,
          recyclerView, tvUsername, txtOrderDate, txtOrderId);
    }
    // Runs only after a break, turning the last assigned id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
