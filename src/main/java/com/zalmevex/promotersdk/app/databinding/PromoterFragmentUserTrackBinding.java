/*
 * Wraps the user-track layout, whose root is a SwipeRefreshLayout holding a PromoterRecyclerView
 * and a label. inflate builds the tree and hands it to bind. bind looks up recycler_view, then
 * takes the root itself as swipeRefreshLayout, then looks up tv_label. The first absent ID aborts
 * binding with an exception that names it, and getRoot and swipeRefreshLayout return the same
 * object.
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

public final class PromoterFragmentUserTrackBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  /**
   * The same object as the root returned by getRoot, not a nested child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomTextView tvLabel;

  private PromoterFragmentUserTrackBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static PromoterFragmentUserTrackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentUserTrackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachToRoot is false so the layout root
    // comes back for bind.
    View root = inflater.inflate(R.layout.promoter_fragment_user_track, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentUserTrackBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Assigned to the project's PromoterRecyclerView, so the element with ID recycler_view must
      // be that class or a subclass, or ClassCastException is thrown.
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes only after recycler_view was found, so a missing list is reported by name
      // before a wrong root type can fail the cast.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_label;
      CustomTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root appears twice, as the binding root and as swipeRefreshLayout.
      return new PromoterFragmentUserTrackBinding((SwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout, tvLabel);
    }
    // id still holds the ID of the lookup that returned null. For example, if only tv_label is
    // absent, the message names tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
