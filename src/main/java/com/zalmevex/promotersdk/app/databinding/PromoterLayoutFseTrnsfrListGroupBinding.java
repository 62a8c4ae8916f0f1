/*
 * Binds the group header row of promoter_layout_fse_trnsfr_list_group: three TextViews under a
 * LinearLayout root. bind looks each one up by id in a fixed order and either returns the binding
 * or throws naming the first id it could not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterLayoutFseTrnsfrListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although it is named checkBox and uses the same check_box id as the filter item layout, here
   * it is a TextView. The field type follows this layout, because one R.id constant can name views
   * of different types in different layouts.
   */
  @NonNull
  public final TextView checkBox;

  @NonNull
  public final TextView expandSign;

  @NonNull
  public final TextView lblListHeader;

  private PromoterLayoutFseTrnsfrListGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkBox, @NonNull TextView expandSign, @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.expandSign = expandSign;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutFseTrnsfrListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutFseTrnsfrListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach the root. attachToParent
    // then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.promoter_layout_fse_trnsfr_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutFseTrnsfrListGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break skips the return with id left on the failed lookup. For example, if expand_sign and
    // lblListHeader are both absent, the message names expand_sign because it is checked first.
    missingId: {
      id = R.id.check_box;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.expand_sign;
      TextView expandSign = ViewBindings.findChildViewById(rootView, id);
      if (expandSign == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new PromoterLayoutFseTrnsfrListGroupBinding((LinearLayout) rootView, checkBox,
          expandSign, lblListHeader);
    }
    // getResourceName gives the package:id/name form, so the thrown message states which header
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
