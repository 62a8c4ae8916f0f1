/*
 * Gives typed access to the promoter_activity_base layout: a ConstraintLayout root and its
 * FrameLayout child lnd_base_main_container. inflate creates the tree, and bind looks up the
 * child, failing with the child's resource name if it is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lndBaseMainContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  private PromoterActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lndBaseMainContainer, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.lndBaseMainContainer = lndBaseMainContainer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityBaseBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Only the container is looked up, so it is the only id this block can report as missing.
    missingId: {
      id = R.id.lnd_base_main_container;
      FrameLayout lndBaseMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (lndBaseMainContainer == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it and getRoot() return the same object. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new PromoterActivityBaseBinding((ConstraintLayout) rootView, lndBaseMainContainer,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
