/*
 * Binds the media controller layout, a LinearLayout root with play, skip and seek buttons, a
 * fullscreen button, a SeekBar and two time labels. As in the other bindings, inflate produces the
 * view and bind resolves each child by id, throwing with the resource name of the first one it
 * cannot find. Unlike the other children, linMediaController is not looked up: it is the root view
 * itself, so this field and getRoot return the same object.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterPlayerMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton ffwd;

  @NonNull
  public final ImageButton fullscreen;

  /**
   * This is the same view as rootView, so changing one's visibility or children changes the other.
   */
  @NonNull
  public final LinearLayout linMediaController;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final TextView playerEndTime;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final ImageButton rew;

  @NonNull
  public final TextView timeCurrent;

  private PromoterPlayerMediaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnPlay, @NonNull ImageButton ffwd, @NonNull ImageButton fullscreen,
      @NonNull LinearLayout linMediaController, @NonNull SeekBar mediacontrollerProgress,
      @NonNull ImageButton next, @NonNull TextView playerEndTime, @NonNull ImageButton prev,
      @NonNull ImageButton rew, @NonNull TextView timeCurrent) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ffwd = ffwd;
    this.fullscreen = fullscreen;
    this.linMediaController = linMediaController;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.next = next;
    this.playerEndTime = playerEndTime;
    this.prev = prev;
    this.rew = rew;
    this.timeCurrent = timeCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterPlayerMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterPlayerMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate overload without a parent reaches here with a null parent and false, so in that
    // case this method never attaches the new view.
    View root = inflater.inflate(R.layout.promoter_player_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterPlayerMediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up in a fixed order and the first null ends the block, so later
    // views are not checked. Fixing one missing id may reveal the next.
    missingId: {
      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.ffwd;
      ImageButton ffwd = ViewBindings.findChildViewById(rootView, id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is used. The cast to
      // LinearLayout throws ClassCastException at this line, before the remaining children are
      // checked, if the root is any other type.
      LinearLayout linMediaController = (LinearLayout) rootView;

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.player_end_time;
      TextView playerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (playerEndTime == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageButton rew = ViewBindings.findChildViewById(rootView, id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so root and linMediaController end up
      // as the same reference.
      return new PromoterPlayerMediaLayoutBinding((LinearLayout) rootView, btnPlay, ffwd, fullscreen,
          linMediaController, mediacontrollerProgress, next, playerEndTime, prev, rew, timeCurrent);
    }
    // For example, if the SeekBar is absent, id was last set to mediacontroller_progress, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
