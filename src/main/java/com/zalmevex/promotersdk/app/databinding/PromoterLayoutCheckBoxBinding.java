/*
 * Binds the one-checkbox layout promoter_layout_check_box. inflate builds the view tree, and bind
 * finds the CheckBox by id below the LinearLayout root, failing with NullPointerException that
 * names the id if it is absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterLayoutCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants only, never the root itself; a view with this id of another
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox operatorSelection;

  private PromoterLayoutCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox operatorSelection) {
    this.rootView = rootView;
    this.operatorSelection = operatorSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_layout_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutCheckBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.operatorSelection;
      CheckBox operatorSelection = ViewBindings.findChildViewById(rootView, id);
      if (operatorSelection == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing CheckBox is reported before
      // a wrong root type would be.
      return new PromoterLayoutCheckBoxBinding((LinearLayout) rootView, operatorSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
