/*
 * Binds the views of the promoter_fragment_store_profile_approval layout to typed final fields, so
 * callers reach them without repeated id lookups. Either inflate overload inflates the layout and
 * passes the result to bind. bind looks up all twenty-eight child views by id in a fixed order and
 * calls the private constructor only when every one is found. The first id that finds no view ends
 * the search and is reported by resource name in a NullPointerException, so a returned binding
 * never holds a null field. The root is cast to RelativeLayout and returned by getRoot.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * Holds the inflated root and one final reference per required child. Instances come only from
 * bind, because the constructor is private.
 */
public final class PromoterFragmentStoreProfileApprovalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as a RelativeLayout,
   * which the cast in bind enforces.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id layout, not layout_2, so the field name differs from the resource
   * id it is looked up by.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * layoutAccept and layoutReject are looked up like any other required view; nothing in this
   * binding attaches click handling to them.
   */
  @NonNull
  public final RelativeLayout layoutAccept;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutReject;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final LinearLayout linearThree;

  @NonNull
  public final LinearLayout linearTwo;

  /**
   * Only the reference is bound: no adapter or layout manager is set here, so the caller must
   * attach them before the list can show items.
   */
  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final RelativeLayout salesLayout;

  /**
   * tvLableOne to tvLableFive and tvValueOne to tvValueFive are each looked up on their own, and
   * nothing here pairs a label with its value, so any pairing is done by the caller.
   */
  @NonNull
  public final TextView tvLableFive;

  @NonNull
  public final TextView tvLableFour;

  @NonNull
  public final TextView tvLableOne;

  @NonNull
  public final TextView tvLableThree;

  @NonNull
  public final TextView tvLableTwo;

  @NonNull
  public final TextView tvLastModified;

  @NonNull
  public final TextView tvNonWorking;

  @NonNull
  public final TextView tvPromoterType;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvValueFive;

  @NonNull
  public final TextView tvValueFour;

  @NonNull
  public final TextView tvValueOne;

  @NonNull
  public final TextView tvValueThree;

  @NonNull
  public final TextView tvValueTwo;

  @NonNull
  public final TextView txtPromoterName;

  /**
   * Stores each argument as given. bind passes the views in field declaration order, so swapping
   * two parameters of the same type would still compile but bind the wrong views.
   */
  private PromoterFragmentStoreProfileApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull RelativeLayout layoutAccept,
      @NonNull RelativeLayout layoutFive, @NonNull RelativeLayout layoutFour,
      @NonNull RelativeLayout layoutOne, @NonNull RelativeLayout layoutReject,
      @NonNull RelativeLayout layoutThree, @NonNull RelativeLayout layoutTwo,
      @NonNull LinearLayout linearThree, @NonNull LinearLayout linearTwo,
      @NonNull RecyclerView mRecyclerview, @NonNull RelativeLayout salesLayout,
      @NonNull TextView tvLableFive, @NonNull TextView tvLableFour, @NonNull TextView tvLableOne,
      @NonNull TextView tvLableThree, @NonNull TextView tvLableTwo,
      @NonNull TextView tvLastModified, @NonNull TextView tvNonWorking,
      @NonNull TextView tvPromoterType, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreName, @NonNull TextView tvValueFive, @NonNull TextView tvValueFour,
      @NonNull TextView tvValueOne, @NonNull TextView tvValueThree, @NonNull TextView tvValueTwo,
      @NonNull TextView txtPromoterName) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.layoutAccept = layoutAccept;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutReject = layoutReject;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.linearThree = linearThree;
    this.linearTwo = linearTwo;
    this.mRecyclerview = mRecyclerview;
    this.salesLayout = salesLayout;
    this.tvLableFive = tvLableFive;
    this.tvLableFour = tvLableFour;
    this.tvLableOne = tvLableOne;
    this.tvLableThree = tvLableThree;
    this.tvLableTwo = tvLableTwo;
    this.tvLastModified = tvLastModified;
    this.tvNonWorking = tvNonWorking;
    this.tvPromoterType = tvPromoterType;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvValueFive = tvValueFive;
    this.tvValueFour = tvValueFour;
    this.tvValueOne = tvValueOne;
    this.tvValueThree = tvValueThree;
    this.tvValueTwo = tvValueTwo;
    this.txtPromoterName = txtPromoterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentStoreProfileApprovalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentStoreProfileApprovalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params;
    // the addView below does the actual attaching.
    View root = inflater.inflate(R.layout.promoter_fragment_store_profile_approval, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called with no
    // check in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child id throws while the root is already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentStoreProfileApprovalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The lookup order fixes which id is reported when several are absent: if layout_five and
    // tv_store_name are both missing, the exception names layout_five, because it is checked
    // first.
    missingId: {
      // id is set before each lookup, so that after a break it still holds the id of the view that
      // was not found.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_accept;
      RelativeLayout layoutAccept = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccept == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_reject;
      RelativeLayout layoutReject = ViewBindings.findChildViewById(rootView, id);
      if (layoutReject == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.linear_three;
      LinearLayout linearThree = ViewBindings.findChildViewById(rootView, id);
      if (linearThree == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout linearTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerview == null) {
        break missingId;
      }

      id = R.id.salesLayout;
      RelativeLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.tv_lable_five;
      TextView tvLableFive = ViewBindings.findChildViewById(rootView, id);
      if (tvLableFive == null) {
        break missingId;
      }

      id = R.id.tv_lable_four;
      TextView tvLableFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLableFour == null) {
        break missingId;
      }

      id = R.id.tv_lable_one;
      TextView tvLableOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLableOne == null) {
        break missingId;
      }

      id = R.id.tv_lable_three;
      TextView tvLableThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLableThree == null) {
        break missingId;
      }

      id = R.id.tv_lable_two;
      TextView tvLableTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLableTwo == null) {
        break missingId;
      }

      id = R.id.tv_last_modified;
      TextView tvLastModified = ViewBindings.findChildViewById(rootView, id);
      if (tvLastModified == null) {
        break missingId;
      }

      id = R.id.tv_non_working;
      TextView tvNonWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvNonWorking == null) {
        break missingId;
      }

      id = R.id.tv_promoter_type;
      TextView tvPromoterType = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterType == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_value_five;
      TextView tvValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFive == null) {
        break missingId;
      }

      id = R.id.tv_value_four;
      TextView tvValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvValueFour == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      TextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_three;
      TextView tvValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvValueThree == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      TextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      id = R.id.txt_promoter_name;
      TextView txtPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoterName == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The root is cast only here, so a root
      // that is not a RelativeLayout throws ClassCastException only after every child has been
      // found.
      return new PromoterFragmentStoreProfileApprovalBinding((RelativeLayout) rootView, layout2,
          layoutAccept, layoutFive, layoutFour, layoutOne, layoutReject, layoutThree, layoutTwo,
          linearThree, linearTwo, mRecyclerview, salesLayout, tvLableFive, tvLableFour, tvLableOne,
          tvLableThree, tvLableTwo, tvLastModified, tvNonWorking, tvPromoterType, tvStoreAddress,
          tvStoreName, tvValueFive, tvValueFour, tvValueOne, tvValueThree, tvValueTwo,
          txtPromoterName);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, when
    // only txt_promoter_name is absent, the name ends in id/txt_promoter_name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind, and callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
