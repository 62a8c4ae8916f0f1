/*
 * Binds the promoter_item_app_selection layout, a RelativeLayout row with an icon, a name text, a
 * progress bar, a LinearLayout container and a plain TextView. inflate turns the layout into a
 * view tree and bind resolves the five children by ID in a fixed order, building the holder only
 * when all are present. A missing view stops binding with a NullPointerException whose message
 * carries the resource name of the first ID not found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterItemAppSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout layoutMyAirtel;

  /**
   * pb is required like every other child; a layout without this progress bar cannot be bound.
   */
  @NonNull
  public final ProgressBar pb;

  /**
   * Declared as a plain TextView while txtName is a CustomTextView; the declared type must match
   * the layout element, since findChildViewById's result is cast to it on assignment and a
   * mismatch throws ClassCastException.
   */
  @NonNull
  public final TextView txtInstalledMyairtel;

  @NonNull
  public final CustomTextView txtName;

  private PromoterItemAppSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageIcon, @NonNull LinearLayout layoutMyAirtel, @NonNull ProgressBar pb,
      @NonNull TextView txtInstalledMyairtel, @NonNull CustomTextView txtName) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.layoutMyAirtel = layoutMyAirtel;
    this.pb = pb;
    this.txtInstalledMyairtel = txtInstalledMyairtel;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemAppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_item_app_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemAppSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.layout_my_airtel;
      LinearLayout layoutMyAirtel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAirtel == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.txt_installed_myairtel;
      TextView txtInstalledMyairtel = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalledMyairtel == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new PromoterItemAppSelectionBinding((RelativeLayout) rootView, imageIcon,
          layoutMyAirtel, pb, txtInstalledMyairtel, txtName);
    }
    // getResourceName turns the int ID back into its package:type/entry form; an ID unknown to
    // these resources would throw NotFoundException instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
