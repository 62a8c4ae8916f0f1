/*
 * Binds the promoter_adapter_gros_kpi layout, a LinearLayout with two TextViews, tvGrosName and
 * tvGrossCount. Both inflate overloads inflate the layout, optionally attach it to a parent, and
 * return bind's result. bind needs both text views and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class PromoterAdapterGrosKpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGrosName;

  @NonNull
  public final TextView tvGrossCount;

  private PromoterAdapterGrosKpiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGrosName, @NonNull TextView tvGrossCount) {
    this.rootView = rootView;
    this.tvGrosName = tvGrosName;
    this.tvGrossCount = tvGrossCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAdapterGrosKpiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAdapterGrosKpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_adapter_gros_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAdapterGrosKpiBinding bind(@NonNull View rootView) {
    int id;
    // Checks tvGrosName first, then tvGrossCount. Because id is set before each lookup, the error
    // names whichever was missing first.
    missingId: {
      id = R.id.tvGrosName;
      TextView tvGrosName = ViewBindings.findChildViewById(rootView, id);
      if (tvGrosName == null) {
        break missingId;
      }

      id = R.id.tvGrossCount;
      TextView tvGrossCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossCount == null) {
        break missingId;
      }

      // Both views were found. The cast requires a LinearLayout root, or it throws
      // ClassCastException.
      return new PromoterAdapterGrosKpiBinding((LinearLayout) rootView, tvGrosName, tvGrossCount);
    }
    // Resource-name lookup of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
