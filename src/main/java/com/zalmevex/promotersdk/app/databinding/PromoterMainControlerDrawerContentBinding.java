/*
 * Binds the promoter_main_controler_drawer_content layout, a drawer panel whose LinearLayout root
 * contains header and footer areas, an expandable list, a user RecyclerView, a progress bar, two
 * ImageViews and several TextViews. The inflate overloads build the tree and hand its root to
 * bind. bind resolves fifteen children by ID in declaration order and takes llLeft straight from
 * the root rather than by lookup. The first child not found stops binding with an exception naming
 * its ID; otherwise all sixteen view fields plus rootView are set once through the private
 * constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterMainControlerDrawerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomHeader;

  @NonNull
  public final TextView copyRightMsg;

  @NonNull
  public final RelativeLayout drawerList;

  @NonNull
  public final ImageView iconRotate;

  @NonNull
  public final RelativeLayout linear;

  /**
   * Refers to the same LinearLayout object as rootView, because bind assigns it from the root
   * instead of searching for it.
   */
  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ExpandableListView mExpendableListView;

  @NonNull
  public final TextView mTvselectedUser;

  @NonNull
  public final RecyclerView mUserRecyclerview;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ImageView promoterCircularImage;

  @NonNull
  public final LinearLayout selectUser;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvNoPreview;

  @NonNull
  public final TextView tvPromoterAddress;

  @NonNull
  public final TextView tvPromoterName;

  private PromoterMainControlerDrawerContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomHeader, @NonNull TextView copyRightMsg,
      @NonNull RelativeLayout drawerList, @NonNull ImageView iconRotate,
      @NonNull RelativeLayout linear, @NonNull LinearLayout llLeft,
      @NonNull ExpandableListView mExpendableListView, @NonNull TextView mTvselectedUser,
      @NonNull RecyclerView mUserRecyclerview, @NonNull ProgressBar pb,
      @NonNull ImageView promoterCircularImage, @NonNull LinearLayout selectUser,
      @NonNull TextView tvAppVersion, @NonNull TextView tvNoPreview,
      @NonNull TextView tvPromoterAddress, @NonNull TextView tvPromoterName) {
    this.rootView = rootView;
    this.bottomHeader = bottomHeader;
    this.copyRightMsg = copyRightMsg;
    this.drawerList = drawerList;
    this.iconRotate = iconRotate;
    this.linear = linear;
    this.llLeft = llLeft;
    this.mExpendableListView = mExpendableListView;
    this.mTvselectedUser = mTvselectedUser;
    this.mUserRecyclerview = mUserRecyclerview;
    this.pb = pb;
    this.promoterCircularImage = promoterCircularImage;
    this.selectUser = selectUser;
    this.tvAppVersion = tvAppVersion;
    this.tvNoPreview = tvNoPreview;
    this.tvPromoterAddress = tvPromoterAddress;
    this.tvPromoterName = tvPromoterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterMainControlerDrawerContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterMainControlerDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent.addView below does. If attachToParent is true and parent
    // is null, the call throws there.
    View root = inflater.inflate(R.layout.promoter_main_controler_drawer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterMainControlerDrawerContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming the first missing
    // child. For example, if only tv_no_preview is absent, the twelve lookups before it succeed
    // and id ends as R.id.tv_no_preview.
    missingId: {
      id = R.id.bottom_header;
      // findChildViewById searches only the root's descendants, not the root itself. It returns
      // null rather than throwing when nothing matches.
      RelativeLayout bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      id = R.id.copy_right_msg;
      TextView copyRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (copyRightMsg == null) {
        break missingId;
      }

      id = R.id.drawer_list;
      RelativeLayout drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      id = R.id.iconRotate;
      ImageView iconRotate = ViewBindings.findChildViewById(rootView, id);
      if (iconRotate == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      // llLeft gets no lookup and no null check, because the root itself is cast, so this step
      // cannot break out. A root that is not a LinearLayout throws ClassCastException here, before
      // the remaining lookups run.
      LinearLayout llLeft = (LinearLayout) rootView;

      id = R.id.mExpendableListView;
      ExpandableListView mExpendableListView = ViewBindings.findChildViewById(rootView, id);
      if (mExpendableListView == null) {
        break missingId;
      }

      id = R.id.mTvselectedUser;
      TextView mTvselectedUser = ViewBindings.findChildViewById(rootView, id);
      if (mTvselectedUser == null) {
        break missingId;
      }

      id = R.id.mUserRecyclerview;
      RecyclerView mUserRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mUserRecyclerview == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.promoterCircularImage;
      ImageView promoterCircularImage = ViewBindings.findChildViewById(rootView, id);
      if (promoterCircularImage == null) {
        break missingId;
      }

      id = R.id.selectUser;
      LinearLayout selectUser = ViewBindings.findChildViewById(rootView, id);
      if (selectUser == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_no_preview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      id = R.id.tvPromoterAddress;
      TextView tvPromoterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterAddress == null) {
        break missingId;
      }

      id = R.id.tvPromoterName;
      TextView tvPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterName == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new PromoterMainControlerDrawerContentBinding((LinearLayout) rootView, bottomHeader,
          copyRightMsg, drawerList, iconRotate, linear, llLeft, mExpendableListView, mTvselectedUser,
          mUserRecyclerview, pb, promoterCircularImage, selectUser, tvAppVersion, tvNoPreview,
          tvPromoterAddress, tvPromoterName);
    }
    // getResourceName resolves the saved ID into its full resource name for the message. This path
    // is reached only through a break, so id is always one of the looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
