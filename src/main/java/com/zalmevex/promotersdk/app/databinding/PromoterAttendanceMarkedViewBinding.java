/*
 * Binds the attendance-marked layout, whose root is a CoordinatorLayout, to seven typed child
 * views. inflate creates the layout and hands it to bind. bind searches the tree for each required
 * id in turn and constructs the binding only once all of them are present; otherwise it throws,
 * naming the first absent id. The fields are final and set once, so an instance always points into
 * a single inflated tree.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterAttendanceMarkedViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pcodes;

  @NonNull
  public final TextView scodes;

  @NonNull
  public final TextView tvVariation;

  private PromoterAttendanceMarkedViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull View line, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar pb, @NonNull TextView pcodes, @NonNull TextView scodes,
      @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.line = line;
    this.mainLayout = mainLayout;
    this.pb = pb;
    this.pcodes = pcodes;
    this.scodes = scodes;
    this.tvVariation = tvVariation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterAttendanceMarkedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAttendanceMarkedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.promoter_attendance_marked_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAttendanceMarkedViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before each lookup; if main_layout is missing, the block breaks after
    // imgAvatar and line succeed and leaves id as R.id.main_layout for the message below.
    missingId: {
      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed only as View, so any view class carrying this id passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pcodes;
      TextView pcodes = ViewBindings.findChildViewById(rootView, id);
      if (pcodes == null) {
        break missingId;
      }

      id = R.id.scodes;
      TextView scodes = ViewBindings.findChildViewById(rootView, id);
      if (scodes == null) {
        break missingId;
      }

      id = R.id.tv_variation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; otherwise it throws
      // ClassCastException.
      return new PromoterAttendanceMarkedViewBinding((CoordinatorLayout) rootView, imgAvatar, line,
          mainLayout, pb, pcodes, scodes, tvVariation);
    }
    // Only reached through a break; the resource name of the missing id forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
