/*
 * Binds promoter_activity_video, whose RelativeLayout root holds one VideoView, exposed as the
 * field VideoView. Both inflate overloads end in bind. bind finds that single child or throws a
 * NullPointerException naming its id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field name is the same as its type name. Access goes through the binding instance, as in
   * binding.VideoView.
   */
  @NonNull
  public final VideoView VideoView;

  private PromoterActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoView VideoView) {
    this.rootView = rootView;
    this.VideoView = VideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when attachToParent is true; a null
    // parent in that case fails in addView.
    View root = inflater.inflate(R.layout.promoter_activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // The only required child is R.id.VideoView. If it is absent, control breaks out with id still
    // holding it.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = ViewBindings.findChildViewById(rootView, id);
      if (VideoView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after the child is found; another root type throws
      // ClassCastException.
      return new PromoterActivityVideoBinding((RelativeLayout) rootView, VideoView);
    }
    // Turns the id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
