/*
 * Gives typed access to the promoter_activity_filter_list layout: a LinearLayout root with an
 * error label and a PromoterRecyclerView. inflate builds the tree, and bind finds both children by
 * id, throwing with the missing child's resource name if either is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterActivityFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errLbl;

  @NonNull
  public final PromoterRecyclerView filetrRecyclerView;

  private PromoterActivityFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errLbl, @NonNull PromoterRecyclerView filetrRecyclerView) {
    this.rootView = rootView;
    this.errLbl = errLbl;
    this.filetrRecyclerView = filetrRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView then attaches the root, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityFilterListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // err_lbl is tried first, so if both views are absent the error names err_lbl.
    missingId: {
      id = R.id.err_lbl;
      TextView errLbl = ViewBindings.findChildViewById(rootView, id);
      if (errLbl == null) {
        break missingId;
      }

      id = R.id.filetr_recycler_view;
      PromoterRecyclerView filetrRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filetrRecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new PromoterActivityFilterListBinding((LinearLayout) rootView, errLbl,
          filetrRecyclerView);
    }
    // getResourceName gives the package:type/name form of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
