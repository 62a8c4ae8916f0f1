/*
 * Wraps the profile layout, whose root is a ScrollView, in an object that holds typed references
 * to twelve child views, so callers don't need repeated lookups. Either inflate overload builds
 * the view tree and passes it to bind, and bind can also be called directly on a tree that already
 * exists. bind looks the children up in a fixed order and stops at the first one that is absent,
 * throwing an exception that names its resource. As a result, a returned instance always has every
 * field filled, and all fields are final and set once in the private constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentTmPromoterProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and typed as ScrollView, which matches the cast that bind applies
   * to the view it is given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout addView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPreview;

  @NonNull
  public final TextView tvOutletAddress;

  @NonNull
  public final TextView tvStoreLapuNo;

  /**
   * Typed as the project's CustomTextView rather than TextView, so the element with ID tv_tag must
   * be that class or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTextView tvTag;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PromoterFragmentTmPromoterProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout addView, @NonNull Button btnDelete, @NonNull ImageView imgAvatar,
      @NonNull ProgressBar pb, @NonNull TextView tvContact, @NonNull TextView tvDob,
      @NonNull TextView tvGender, @NonNull TextView tvName, @NonNull TextView tvNoPreview,
      @NonNull TextView tvOutletAddress, @NonNull TextView tvStoreLapuNo,
      @NonNull CustomTextView tvTag) {
    this.rootView = rootView;
    this.addView = addView;
    this.btnDelete = btnDelete;
    this.imgAvatar = imgAvatar;
    this.pb = pb;
    this.tvContact = tvContact;
    this.tvDob = tvDob;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvNoPreview = tvNoPreview;
    this.tvOutletAddress = tvOutletAddress;
    this.tvStoreLapuNo = tvStoreLapuNo;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout parameters declared on the XML root
   * are not turned into LayoutParams.
   */
  @NonNull
  public static PromoterFragmentTmPromoterProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentTmPromoterProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout parameters, and attachToRoot
    // stays false so the call returns the layout root rather than the parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.promoter_fragment_tm_promoter_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentTmPromoterProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view. Example: if add_view, btn_delete, imgAvatar, pb and tv_contact are found but
    // tv_dob is not, the break happens with id equal to R.id.tv_dob, and only that resource is
    // reported even if later views are also absent.
    missingId: {
      id = R.id.add_view;
      LinearLayout addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_preview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      id = R.id.tv_outlet_address;
      TextView tvOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_lapu_no;
      TextView tvStoreLapuNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLapuNo == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CustomTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a ScrollView, so bind must receive this layout's root.
      return new PromoterFragmentTmPromoterProfileBinding((ScrollView) rootView, addView, btnDelete,
          imgAvatar, pb, tvContact, tvDob, tvGender, tvName, tvNoPreview, tvOutletAddress,
          tvStoreLapuNo, tvTag);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message identifies
    // the view as it is named in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
