/*
 * Holds typed references to the views of the promoter_dialog_apps layout, whose RelativeLayout
 * root contains the cancel, header, layoutBack, recyclerView and sendLink children. The inflate
 * overloads build the tree and hand its root to bind. bind finds each required child by ID in a
 * fixed order and then either constructs the instance or throws with the name of the first missing
 * ID.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterDialogAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cancel;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView sendLink;

  /**
   * Same object as rootView, because bind casts the root into it rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout view;

  private PromoterDialogAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cancel, @NonNull CustomTextView header,
      @NonNull LinearLayout layoutBack, @NonNull RecyclerView recyclerView,
      @NonNull CustomTextView sendLink, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.header = header;
    this.layoutBack = layoutBack;
    this.recyclerView = recyclerView;
    this.sendLink = sendLink;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PromoterDialogAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root manually; parent must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.promoter_dialog_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogAppsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break exits with id naming the first view that could not be
    // found, checked in the order cancel, header, layout_back, recycler_view, sendLink.
    missingId: {
      id = R.id.cancel;
      CustomTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendLink;
      CustomTextView sendLink = ViewBindings.findChildViewById(rootView, id);
      if (sendLink == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, so this binding only fits
      // trees whose top element is one.
      RelativeLayout view = (RelativeLayout) rootView;

      return new PromoterDialogAppsBinding((RelativeLayout) rootView, cancel, header, layoutBack,
          recyclerView, sendLink, view);
    }
    // Converts the failing ID to its resource name for the exception text; this line is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
