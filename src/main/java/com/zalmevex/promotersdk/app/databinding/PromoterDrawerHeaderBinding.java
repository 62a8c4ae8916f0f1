/*
 * Binds the promoter_drawer_header layout, a RelativeLayout root holding area and name text views
 * and a CircularImageView, to typed fields. Both inflate overloads build the view tree and pass it
 * to bind. bind finds each child and returns the binding, or throws naming the first child it
 * could not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.pkmmte.view.CircularImageView;

public final class PromoterDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final CircularImageView imageProfile;

  @NonNull
  public final TextView name;

  private PromoterDrawerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView area,
      @NonNull CircularImageView imageProfile, @NonNull TextView name) {
    this.rootView = rootView;
    this.area = area;
    this.imageProfile = imageProfile;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the binding's root is always this
    // layout's root, whether or not parent is given.
    View root = inflater.inflate(R.layout.promoter_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDrawerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go area, image_profile, name. A layout lacking both the image and the name is
    // reported as lacking image_profile, the first in that order.
    missingId: {
      id = R.id.area;
      TextView area = ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircularImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a LinearLayout root would throw
      // ClassCastException.
      return new PromoterDrawerHeaderBinding((RelativeLayout) rootView, area, imageProfile, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
