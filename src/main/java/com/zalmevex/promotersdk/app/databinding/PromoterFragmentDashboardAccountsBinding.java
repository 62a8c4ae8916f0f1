/*
 * Binds the accounts dashboard layout: a LinearLayout root with two LinearLayouts, a RadioGroup
 * with four RadioButtons, a RecyclerView and six CustomTextViews for headers and totals. Callers
 * get an instance from either inflate overload or by calling bind on an already inflated view, and
 * all three routes end in bind. bind resolves the fourteen children by ID in field order and
 * constructs the binding only when every one of them is present. Otherwise it throws a
 * NullPointerException naming the first missing ID. Each radio button is held as its own field
 * alongside the group, so code can reference any button directly.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PromoterFragmentDashboardAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * bind finds the group by its own ID and does not check that the four buttons sit inside it; it
   * only checks that each ID exists somewhere under the root.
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
  public final RecyclerView recyclerViewAccounts;

  @NonNull
  public final CustomTextView tvFtdTotal;

  @NonNull
  public final CustomTextView tvHeaderFTD;

  @NonNull
  public final CustomTextView tvHeaderLMTD;

  @NonNull
  public final CustomTextView tvHeaderMTD;

  @NonNull
  public final CustomTextView tvLMtdTotal;

  @NonNull
  public final CustomTextView tvMtdTotal;

  /**
   * Only bind calls this, after confirming all fourteen children exist, so none of the fields is
   * ever null.
   */
  private PromoterFragmentDashboardAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFooter, @NonNull LinearLayout layoutHeader,
      @NonNull RadioGroup myRadioGroup, @NonNull RadioButton radioAll,
      @NonNull RadioButton radioMNP, @NonNull RadioButton radioNew, @NonNull RadioButton radioP2P,
      @NonNull RecyclerView recyclerViewAccounts, @NonNull CustomTextView tvFtdTotal,
      @NonNull CustomTextView tvHeaderFTD, @NonNull CustomTextView tvHeaderLMTD,
      @NonNull CustomTextView tvHeaderMTD, @NonNull CustomTextView tvLMtdTotal,
      @NonNull CustomTextView tvMtdTotal) {
    this.rootView = rootView;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.myRadioGroup = myRadioGroup;
    this.radioAll = radioAll;
    this.radioMNP = radioMNP;
    this.radioNew = radioNew;
    this.radioP2P = radioP2P;
    this.recyclerViewAccounts = recyclerViewAccounts;
    this.tvFtdTotal = tvFtdTotal;
    this.tvHeaderFTD = tvHeaderFTD;
    this.tvHeaderLMTD = tvHeaderLMTD;
    this.tvHeaderMTD = tvHeaderMTD;
    this.tvLMtdTotal = tvLMtdTotal;
    this.tvMtdTotal = tvMtdTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentDashboardAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentDashboardAccountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; if the inflater attached the
    // view, it would return the parent instead.
    View root = inflater.inflate(R.layout.promoter_fragment_dashboard_accounts, parent, false);
    // The parent is dereferenced here, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentDashboardAccountsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    // id holds the most recently attempted ID. For example, if every view up to radioNew exists
    // but radioP2P is absent, the block exits with id equal to R.id.radioP2P.
    missingId: {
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

      id = R.id.myRadioGroup;
      RadioGroup myRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (myRadioGroup == null) {
        break missingId;
      }

      id = R.id.radioAll;
      // Searched from rootView rather than from myRadioGroup, so the button is found wherever it
      // sits in the tree.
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

      // The resource name recycler_view_accounts differs in form from the field name
      // recyclerViewAccounts, and a missing-view message shows the resource form.
      id = R.id.recycler_view_accounts;
      RecyclerView recyclerViewAccounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAccounts == null) {
        break missingId;
      }

      id = R.id.tvFtdTotal;
      CustomTextView tvFtdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFtdTotal == null) {
        break missingId;
      }

      id = R.id.tvHeaderFTD;
      CustomTextView tvHeaderFTD = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderFTD == null) {
        break missingId;
      }

      id = R.id.tvHeaderLMTD;
      CustomTextView tvHeaderLMTD = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLMTD == null) {
        break missingId;
      }

      id = R.id.tvHeaderMTD;
      CustomTextView tvHeaderMTD = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMTD == null) {
        break missingId;
      }

      id = R.id.tvLMtdTotal;
      CustomTextView tvLMtdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLMtdTotal == null) {
        break missingId;
      }

      id = R.id.tvMtdTotal;
      CustomTextView tvMtdTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMtdTotal == null) {
        break missingId;
      }

      // The cast needs the bound view to be a LinearLayout; a different root type throws
      // ClassCastException after all lookups pass.
      return new PromoterFragmentDashboardAccountsBinding((LinearLayout) rootView, layoutFooter,
          layoutHeader, myRadioGroup, radioAll, radioMNP, radioNew, radioP2P, recyclerViewAccounts,
          tvFtdTotal, tvHeaderFTD, tvHeaderLMTD, tvHeaderMTD, tvLMtdTotal, tvMtdTotal);
    }
    // Resolves the last attempted ID to its resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
