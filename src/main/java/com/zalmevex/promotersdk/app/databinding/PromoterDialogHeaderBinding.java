/*
 * Binds the promoter_dialog_header layout, a RelativeLayout with a close button and a header text,
 * to typed fields. inflate creates the views and calls bind, which resolves both ids in order and
 * builds the holder once both exist. Any missing view ends in a NullPointerException that carries
 * its resource name.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogBtClose;

  @NonNull
  public final TextView dialogHeader;

  private PromoterDialogHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogBtClose, @NonNull TextView dialogHeader) {
    this.rootView = rootView;
    this.dialogBtClose = dialogBtClose;
    this.dialogHeader = dialogHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root can be added to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The close button is checked first. If the header is also missing, it is not reported,
    // because the block exits at the first null.
    missingId: {
      id = R.id.dialog_bt_close;
      Button dialogBtClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtClose == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Unlike the child lookups, a wrong root type surfaces as
      // a ClassCastException, not as the missing-view message.
      return new PromoterDialogHeaderBinding((RelativeLayout) rootView, dialogBtClose,
          dialogHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
