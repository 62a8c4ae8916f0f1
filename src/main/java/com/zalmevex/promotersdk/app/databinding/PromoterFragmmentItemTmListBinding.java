/*
 * Wraps the promoter_fragmment_item_tm_list layout in an object with one final field per view. The
 * layout's root is a CardView that holds a CheckBox and two CustomTextViews. Both inflate
 * overloads inflate the layout and hand its root to bind, and bind can also be called on a root
 * that is already inflated. bind looks up each child by id in a fixed order and throws on the
 * first one it cannot find, so a returned binding has every field set.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmmentItemTmListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * This is the same object as the root. The card is the layout's top view, so bind casts the root
   * instead of searching for it.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvOlmId;

  private PromoterFragmmentItemTmListBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkBox, @NonNull CardView cv, @NonNull CustomTextView tvName,
      @NonNull CustomTextView tvOlmId) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cv = cv;
    this.tvName = tvName;
    this.tvOlmId = tvOlmId;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmmentItemTmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmmentItemTmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters. Attaching is done by hand below,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_fragmment_item_tm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmmentItemTmListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if check_box is found but tv_name is not, the exception names tv_name, and
    // tv_olm_id is never searched.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast. A
      // root that is not a CardView throws ClassCastException here.
      CardView cv = (CardView) rootView;

      id = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_olm_id;
      CustomTextView tvOlmId = ViewBindings.findChildViewById(rootView, id);
      if (tvOlmId == null) {
        break missingId;
      }

      return new PromoterFragmmentItemTmListBinding((CardView) rootView, checkBox, cv, tvName,
          tvOlmId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
