/*
 * Wraps the inflated account-detail layout, whose root is a ScrollView, and holds direct
 * references to its twelve child views so callers don't search the view tree themselves. Both
 * inflate overloads build the view tree and hand its root to bind. bind looks up every child by id
 * and either returns a complete instance or throws. Instances can only come from bind, because the
 * constructor is private, so every public field is non-null once an instance exists. The fields
 * are final and set once, and the binding keeps no other state.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentAccountDetailBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed through getRoot with its concrete ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvAccountCount;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvFname;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLname;

  @NonNull
  public final TextView tvLocationCount;

  @NonNull
  public final TextView tvNoPreview;

  @NonNull
  public final TextView tvNumber;

  /**
   * bind assigns the lookup for this id to a CustomTextView variable, so a view of another class
   * with this id fails there with a ClassCastException.
   */
  @NonNull
  public final CustomTextView tvTag;

  @NonNull
  public final TextView tvVariation;

  /**
   * Private so that only bind, after checking each view against null, can create an instance.
   */
  private PromoterFragmentAccountDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgAvatar, @NonNull ProgressBar pb, @NonNull TextView tvAccountCount,
      @NonNull TextView tvDob, @NonNull TextView tvFname, @NonNull TextView tvGender,
      @NonNull TextView tvLname, @NonNull TextView tvLocationCount, @NonNull TextView tvNoPreview,
      @NonNull TextView tvNumber, @NonNull CustomTextView tvTag, @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.pb = pb;
    this.tvAccountCount = tvAccountCount;
    this.tvDob = tvDob;
    this.tvFname = tvFname;
    this.tvGender = tvGender;
    this.tvLname = tvLname;
    this.tvLocationCount = tvLocationCount;
    this.tvNoPreview = tvNoPreview;
    this.tvNumber = tvNumber;
    this.tvTag = tvTag;
    this.tvVariation = tvVariation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, keeps LayoutInflater returning the
    // layout's own root rather than the parent; the parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.promoter_fragment_account_detail, parent, false);
    if (attachToParent) {
      // The manual attach needs a non-null parent whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentAccountDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are checked in this fixed order, so if several are missing only the first in the
    // sequence is reported. For example, with imgAvatar and pb present but tv_account_count and
    // tv_dob both absent, id holds R.id.tv_account_count at the break.
    missingId: {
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

      id = R.id.tv_account_count;
      TextView tvAccountCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCount == null) {
        break missingId;
      }

      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_fname;
      TextView tvFname = ViewBindings.findChildViewById(rootView, id);
      if (tvFname == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_lname;
      TextView tvLname = ViewBindings.findChildViewById(rootView, id);
      if (tvLname == null) {
        break missingId;
      }

      id = R.id.tv_location_count;
      TextView tvLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCount == null) {
        break missingId;
      }

      id = R.id.tv_no_preview;
      TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreview == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      CustomTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_variation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      // The cast assumes the passed view is this layout's ScrollView root; binding a view of any
      // other type throws a ClassCastException here.
      return new PromoterFragmentAccountDetailBinding((ScrollView) rootView, imgAvatar, pb,
          tvAccountCount, tvDob, tvFname, tvGender, tvLname, tvLocationCount, tvNoPreview,
          tvNumber, tvTag, tvVariation);
    }
    // Reached only through a break, with id naming the missing view; getResourceName turns it into
    // the full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
