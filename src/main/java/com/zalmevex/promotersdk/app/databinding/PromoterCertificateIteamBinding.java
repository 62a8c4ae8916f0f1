/*
 * Binds the certificate item layout, a RelativeLayout root with one qualification TextView, to
 * typed references. inflate inflates the layout detached, optionally adds it to a parent, and
 * calls bind. bind casts the root and finds tv_qualification, and throws with that id's resource
 * name if the view is absent.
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

public final class PromoterCertificateIteamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Holds the root itself, the same RelativeLayout that getRoot() returns through the private
   * rootView_.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvQualification;

  private PromoterCertificateIteamBinding(@NonNull RelativeLayout rootView_,
      @NonNull RelativeLayout rootView, @NonNull TextView tvQualification) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvQualification = tvQualification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PromoterCertificateIteamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterCertificateIteamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_certificate_iteam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterCertificateIteamBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after the break the message can name the missing view.
    int id;
    missingId: {
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_qualification;
      TextView tvQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvQualification == null) {
        break missingId;
      }

      // Both arguments are the same view: the first becomes rootView_ for getRoot(), the second
      // the public rootView field.
      return new PromoterCertificateIteamBinding((RelativeLayout) rootView, rootView_,
          tvQualification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
