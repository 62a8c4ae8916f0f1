/*
 * Wraps a drawer row layout with a LinearLayout root, exposing two text views and a RelativeLayout
 * child named parent. Either inflate overload inflates the layout and passes the result to bind,
 * which may also be called directly. bind checks the three ids in order and builds the binding
 * only if all resolve, otherwise it throws naming the first missing one.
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

public final class PromoterItemDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listIcon;

  @NonNull
  public final TextView listText;

  /**
   * This is the RelativeLayout found under R.id.parent in the row, not the ViewGroup passed to
   * inflate.
   */
  @NonNull
  public final RelativeLayout parent;

  private PromoterItemDrawerBinding(@NonNull LinearLayout rootView, @NonNull TextView listIcon,
      @NonNull TextView listText, @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.listIcon = listIcon;
    this.listText = listText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.promoter_item_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemDrawerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.listIcon;
      TextView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }

      id = R.id.listText;
      TextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      // Inside bind, the local parent is the child layout looked up here, unrelated to inflate's
      // parameter of the same name.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PromoterItemDrawerBinding((LinearLayout) rootView, listIcon, listText, parent);
    }
    // Only reached by a break, so id names the first lookup that returned null, e.g. listText when
    // listIcon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
