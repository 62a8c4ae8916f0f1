/*
 * Binds the full-screen layout, rooted at a RelativeLayout, to typed fields for a proceed text, an
 * image and a progress bar. inflate builds the view tree and hands its root to bind, which looks
 * up three children by ID in order, takes container from the root itself, and throws naming the
 * first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivityAirtelThanksFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clicktoproceed;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ProgressBar webProgressbar;

  private PromoterActivityAirtelThanksFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clicktoproceed, @NonNull RelativeLayout container, @NonNull ImageView img,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.clicktoproceed = clicktoproceed;
    this.container = container;
    this.img = img;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivityAirtelThanksFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivityAirtelThanksFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so this returns the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.promoter_activity_airtel_thanks_full_screen, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivityAirtelThanksFullScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.clicktoproceed;
      TextView clicktoproceed = ViewBindings.findChildViewById(rootView, id);
      if (clicktoproceed == null) {
        break missingId;
      }

      // Placed between lookups: if clicktoproceed is missing the method breaks before this cast
      // runs, but if it is present and the root is not a RelativeLayout, this throws
      // ClassCastException before img and webProgressbar are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.webProgressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      // The same cast root serves as both the private root and container.
      return new PromoterActivityAirtelThanksFullScreenBinding((RelativeLayout) rootView,
          clicktoproceed, container, img, webProgressbar);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
