/*
 * Binds the callout main layout, a LinearLayout root with a label and a PromoterRecyclerView list.
 * inflate builds the tree from promoter_fragment_promoter_callout_main and passes it to bind,
 * which requires both children to exist before building an instance and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentPromoterCalloutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  @NonNull
  public final CustomTextView tvLabel;

  private PromoterFragmentPromoterCalloutMainBinding(@NonNull LinearLayout rootView,
      @NonNull PromoterRecyclerView recyclerView, @NonNull CustomTextView tvLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentPromoterCalloutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentPromoterCalloutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only shapes layout params, and a non-null parent is
    // needed when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.promoter_fragment_promoter_callout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentPromoterCalloutMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup is typed to the custom PromoterRecyclerView, so the view with this ID must be
      // that class or a subclass, or the assignment fails with ClassCastException.
      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      CustomTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new PromoterFragmentPromoterCalloutMainBinding((LinearLayout) rootView, recyclerView,
          tvLabel);
    }
    // If recycler_view is absent, id still holds R.id.recycler_view because tv_label is never
    // looked up, so that is the ID named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
