/*
 * Binds the promoter_handset_qrcode_activity layout, whose RelativeLayout root holds a
 * FrameLayout, an ImageView, a header, a button, a spacer view and a nested layout. The nested
 * layout is wrapped in its own PromoterBottomsheetMainBinding rather than held as a View. The root
 * is exposed twice, through getRoot and through the public rootView field, and both refer to the
 * same object. inflate passes the inflated root to bind, which resolves the children in order and
 * throws naming the first missing id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterHandsetQrcodeActivityBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView crossButton;

  @NonNull
  public final CustomTextView header3;

  /**
   * A nested binding rather than a View. It wraps the subtree found under
   * promoter_bottomsheet_main_view.
   */
  @NonNull
  public final PromoterBottomsheetMainBinding promoterBottomsheetMainView;

  /**
   * The same object as rootView_ and getRoot, published as a field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final Button submitDetails;

  private PromoterHandsetQrcodeActivityBinding(@NonNull RelativeLayout rootView_,
      @NonNull FrameLayout contentFrame, @NonNull ImageView crossButton,
      @NonNull CustomTextView header3, @NonNull PromoterBottomsheetMainBinding promoterBottomsheetMainView,
      @NonNull RelativeLayout rootView, @NonNull View statusBarBackground,
      @NonNull Button submitDetails) {
    this.rootView_ = rootView_;
    this.contentFrame = contentFrame;
    this.crossButton = crossButton;
    this.header3 = header3;
    this.promoterBottomsheetMainView = promoterBottomsheetMainView;
    this.rootView = rootView;
    this.statusBarBackground = statusBarBackground;
    this.submitDetails = submitDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PromoterHandsetQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterHandsetQrcodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.promoter_handset_qrcode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterHandsetQrcodeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so a break reports the failing one. If cross_button
    // and submitDetails are both missing, the message names cross_button.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.cross_button;
      ImageView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.header3;
      CustomTextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.promoter_bottomsheet_main_view;
      View promoterBottomsheetMainView = ViewBindings.findChildViewById(rootView, id);
      if (promoterBottomsheetMainView == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out unchanged, since nothing here catches
      // it. It runs before statusBarBackground and submitDetails are checked.
      PromoterBottomsheetMainBinding binding_promoterBottomsheetMainView = PromoterBottomsheetMainBinding.bind(promoterBottomsheetMainView);

      // The cast happens midway, so a root that is not a RelativeLayout throws ClassCastException
      // after the first four lookups succeed and before the last two run.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.submitDetails;
      Button submitDetails = ViewBindings.findChildViewById(rootView, id);
      if (submitDetails == null) {
        break missingId;
      }

      // The root goes in twice: cast again for the private rootView_, and as the local rootView_
      // that fills the public rootView field.
      return new PromoterHandsetQrcodeActivityBinding((RelativeLayout) rootView, contentFrame,
          crossButton, header3, binding_promoterBottomsheetMainView, rootView_, statusBarBackground,
          submitDetails);
    }
    // getResourceName gives the id's package:type/name form, so a missing submit button yields a
    // message ending in ":id/submitDetails".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
