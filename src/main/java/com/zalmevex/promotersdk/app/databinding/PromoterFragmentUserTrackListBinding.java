/*
 * Wraps the user-track list layout, rooted at a SwipeRefreshLayout that holds a
 * PromoterRecyclerView and a CustomTextView label. bind finds recycler_view, reuses the root as
 * swipeRefreshLayout, and then finds tv_label. If either child is absent, binding stops with an
 * exception naming the first one missing in that order. getRoot and swipeRefreshLayout therefore
 * refer to one object.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentUserTrackListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  /**
   * Refers to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The label found by ID tv_label, which must be a CustomTextView or a subclass.
   */
  @NonNull
  public final CustomTextView tvLabel;

  private PromoterFragmentUserTrackListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PromoterRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomTextView tvLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentUserTrackListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentUserTrackListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.promoter_fragment_user_track_list, parent, false);
    // Calls addView on parent, so parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentUserTrackListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Searched first, so an absent recycler_view is reported even when tv_label is also absent.
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reuses the root rather than looking it up, so a root that is not a SwipeRefreshLayout
      // fails with ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_label;
      CustomTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Only reached when both lookups returned views.
      return new PromoterFragmentUserTrackListBinding((SwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout, tvLabel);
    }
    // The name comes from the ID of the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
