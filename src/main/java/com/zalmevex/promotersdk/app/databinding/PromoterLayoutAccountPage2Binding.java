/*
 * Binds promoter_layout_account_page2, a RelativeLayout root, to seven typed descendants: two
 * LinearLayout containers, two CustomButtons, an ImageView and two CustomTextViews. Each inflate
 * overload ends in bind, which finds every child by id in a fixed order and only then calls the
 * private constructor, so instances never carry null views. If a child is absent, bind throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutAccountPage2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final CustomButton btnContinue;

  @NonNull
  public final CustomButton btnRetake;

  @NonNull
  public final ImageView imgVProfilePic;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final CustomTextView tvSubmitProfilePic;

  @NonNull
  public final CustomTextView tvTag;

  private PromoterLayoutAccountPage2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull CustomButton btnContinue,
      @NonNull CustomButton btnRetake, @NonNull ImageView imgVProfilePic,
      @NonNull LinearLayout llBottomBar, @NonNull CustomTextView tvSubmitProfilePic,
      @NonNull CustomTextView tvTag) {
    // Reached only from bind, after every lookup has returned a non-null view.
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.btnContinue = btnContinue;
    this.btnRetake = btnRetake;
    this.imgVProfilePic = imgVProfilePic;
    this.llBottomBar = llBottomBar;
    this.tvSubmitProfilePic = tvSubmitProfilePic;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutAccountPage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutAccountPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params suited to parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.promoter_layout_account_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutAccountPage2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // findChildViewById looks only below the root, so these ids must belong to descendants. A
      // root view that carries one of these ids itself would not be found.
      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_retake;
      CustomButton btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) {
        break missingId;
      }

      id = R.id.img_v_profile_pic;
      ImageView imgVProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imgVProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new PromoterLayoutAccountPage2Binding((RelativeLayout) rootView, LinearLayout1,
          btnContinue, btnRetake, imgVProfilePic, llBottomBar, tvSubmitProfilePic, tvTag);
    }
    // id names the lookup that failed. For example, if only tv_tag is absent, every earlier lookup
    // succeeds and the message names tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
