/*
 * Binds the attendance approval detail layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each required child by id, in field order, and builds the binding only when all of them
 * are found. The result holds the ScrollView root and seventeen child views, all final and set
 * once in the private constructor, so one binding always refers to a single inflated tree. Callers
 * that already hold the view tree can call bind directly instead of inflating.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * Once an instance exists, each public field refers to a view inside the tree returned by getRoot,
 * and none of them is null.
 */
public final class PromoterAttendanceApprovalDetailViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final TextView caftxt;

  @NonNull
  public final TextView cyntxt;

  @NonNull
  public final TextView dongletxt;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView laputxt;

  @NonNull
  public final TextView mnptxt;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView pcodes;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remtxt;

  @NonNull
  public final TextView scodes;

  @NonNull
  public final TextView suktxt;

  @NonNull
  public final TextView tvNoPreview;

  @NonNull
  public final TextView tvVariation;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private PromoterAttendanceApprovalDetailViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addView, @NonNull Button btnApprove, @NonNull Button btnReject,
      @NonNull TextView caftxt, @NonNull TextView cyntxt, @NonNull TextView dongletxt,
      @NonNull ImageView imgAvatar, @NonNull TextView laputxt, @NonNull TextView mnptxt,
      @NonNull ProgressBar pb, @NonNull TextView pcodes, @NonNull TextView remark,
      @NonNull TextView remtxt, @NonNull TextView scodes, @NonNull TextView suktxt,
      @NonNull TextView tvNoPreview, @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.addView = addView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.caftxt = caftxt;
    this.cyntxt = cyntxt;
    this.dongletxt = dongletxt;
    this.imgAvatar = imgAvatar;
    this.laputxt = laputxt;
    this.mnptxt = mnptxt;
    this.pb = pb;
    this.pcodes = pcodes;
    this.remark = remark;
    this.remtxt = remtxt;
    this.scodes = scodes;
    this.suktxt = suktxt;
    this.tvNoPreview = tvNoPreview;
    this.tvVariation = tvVariation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, the top of the inflated layout; this is the view
    // a caller places on screen.
    return rootView;
  }

  @NonNull
  public static PromoterAttendanceApprovalDetailViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterAttendanceApprovalDetailViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be resolved against it, but
    // attachToRoot is false so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.promoter_attendance_approval_detail_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterAttendanceApprovalDetailViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is set before every search, so after a break it still names the view that was not found;
    // for example, if btn_reject is absent, add_view and btn_approve succeed, the block exits, and
    // id equals R.id.btn_reject.
    missingId: {
      id = R.id.add_view;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.btn_approve;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.caftxt;
      TextView caftxt = ViewBindings.findChildViewById(rootView, id);
      if (caftxt == null) {
        break missingId;
      }

      id = R.id.cyntxt;
      TextView cyntxt = ViewBindings.findChildViewById(rootView, id);
      if (cyntxt == null) {
        break missingId;
      }

      id = R.id.dongletxt;
      TextView dongletxt = ViewBindings.findChildViewById(rootView, id);
      if (dongletxt == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.laputxt;
      TextView laputxt = ViewBindings.findChildViewById(rootView, id);
      if (laputxt == null) {
        break missingId;
      }

      id = R.id.mnptxt;
      TextView mnptxt = ViewBindings.findChildViewById(rootView, id);
      if (mnptxt == null) {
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

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remtxt;
      TextView remtxt = ViewBindings.findChildViewById(rootView, id);
      if (remtxt == null) {
        break missingId;
      }

      id = R.id.scodes;
      TextView scodes = ViewBindings.findChildViewById(rootView, id);
      if (scodes == null) {
        break missingId;
      }

      id = R.id.suktxt;
      TextView suktxt = ViewBindings.findChildViewById(rootView, id);
      if (suktxt == null) {
        break missingId;
      }

      id = R.id.tv_no_preview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      id = R.id.tv_variation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new PromoterAttendanceApprovalDetailViewBinding((ScrollView) rootView, addView,
          btnApprove, btnReject, caftxt, cyntxt, dongletxt, imgAvatar, laputxt, mnptxt, pb, pcodes,
          remark, remtxt, scodes, suktxt, tvNoPreview, tvVariation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
