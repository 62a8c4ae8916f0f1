/*
 * Wraps the promoter_fragment_view_store_data layout, whose root must be a CoordinatorLayout, and
 * gives callers typed, final references to thirteen of its descendant views. The inflate overloads
 * create the tree from the layout resource and pass its root to bind. bind resolves each child by
 * ID in a fixed order and only then calls the private constructor. Each instance stays tied to the
 * one tree it was bound to, so inflating again yields a new tree and a new binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentViewStoreDataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout btnEdit;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final RelativeLayout layoutRedCircle;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final CustomTextView tvFourg;

  @NonNull
  public final CustomTextView tvLastModified;

  @NonNull
  public final CustomTextView tvNonWorking;

  @NonNull
  public final CustomTextView tvSmartphone;

  @NonNull
  public final CustomTextView tvStoreAddress;

  @NonNull
  public final CustomTextView tvStoreName;

  @NonNull
  public final CustomTextView tvTotal;

  @NonNull
  public final CustomTextView txtOperatorType;

  @NonNull
  public final CustomTextView txtPromoterName;

  /**
   * Private, so an instance exists only after bind has found every child; the arguments are stored
   * as given.
   */
  private PromoterFragmentViewStoreDataBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnEdit, @NonNull RelativeLayout btnSubmit,
      @NonNull RelativeLayout layoutRedCircle, @NonNull LinearLayout operatorLayout,
      @NonNull CustomTextView tvFourg, @NonNull CustomTextView tvLastModified,
      @NonNull CustomTextView tvNonWorking, @NonNull CustomTextView tvSmartphone,
      @NonNull CustomTextView tvStoreAddress, @NonNull CustomTextView tvStoreName,
      @NonNull CustomTextView tvTotal, @NonNull CustomTextView txtOperatorType,
      @NonNull CustomTextView txtPromoterName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnSubmit = btnSubmit;
    this.layoutRedCircle = layoutRedCircle;
    this.operatorLayout = operatorLayout;
    this.tvFourg = tvFourg;
    this.tvLastModified = tvLastModified;
    this.tvNonWorking = tvNonWorking;
    this.tvSmartphone = tvSmartphone;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvTotal = tvTotal;
    this.txtOperatorType = txtOperatorType;
    this.txtPromoterName = txtPromoterName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentViewStoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to resolve its layout_ attributes
    // against, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentViewStoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and parent only supplies layout parameters, so the call
    // returns the layout's own root rather than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.promoter_fragment_view_store_data, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentViewStoreDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id on the ID that
    // failed for the code after the block.
    missingId: {
      id = R.id.btn_edit;
      // findChildViewById searches the descendants of rootView, and the assignment casts its
      // result, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      RelativeLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Example: if layout_red_circle and tv_total are both absent, the search stops here and the
      // message names layout_red_circle, because tv_total is never looked up.
      id = R.id.layout_red_circle;
      RelativeLayout layoutRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedCircle == null) {
        break missingId;
      }

      id = R.id.operatorLayout;
      LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.tv_fourg;
      CustomTextView tvFourg = ViewBindings.findChildViewById(rootView, id);
      if (tvFourg == null) {
        break missingId;
      }

      id = R.id.tv_last_modified;
      CustomTextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tv_non_working;
      CustomTextView tvNonWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvNonWorking == null) {
        break missingId;
      }

      id = R.id.tv_smartphone;
      CustomTextView tvSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartphone == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      CustomTextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      CustomTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      CustomTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txt_operator_type;
      CustomTextView txtOperatorType = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorType == null) {
        break missingId;
      }

      id = R.id.txt_promoter_name;
      CustomTextView txtPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoterName == null) {
        break missingId;
      }

      // A root of any class other than CoordinatorLayout fails this cast with ClassCastException,
      // and that happens only after all thirteen lookups succeed.
      return new PromoterFragmentViewStoreDataBinding((CoordinatorLayout) rootView, btnEdit,
          btnSubmit, layoutRedCircle, operatorLayout, tvFourg, tvLastModified, tvNonWorking,
          tvSmartphone, tvStoreAddress, tvStoreName, tvTotal, txtOperatorType, txtPromoterName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
