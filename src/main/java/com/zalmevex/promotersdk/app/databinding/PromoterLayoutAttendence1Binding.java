/*
 * Binds a scrollable layout whose root is a ScrollView and whose four required children are found
 * by id and kept in final public fields. inflate creates the tree from its layout resource and
 * delegates to bind. bind either returns a fully populated binding or throws, naming the first
 * child it could not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutAttendence1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final ImageView imgVProfilePic;

  @NonNull
  public final CustomTextView tvSubmitProfilePic;

  @NonNull
  public final CustomTextView tvTag;

  private PromoterLayoutAttendence1Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull ImageView imgVProfilePic,
      @NonNull CustomTextView tvSubmitProfilePic, @NonNull CustomTextView tvTag) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.imgVProfilePic = imgVProfilePic;
    this.tvSubmitProfilePic = tvSubmitProfilePic;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutAttendence1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutAttendence1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params; attaching is
    // done separately, so the value handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.promoter_layout_attendence_1, parent, false);
    // attachToParent set to true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutAttendence1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves it holding the failing id. For example,
    // if img_v_profile_pic is absent, the message names it and the two text-view lookups are
    // skipped.
    missingId: {
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.img_v_profile_pic;
      ImageView imgVProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgVProfilePic == null) {
        break missingId;
      }

      id = R.id.tv_submit_profile_pic;
      CustomTextView tvSubmitProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitProfilePic == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CustomTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given this layout's root; any root that
      // is not a ScrollView throws a ClassCastException.
      return new PromoterLayoutAttendence1Binding((ScrollView) rootView, LinearLayout1,
          imgVProfilePic, tvSubmitProfilePic, tvTag);
    }
    // Only reached by a break, turning the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
