/*
 * Wraps the inflated promoter_dialog_airtel_apps layout in an object that holds typed, final
 * references to its views, so callers reach them through fields rather than repeated ID lookups.
 * Control enters through one of the inflate overloads, which turn the layout resource into a view
 * tree and pass its root to bind. bind can also be called directly on a tree inflated elsewhere.
 * It looks up each required child by ID in a fixed order and then either builds the instance
 * through the private constructor or throws on the first child that is absent. Because every field
 * is final, an instance describes one view tree for its whole life.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterDialogAirtelAppsBinding implements ViewBinding {
  /**
   * Top-level view of the tree; getRoot hands it out, and bind stores the very same object again
   * in the view field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cancel;

  @NonNull
  public final CustomTextView firstIcon;

  @NonNull
  public final CustomTextView header;

  /**
   * The img*, layout* and txtInstalled* fields form three sets that share a suffix (AirtelTv,
   * Myairtel/MyAirtel, Wynk), with one Button, one LinearLayout and one TextView in each set.
   */
  @NonNull
  public final Button imgAirtelTv;

  @NonNull
  public final Button imgMyairtel;

  @NonNull
  public final Button imgWynk;

  @NonNull
  public final LinearLayout layoutAirtelTv;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutMyAirtel;

  @NonNull
  public final LinearLayout layoutWynk;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextView secondIcon;

  @NonNull
  public final CustomTextView sendLink;

  @NonNull
  public final CustomTextView thirdIcon;

  @NonNull
  public final TextView txtInstalledAirtelTv;

  @NonNull
  public final TextView txtInstalledMyairtel;

  @NonNull
  public final TextView txtInstalledWynk;

  /**
   * Not a separate child: bind fills it with rootView cast to RelativeLayout, so view and
   * getRoot() return the same instance.
   */
  @NonNull
  public final RelativeLayout view;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked non-null by the time it arrives here.
   */
  private PromoterDialogAirtelAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cancel, @NonNull CustomTextView firstIcon,
      @NonNull CustomTextView header, @NonNull Button imgAirtelTv, @NonNull Button imgMyairtel,
      @NonNull Button imgWynk, @NonNull LinearLayout layoutAirtelTv,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout layoutMyAirtel,
      @NonNull LinearLayout layoutWynk, @NonNull LinearLayout linearContainer,
      @NonNull CustomTextView secondIcon, @NonNull CustomTextView sendLink,
      @NonNull CustomTextView thirdIcon, @NonNull TextView txtInstalledAirtelTv,
      @NonNull TextView txtInstalledMyairtel, @NonNull TextView txtInstalledWynk,
      @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.firstIcon = firstIcon;
    this.header = header;
    this.imgAirtelTv = imgAirtelTv;
    this.imgMyairtel = imgMyairtel;
    this.imgWynk = imgWynk;
    this.layoutAirtelTv = layoutAirtelTv;
    this.layoutBack = layoutBack;
    this.layoutMyAirtel = layoutMyAirtel;
    this.layoutWynk = layoutWynk;
    this.linearContainer = linearContainer;
    this.secondIcon = secondIcon;
    this.sendLink = sendLink;
    this.thirdIcon = thirdIcon;
    this.txtInstalledAirtelTv = txtInstalledAirtelTv;
    this.txtInstalledMyairtel = txtInstalledMyairtel;
    this.txtInstalledWynk = txtInstalledWynk;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static PromoterDialogAirtelAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogAirtelAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; parent is still given so the root's layout
    // params are resolved against it. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.promoter_dialog_airtel_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated by any means, but its root must be a RelativeLayout; any other root
   * type makes the casts below throw ClassCastException.
   */
  @NonNull
  public static PromoterDialogAirtelAppsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the ID
    // that failed. The lookups run in the order written, so only the first missing view is
    // reported. For example, with cancel present and first_icon absent, the second break leaves id
    // = R.id.first_icon.
    missingId: {
      id = R.id.cancel;
      CustomTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.first_icon;
      CustomTextView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_airtel_tv;
      Button imgAirtelTv = ViewBindings.findChildViewById(rootView, id);
      if (imgAirtelTv == null) {
        break missingId;
      }

      id = R.id.img_myairtel;
      Button imgMyairtel = ViewBindings.findChildViewById(rootView, id);
      if (imgMyairtel == null) {
        break missingId;
      }

      id = R.id.img_wynk;
      Button imgWynk = ViewBindings.findChildViewById(rootView, id);
      if (imgWynk == null) {
        break missingId;
      }

      id = R.id.layout_airtel_tv;
      LinearLayout layoutAirtelTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutAirtelTv == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_my_airtel;
      LinearLayout layoutMyAirtel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAirtel == null) {
        break missingId;
      }

      id = R.id.layout_wynk;
      LinearLayout layoutWynk = ViewBindings.findChildViewById(rootView, id);
      if (layoutWynk == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.second_icon;
      CustomTextView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.sendLink;
      CustomTextView sendLink = ViewBindings.findChildViewById(rootView, id);
      if (sendLink == null) {
        break missingId;
      }

      id = R.id.third_icon;
      CustomTextView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.txt_installed_airtelTv;
      TextView txtInstalledAirtelTv = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalledAirtelTv == null) {
        break missingId;
      }

      id = R.id.txt_installed_myairtel;
      TextView txtInstalledMyairtel = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalledMyairtel == null) {
        break missingId;
      }

      id = R.id.txt_installed_wynk;
      TextView txtInstalledWynk = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalledWynk == null) {
        break missingId;
      }

      // Uses the root itself for the view field instead of searching for a child with that ID.
      RelativeLayout view = (RelativeLayout) rootView;

      // Reached only when every lookup above found its view, so no field of the new instance is
      // null.
      return new PromoterDialogAirtelAppsBinding((RelativeLayout) rootView, cancel, firstIcon,
          header, imgAirtelTv, imgMyairtel, imgWynk, layoutAirtelTv, layoutBack, layoutMyAirtel,
          layoutWynk, linearContainer, secondIcon, sendLink, thirdIcon, txtInstalledAirtelTv,
          txtInstalledMyairtel, txtInstalledWynk, view);
    }
    // Turns the numeric ID into its full resource name so the message is readable; getResourceName
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise on every field: a layout that lacks a required view
    // is rejected at bind time instead of failing later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
