/*
 * Binds the promoter_imagepickeractivity layout, exposing its image view and submit button on a
 * RelativeLayout root. inflate builds the view tree and hands it to bind, which looks up image
 * then submit and fails with the missing view's resource name if either is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterImagepickeractivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button submit;

  private PromoterImagepickeractivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull Button submit) {
    this.rootView = rootView;
    this.image = image;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterImagepickeractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterImagepickeractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.promoter_imagepickeractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterImagepickeractivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for reporting: if both views are missing, the error names image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reaching here means both lookups succeeded; the root must be a RelativeLayout or this cast
      // throws.
      return new PromoterImagepickeractivityBinding((RelativeLayout) rootView, image, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
