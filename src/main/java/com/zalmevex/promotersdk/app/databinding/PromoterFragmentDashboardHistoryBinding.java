/*
 * Connects the promoter_fragment_dashboard_history layout to typed fields. The inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order, then either returns an instance holding all sixteen or throws a
 * NullPointerException naming the first one absent. The root must be a LinearLayout, and every
 * field points into the one tree given to bind, so an instance describes only that tree.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentDashboardHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot(); it is typed as LinearLayout
   * because bind casts the root view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivViewMoreHistory;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutViewMoreHistory;

  /**
   * The group and its four buttons are bound as separate fields; bind checks only that each id
   * exists somewhere under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup myRadioGroup;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioMNP;

  @NonNull
  public final RadioButton radioNew;

  @NonNull
  public final RadioButton radioP2P;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * The three header and value text views come in pairs; each of the six is looked up on its own,
   * so a layout lacking any one of them fails the whole bind.
   */
  @NonNull
  public final CustomTextView tvFirstMonthHeader;

  @NonNull
  public final CustomTextView tvFirstMonthValue;

  @NonNull
  public final CustomTextView tvSecondMonthHeader;

  @NonNull
  public final CustomTextView tvSecondMonthValue;

  @NonNull
  public final CustomTextView tvThirdMonthHeader;

  @NonNull
  public final CustomTextView tvThirdMonthValue;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private PromoterFragmentDashboardHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivViewMoreHistory, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutViewMoreHistory,
      @NonNull RadioGroup myRadioGroup, @NonNull RadioButton radioAll,
      @NonNull RadioButton radioMNP, @NonNull RadioButton radioNew, @NonNull RadioButton radioP2P,
      @NonNull RecyclerView recyclerViewHistory, @NonNull CustomTextView tvFirstMonthHeader,
      @NonNull CustomTextView tvFirstMonthValue, @NonNull CustomTextView tvSecondMonthHeader,
      @NonNull CustomTextView tvSecondMonthValue, @NonNull CustomTextView tvThirdMonthHeader,
      @NonNull CustomTextView tvThirdMonthValue) {
    this.rootView = rootView;
    this.ivViewMoreHistory = ivViewMoreHistory;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutViewMoreHistory = layoutViewMoreHistory;
    this.myRadioGroup = myRadioGroup;
    this.radioAll = radioAll;
    this.radioMNP = radioMNP;
    this.radioNew = radioNew;
    this.radioP2P = radioP2P;
    this.recyclerViewHistory = recyclerViewHistory;
    this.tvFirstMonthHeader = tvFirstMonthHeader;
    this.tvFirstMonthValue = tvFirstMonthValue;
    this.tvSecondMonthHeader = tvSecondMonthHeader;
    this.tvSecondMonthValue = tvSecondMonthValue;
    this.tvThirdMonthHeader = tvThirdMonthHeader;
    this.tvThirdMonthValue = tvThirdMonthValue;
  }

  /**
   * Returns the same view that bind received and cast, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
   * LayoutParams, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static PromoterFragmentDashboardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so LayoutInflater returns the layout's own root rather than parent,
   * while parent, if given, still shapes its LayoutParams; attaching is then done by hand.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static PromoterFragmentDashboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_dashboard_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentDashboardHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    // The labeled block gives all sixteen lookups a single exit; leaving it early means a break,
    // and the code after it builds the error from the last id assigned. For example, if both
    // radioAll and radioMNP are absent, id holds R.id.radioAll when the break runs, so only
    // radioAll is named.
    missingId: {
      id = R.id.ivViewMoreHistory;
      ImageView ivViewMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMoreHistory == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutViewMoreHistory;
      LinearLayout layoutViewMoreHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMoreHistory == null) {
        break missingId;
      }

      id = R.id.myRadioGroup;
      RadioGroup myRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroup == null) {
        break missingId;
      }

      id = R.id.radioAll;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radioMNP;
      RadioButton radioMNP = ViewBindings.findChildViewById(rootView, id);
      if (radioMNP == null) {
        break missingId;
      }

      id = R.id.radioNew;
      RadioButton radioNew = ViewBindings.findChildViewById(rootView, id);
      if (radioNew == null) {
        break missingId;
      }

      id = R.id.radioP2P;
      RadioButton radioP2P = ViewBindings.findChildViewById(rootView, id);
      if (radioP2P == null) {
        break missingId;
      }

      // The field is recyclerViewHistory but the id is recycler_view_history, so an error for this
      // view shows the underscore name.
      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.tvFirstMonthHeader;
      CustomTextView tvFirstMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMonthHeader == null) {
        break missingId;
      }

      id = R.id.tvFirstMonthValue;
      CustomTextView tvFirstMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMonthValue == null) {
        break missingId;
      }

      id = R.id.tvSecondMonthHeader;
      CustomTextView tvSecondMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondMonthHeader == null) {
        break missingId;
      }

      id = R.id.tvSecondMonthValue;
      CustomTextView tvSecondMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondMonthValue == null) {
        break missingId;
      }

      id = R.id.tvThirdMonthHeader;
      CustomTextView tvThirdMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMonthHeader == null) {
        break missingId;
      }

      id = R.id.tvThirdMonthValue;
      CustomTextView tvThirdMonthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMonthValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PromoterFragmentDashboardHistoryBinding((LinearLayout) rootView,
          ivViewMoreHistory, layoutFooter, layoutHeader, layoutViewMoreHistory, myRadioGroup,
          radioAll, radioMNP, radioNew, radioP2P, recyclerViewHistory, tvFirstMonthHeader,
          tvFirstMonthValue, tvSecondMonthHeader, tvSecondMonthValue, tvThirdMonthHeader,
          tvThirdMonthValue);
    }
    // getResourceName turns the int id into package:type/entry form, such as one ending in
    // id/radioAll, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
