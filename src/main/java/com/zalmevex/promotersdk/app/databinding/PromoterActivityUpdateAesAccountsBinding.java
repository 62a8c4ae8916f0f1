/*
 * Binds promoter_activity_update_aes_accounts, exposing eleven child views: three buttons, three
 * LinearLayout containers, a PromoterRecyclerView, two spinners and two CustomTextView counters.
 * Both inflate overloads inflate the layout detached, add it to a parent only on request, then
 * call bind. bind looks up every child in declaration order and throws a NullPointerException with
 * the resource name of the first one it cannot find. Only then is the CoordinatorLayout root cast
 * and the binding built, so callers either get every field populated or get no binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterActivityUpdateAesAccountsBinding implements ViewBinding {
  /**
   * Root of the layout, held as a CoordinatorLayout and handed back by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddAccount;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout footers;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final LinearLayout listHeaders;

  /**
   * Typed as PromoterRecyclerView, so the view carrying recycler_view must be that class, or the
   * assignment from the lookup fails.
   */
  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final Spinner spinnerAccount;

  @NonNull
  public final Spinner spinnerLocation;

  /**
   * txtAccCount and txtLocCount are CustomTextView instances; their ids must point at that class
   * in the layout.
   */
  @NonNull
  public final CustomTextView txtAccCount;

  @NonNull
  public final CustomTextView txtLocCount;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private PromoterActivityUpdateAesAccountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddAccount, @NonNull Button btnDelete, @NonNull Button btnSubmit,
      @NonNull LinearLayout footers, @NonNull LinearLayout layoutSubmit,
      @NonNull LinearLayout listHeaders, @NonNull PromoterRecyclerView recyclerView,
      @NonNull Spinner spinnerAccount, @NonNull Spinner spinnerLocation,
      @NonNull CustomTextView txtAccCount, @NonNull CustomTextView txtLocCount) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.btnDelete = btnDelete;
    this.btnSubmit = btnSubmit;
    this.footers = footers;
    this.layoutSubmit = layoutSubmit;
    this.listHeaders = listHeaders;
    this.recyclerView = recyclerView;
    this.spinnerAccount = spinnerAccount;
    this.spinnerLocation = spinnerLocation;
    this.txtAccCount = txtAccCount;
    this.txtLocCount = txtLocCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityUpdateAesAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityUpdateAesAccountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The following check adds the root to parent manually, and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_update_aes_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityUpdateAesAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups, each preceded by setting id. The first one that returns null breaks out with
    // id naming it; if footers is missing, id stays R.id.footers and the later lookups never run.
    missingId: {
      id = R.id.btn_add_account;
      Button btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.footers;
      LinearLayout footers = ViewBindings.findChildViewById(rootView, id);
      if (footers == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.list_headers;
      LinearLayout listHeaders = ViewBindings.findChildViewById(rootView, id);
      if (listHeaders == null) {
        break missingId;
      }

      // The lookup result is assigned straight to PromoterRecyclerView, so the element in the
      // layout must be that type.
      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.txt_acc_count;
      CustomTextView txtAccCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccCount == null) {
        break missingId;
      }

      id = R.id.txt_loc_count;
      CustomTextView txtLocCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLocCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast needs the root to be a
      // CoordinatorLayout, or it throws ClassCastException.
      return new PromoterActivityUpdateAesAccountsBinding((CoordinatorLayout) rootView,
          btnAddAccount, btnDelete, btnSubmit, footers, layoutSubmit, listHeaders, recyclerView,
          spinnerAccount, spinnerLocation, txtAccCount, txtLocCount);
    }
    // Maps the remaining id to its package:type/entry name so the thrown message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
