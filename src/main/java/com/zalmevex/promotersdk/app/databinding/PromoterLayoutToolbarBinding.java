/*
 * Binds a toolbar layout whose root is itself a Toolbar. The root contains a title, a
 * certification label and its layout, an icon, and a filter option with its container. The inflate
 * methods build the tree from the layout resource and pass the root to bind, which looks up the
 * six children by ID, takes the toolbar from the root itself and passes all seven views to the
 * private constructor. A missing child makes bind throw, so a returned binding has every field
 * set.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterLayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView certificationName;

  @NonNull
  public final TextView filterOption;

  @NonNull
  public final ImageView iconNhip;

  @NonNull
  public final LinearLayout llFilterOption;

  /**
   * Refers to the same object as rootView; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarCertifiedLayout;

  @NonNull
  public final TextView toolbarTitle;

  private PromoterLayoutToolbarBinding(@NonNull Toolbar rootView,
      @NonNull TextView certificationName, @NonNull TextView filterOption,
      @NonNull ImageView iconNhip, @NonNull LinearLayout llFilterOption,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarCertifiedLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.certificationName = certificationName;
    this.filterOption = filterOption;
    this.iconNhip = iconNhip;
    this.llFilterOption = llFilterOption;
    this.toolbar = toolbar;
    this.toolbarCertifiedLayout = toolbarCertifiedLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters. Attachment is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutToolbarBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out to report the missing ID.
    int id;
    // Lookups follow field order, and id is reassigned before each one, so the message names the
    // first missing view. For example, with certification_name and filter_option present but
    // icon_nhip absent, the exception names icon_nhip and the remaining three views are never
    // searched.
    missingId: {
      id = R.id.certification_name;
      TextView certificationName = ViewBindings.findChildViewById(rootView, id);
      if (certificationName == null) {
        break missingId;
      }

      id = R.id.filter_option;
      TextView filterOption = ViewBindings.findChildViewById(rootView, id);
      if (filterOption == null) {
        break missingId;
      }

      id = R.id.icon_nhip;
      ImageView iconNhip = ViewBindings.findChildViewById(rootView, id);
      if (iconNhip == null) {
        break missingId;
      }

      id = R.id.ll_filter_option;
      LinearLayout llFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOption == null) {
        break missingId;
      }

      // The toolbar is the root rather than a child, so it is cast instead of searched for. A root
      // of another type throws ClassCastException here, not the missing-view exception.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_certified_layout;
      LinearLayout toolbarCertifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCertifiedLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new PromoterLayoutToolbarBinding((Toolbar) rootView, certificationName, filterOption,
          iconNhip, llFilterOption, toolbar, toolbarCertifiedLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
