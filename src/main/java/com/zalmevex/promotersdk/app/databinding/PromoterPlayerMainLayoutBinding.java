/*
 * Binds the player screen layout into one object of typed fields: a RelativeLayout root with a
 * frame layout, a progress bar, a SurfaceView and a home text. inflate inflates the layout without
 * attaching it and then calls bind, and bind can also be used directly on a root that is already
 * inflated. Each field is resolved once inside bind, so a binding that is returned holds no null
 * views.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterPlayerMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout playerFrameLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SurfaceView svPlayer;

  @NonNull
  public final TextView txtHome;

  private PromoterPlayerMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout playerFrameLayout, @NonNull ProgressBar progress,
      @NonNull SurfaceView svPlayer, @NonNull TextView txtHome) {
    this.rootView = rootView;
    this.playerFrameLayout = playerFrameLayout;
    this.progress = progress;
    this.svPlayer = svPlayer;
    this.txtHome = txtHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterPlayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterPlayerMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs. The attach flag is honoured by addView below instead.
    View root = inflater.inflate(R.layout.promoter_player_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterPlayerMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's id. The code
    // after the block turns that id into a resource name.
    missingId: {
      id = R.id.player_frame_layout;
      FrameLayout playerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerFrameLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sv_player;
      SurfaceView svPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svPlayer == null) {
        break missingId;
      }

      id = R.id.txtHome;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      return new PromoterPlayerMainLayoutBinding((RelativeLayout) rootView, playerFrameLayout,
          progress, svPlayer, txtHome);
    }
    // getResourceName gives the package:type/name form, so a missing SurfaceView yields a message
    // ending in id/sv_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
