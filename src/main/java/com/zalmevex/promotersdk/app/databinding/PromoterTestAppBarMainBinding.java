/*
 * Wraps the content side of the main screen. bind finds the content frame, the progress bar and
 * the included toolbar by id, binds the toolbar through its own binding and returns them with the
 * coordinator root. inflate builds the tree and then passes it to bind. Any absent view ends in a
 * NullPointerException naming its id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * Binds R.layout.promoter_test_app_bar_main: the toolbar, the fragment frame and the progress bar
 * of the main screen's content side.
 */
public final class PromoterTestAppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final PromoterLayoutToolbarBinding toolbar;

  private PromoterTestAppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ProgressBar mainProgressBar,
      @NonNull PromoterLayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.mainProgressBar = mainProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterTestAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterTestAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_test_app_bar_main, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterTestAppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports the view that was not found. For
    // example, if only content_frame exists, the message names R.id.mainProgressBar.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.mainProgressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an include, so it is found as a plain View and bound as its own layout. Its
      // children are reached through the toolbar field, not through this class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      PromoterLayoutToolbarBinding binding_toolbar = PromoterLayoutToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if bind is passed a view that is not a
      // CoordinatorLayout.
      return new PromoterTestAppBarMainBinding((CoordinatorLayout) rootView, contentFrame,
          mainProgressBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
