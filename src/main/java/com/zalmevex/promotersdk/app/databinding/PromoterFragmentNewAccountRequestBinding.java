/*
 * Binds promoter_fragment_new_account_request to a LinearLayout root with two Buttons, a bottom
 * LinearLayout, a PromoterRecyclerView and a CustomTextView, all held in final fields. inflate
 * parses the layout and hands the root to bind. bind finds the five children by id in order and
 * throws a NullPointerException naming the first missing one. Callers reach the list and the two
 * buttons straight through the fields and use getRoot() as the content view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentNewAccountRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNewAccountRequestAccept;

  @NonNull
  public final Button btnNewAccountRequestReject;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PromoterRecyclerView newAccountRequestRecyclerView;

  @NonNull
  public final CustomTextView tvNewAccountRequestTitle;

  /**
   * Takes views already checked by bind and stores them without further checks.
   */
  private PromoterFragmentNewAccountRequestBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNewAccountRequestAccept, @NonNull Button btnNewAccountRequestReject,
      @NonNull LinearLayout llBottom, @NonNull PromoterRecyclerView newAccountRequestRecyclerView,
      @NonNull CustomTextView tvNewAccountRequestTitle) {
    this.rootView = rootView;
    this.btnNewAccountRequestAccept = btnNewAccountRequestAccept;
    this.btnNewAccountRequestReject = btnNewAccountRequestReject;
    this.llBottom = llBottom;
    this.newAccountRequestRecyclerView = newAccountRequestRecyclerView;
    this.tvNewAccountRequestTitle = tvNewAccountRequestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentNewAccountRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentNewAccountRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // while still returning the layout's own root view for bind.
    View root = inflater.inflate(R.layout.promoter_fragment_new_account_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentNewAccountRequestBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The two buttons are checked before ll_bottom; if ll_bottom and the title are both missing,
      // the exception names ll_bottom, the earlier of the two.
      id = R.id.btn_new_account_request_accept;
      Button btnNewAccountRequestAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAccountRequestAccept == null) {
        break missingId;
      }

      id = R.id.btn_new_account_request_reject;
      Button btnNewAccountRequestReject = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAccountRequestReject == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.new_account_request_recycler_view;
      // Typed as the custom PromoterRecyclerView, so a plain RecyclerView under this id would fail
      // the assignment with ClassCastException.
      PromoterRecyclerView newAccountRequestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newAccountRequestRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_new_account_request_title;
      CustomTextView tvNewAccountRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAccountRequestTitle == null) {
        break missingId;
      }

      // The root cast must match the layout's top-level LinearLayout.
      return new PromoterFragmentNewAccountRequestBinding((LinearLayout) rootView,
          btnNewAccountRequestAccept, btnNewAccountRequestReject, llBottom,
          newAccountRequestRecyclerView, tvNewAccountRequestTitle);
    }
    // Reached only after a break; getResourceName's package:id/entry form names the view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
