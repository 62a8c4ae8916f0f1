/*
 * Gives typed access to the promoter_content_recyler_list layout, whose RelativeLayout root holds
 * a PromoterRecyclerView and a TextView. bind looks up the recycler_view and tv_label ids in that
 * order and throws with the name of the first one missing. It uses the root itself as
 * swipeContainer, so swipeContainer and getRoot return the same object.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;

public final class PromoterContentRecylerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PromoterRecyclerView recyclerView;

  /**
   * Same object as the root: bind assigns it from rootView instead of finding it by id.
   */
  @NonNull
  public final RelativeLayout swipeContainer;

  @NonNull
  public final TextView tvLabel;

  private PromoterContentRecylerListBinding(@NonNull RelativeLayout rootView,
      @NonNull PromoterRecyclerView recyclerView, @NonNull RelativeLayout swipeContainer,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterContentRecylerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterContentRecylerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_content_recyler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterContentRecylerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Searched first, so a root that contains neither view reports recycler_view in the
      // exception.
      id = R.id.recycler_view;
      PromoterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast takes no lookup and comes after the first search. A root that is some other
      // ViewGroup type passes the recycler_view lookup and then fails here with a
      // ClassCastException.
      RelativeLayout swipeContainer = (RelativeLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so the root and swipeContainer
      // arguments are the same view.
      return new PromoterContentRecylerListBinding((RelativeLayout) rootView, recyclerView,
          swipeContainer, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
