/*
 * Binds promoter_fragment_navigation_drawer to a RelativeLayout root plus five children: two
 * TextViews, a FrameLayout, an ImageView and a LinearLayout. Inflating always passes through bind,
 * which looks the children up in a fixed order. It constructs the binding only when all five
 * exist, so every public field is non-null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterFragmentNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bullhorn;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView home;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all five lookups passed.
   */
  private PromoterFragmentNavigationDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bullhorn, @NonNull FrameLayout contentFrame, @NonNull ImageView home,
      @NonNull LinearLayout llRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.bullhorn = bullhorn;
    this.contentFrame = contentFrame;
    this.home = home;
    this.llRight = llRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params from a container and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_fragment_navigation_drawer, parent, false);
    // A true flag with a null parent fails inside addView, so callers who want attaching must pass
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentNavigationDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    // The labeled block replaces nested ifs, and each failed lookup breaks out with id set to the
    // id just tried. For example, a missing home view leaves id equal to R.id.home after bullhorn
    // and content_frame were found.
    missingId: {
      id = R.id.bullhorn;
      TextView bullhorn = ViewBindings.findChildViewById(rootView, id);
      if (bullhorn == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PromoterFragmentNavigationDrawerBinding((RelativeLayout) rootView, bullhorn,
          contentFrame, home, llRight, title);
    }
    // Resolving the name needs the view's Resources; the message then reads as the prefix followed
    // by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
