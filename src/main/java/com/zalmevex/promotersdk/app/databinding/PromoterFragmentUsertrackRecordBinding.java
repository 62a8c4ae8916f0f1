/*
 * Wraps the user-track record layout, rooted at a LinearLayout, and exposes a PromoterRecyclerView
 * and a Spinner. inflate builds the tree, and bind finds recycler_view and then spinner_batch. The
 * first one absent stops binding with an exception naming its ID, and the root is cast to
 * LinearLayout only after both are found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterFragmentUsertrackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  /**
   * A framework Spinner, so the element with ID spinner_batch must be a Spinner or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Spinner spinnerBatch;

  private PromoterFragmentUsertrackRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PromoterRecyclerView recyclerView, @NonNull Spinner spinnerBatch) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.spinnerBatch = spinnerBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentUsertrackRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentUsertrackRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.promoter_fragment_usertrack_record, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentUsertrackRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its ID.
    int id;
    // If recycler_view is present but spinner_batch is not, id holds R.id.spinner_batch at the
    // break, and that is the name reported.
    missingId: {
      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner_batch;
      Spinner spinnerBatch = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBatch == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new PromoterFragmentUsertrackRecordBinding((LinearLayout) rootView, recyclerView,
          spinnerBatch);
    }
    // Looks up the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
