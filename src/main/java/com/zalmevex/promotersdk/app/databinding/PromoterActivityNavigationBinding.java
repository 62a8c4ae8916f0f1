/*
 * Binds the navigation screen layout to typed fields. Its root is a DrawerLayout holding a toolbar
 * area, a content frame, an expandable drawer list, and profile text and images. inflate inflates
 * the layout and hands the root to bind. bind looks up twenty-one views by id in a fixed order,
 * uses the root itself as the drawer and wraps the included toolbar in its own binding. Either
 * every view is found and an instance is built, or an exception names the first id that was not
 * found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivityNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that bind also stores in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView backbtn;

  @NonNull
  public final TextView bullhorn;

  @NonNull
  public final RelativeLayout containerToolbar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView copyRightMsg;

  @NonNull
  public final TextView designation;

  /**
   * Never looked up by id: bind assigns the root itself here, so this field and rootView always
   * refer to one DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout drawerList;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView home1;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ExpandableListView leftDrawer;

  @NonNull
  public final LinearLayout llHomeBack;

  @NonNull
  public final LinearLayout llHomePrnt;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LinearLayout shortCodeList;

  @NonNull
  public final TextView title;

  /**
   * Stores the binding object for the included toolbar rather than the raw view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final PromoterLayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvNoPreview;

  private PromoterActivityNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView backbtn, @NonNull TextView bullhorn,
      @NonNull RelativeLayout containerToolbar, @NonNull FrameLayout contentFrame,
      @NonNull TextView copyRightMsg, @NonNull TextView designation,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout drawerList, @NonNull ImageView home,
      @NonNull ImageView home1, @NonNull ImageView imageProfile, @NonNull ImageView ivHome,
      @NonNull ExpandableListView leftDrawer, @NonNull LinearLayout llHomeBack,
      @NonNull LinearLayout llHomePrnt, @NonNull LinearLayout llRight, @NonNull TextView name,
      @NonNull ProgressBar pb, @NonNull LinearLayout shortCodeList, @NonNull TextView title,
      @NonNull PromoterLayoutToolbarBinding toolbar, @NonNull TextView tvNoPreview) {
    this.rootView = rootView;
    this.backbtn = backbtn;
    this.bullhorn = bullhorn;
    this.containerToolbar = containerToolbar;
    this.contentFrame = contentFrame;
    this.copyRightMsg = copyRightMsg;
    this.designation = designation;
    this.drawerLayout = drawerLayout;
    this.drawerList = drawerList;
    this.home = home;
    this.home1 = home1;
    this.imageProfile = imageProfile;
    this.ivHome = ivHome;
    this.leftDrawer = leftDrawer;
    this.llHomeBack = llHomeBack;
    this.llHomePrnt = llHomePrnt;
    this.llRight = llRight;
    this.name = name;
    this.pb = pb;
    this.shortCodeList = shortCodeList;
    this.title = title;
    this.toolbar = toolbar;
    this.tvNoPreview = tvNoPreview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, and false keeps the root detached
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.promoter_activity_navigation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityNavigationBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break reports the view being sought. For
      // example, if copy_right_msg is missing, the four views before it were found, id equals
      // R.id.copy_right_msg, and the sixteen later lookups never run.
      id = R.id.backbtn;
      ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.bullhorn;
      TextView bullhorn = ViewBindings.findChildViewById(rootView, id);
      if (bullhorn == null) {
        break missingId;
      }

      id = R.id.container_toolbar;
      RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerToolbar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.copy_right_msg;
      TextView copyRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (copyRightMsg == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the drawer, which is the root, is taken
      // by a cast. The cast sets no id, and a ClassCastException here means the root is not a
      // DrawerLayout. In that case no later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_list;
      RelativeLayout drawerList = ViewBindings.findChildViewById(rootView, id);
      if (drawerList == null) {
        break missingId;
      }

      // home, home1 and ivHome are three separate ids bound to three separate ImageView fields, so
      // renaming one in the layout affects only its own field.
      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home1;
      ImageView home1 = ViewBindings.findChildViewById(rootView, id);
      if (home1 == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      ExpandableListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.ll_home_back;
      LinearLayout llHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (llHomeBack == null) {
        break missingId;
      }

      id = R.id.ll_home_prnt;
      LinearLayout llHomePrnt = ViewBindings.findChildViewById(rootView, id);
      if (llHomePrnt == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.short_code_list;
      LinearLayout shortCodeList = ViewBindings.findChildViewById(rootView, id);
      if (shortCodeList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar's root view is wrapped by that layout's own bind before the next
      // lookup runs.
      PromoterLayoutToolbarBinding binding_toolbar = PromoterLayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_no_preview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root is cast again and passed both
      // as rootView and as drawerLayout.
      return new PromoterActivityNavigationBinding((DrawerLayout) rootView, backbtn, bullhorn,
          containerToolbar, contentFrame, copyRightMsg, designation, drawerLayout, drawerList, home,
          home1, imageProfile, ivHome, leftDrawer, llHomeBack, llHomePrnt, llRight, name, pb,
          shortCodeList, title, binding_toolbar, tvNoPreview);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message ends in, for example, id/copy_right_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
