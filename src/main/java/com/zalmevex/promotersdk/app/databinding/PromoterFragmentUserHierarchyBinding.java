/*
 * Wraps the hierarchy layout, whose root is a ConstraintLayout holding a progress bar and a
 * RecyclerView. bind treats the root itself as fragmentContainer, so getRoot and fragmentContainer
 * return the same object, and only the two children are looked up by ID. The first absent child
 * aborts binding with an exception that names its resource.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentUserHierarchyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as the root, not a separate child view, so anything set through it applies
   * to the whole layout.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHierarchy;

  private PromoterFragmentUserHierarchyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvHierarchy) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.rvHierarchy = rvHierarchy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentUserHierarchyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentUserHierarchyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, and bind is handed
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.promoter_fragment_user_hierarchy, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentUserHierarchyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // If progress_bar was found but rv_hierarchy is not, id holds R.id.rv_hierarchy at the
      // break, and that name is the one reported.
      id = R.id.rv_hierarchy;
      RecyclerView rvHierarchy = ViewBindings.findChildViewById(rootView, id);
      if (rvHierarchy == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as fragmentContainer.
      return new PromoterFragmentUserHierarchyBinding((ConstraintLayout) rootView,
          fragmentContainer, progressBar, rvHierarchy);
    }
    // Converts the recorded ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
