/*
 * Binds the promoter_notification_header_drawer layout, a LinearLayout root with a notification
 * text, a count text and a RelativeLayout whose ID is parent. inflate builds the tree and hands it
 * to bind. bind resolves the three children in order, then either returns a binding with every
 * field set or throws for the first child not found.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterNotificationHeaderDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTextCount;

  /**
   * Holds the child whose ID is parent. It is unrelated to the parent argument of inflate, which
   * is the container the root may be attached to.
   */
  @NonNull
  public final RelativeLayout parent;

  private PromoterNotificationHeaderDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationText, @NonNull TextView notificationTextCount,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.notificationText = notificationText;
    this.notificationTextCount = notificationTextCount;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterNotificationHeaderDrawerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterNotificationHeaderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added explicitly when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.promoter_notification_header_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterNotificationHeaderDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationText;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notificationTextCount;
      TextView notificationTextCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextCount == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      return new PromoterNotificationHeaderDrawerBinding((LinearLayout) rootView, notificationText,
          notificationTextCount, parent);
    }
    // Reaching here means a break fired. For example, when notificationTextCount is absent, id is
    // R.id.notificationTextCount and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
