/*
 * Binds the promoter_dg_edit_profile layout, whose CoordinatorLayout root holds ten required
 * views: two RelativeLayouts, an image, a plain view, a progress bar and five text labels. Both
 * inflate overloads end in bind. bind resolves the ten views in a fixed order and either returns a
 * binding with every field non-null or throws, naming the first view absent. Callers then reach
 * each view through its final field, and getRoot returns the coordinator for use as the screen's
 * content.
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

public final class PromoterDgEditProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnUpdate is a RelativeLayout, not a Button, so anything that handles it works with a
   * container view.
   */
  @NonNull
  public final RelativeLayout btnUpdate;

  @NonNull
  public final ImageView imgProfilePic;

  /**
   * line is typed as plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProfileTime;

  @NonNull
  public final TextView tvStoreIcon;

  @NonNull
  public final TextView tvStoreInfo;

  @NonNull
  public final TextView tvUserIcon;

  @NonNull
  public final TextView tvUserInfo;

  private PromoterDgEditProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnUpdate, @NonNull ImageView imgProfilePic, @NonNull View line,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tvProfileTime, @NonNull TextView tvStoreIcon, @NonNull TextView tvStoreInfo,
      @NonNull TextView tvUserIcon, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgProfilePic = imgProfilePic;
    this.line = line;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.tvProfileTime = tvProfileTime;
    this.tvStoreIcon = tvStoreIcon;
    this.tvStoreInfo = tvStoreInfo;
    this.tvUserIcon = tvUserIcon;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDgEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDgEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the coordinator itself. With attach true, LayoutInflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.promoter_dg_edit_profile, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDgEditProfileBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, which is then reported.
    int id;
    missingId: {
      // Ten lookups run in this order, and the first null stops the search. If both progressBar
      // and tv_store_info are missing, the message names progressBar.
      id = R.id.btn_update;
      RelativeLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_profile_pic;
      // Each generic lookup is cast on assignment. A view with the right id but an incompatible
      // type throws ClassCastException rather than the missing-view message.
      ImageView imgProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePic == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the target type is View, this step can fail only when no child carries the line
      // id.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_profile_time;
      TextView tvProfileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTime == null) {
        break missingId;
      }

      id = R.id.tv_store_icon;
      TextView tvStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_store_info;
      TextView tvStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_icon;
      TextView tvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // This step is reached only after all ten views were found. The root still has to be a
      // CoordinatorLayout for this cast.
      return new PromoterDgEditProfileBinding((CoordinatorLayout) rootView, btnUpdate,
          imgProfilePic, line, mainLayout, progressBar, tvProfileTime, tvStoreIcon, tvStoreInfo,
          tvUserIcon, tvUserInfo);
    }
    // The id from the failed step is converted to its resource name, so the message shows a
    // readable entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
