/*
 * Binds the promoter_dialog_save_jio_details layout to typed fields. Its RelativeLayout root holds
 * two EditText inputs, cancel, header and sendLink views of type CustomTextView, and two inner
 * LinearLayouts. inflate builds the tree and hands its root to bind, which looks up seven child
 * ids in order and builds the holder only if all are found. The eighth field, view, is never
 * looked up: it is the root itself, so view and getRoot() return the same object.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterDialogSaveJioDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView cancel;

  @NonNull
  public final EditText etJioGross;

  @NonNull
  public final EditText etJioTertiary;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextView sendLink;

  /**
   * Same object as rootView; bind takes it from the root cast rather than finding it as a child.
   */
  @NonNull
  public final RelativeLayout view;

  private PromoterDialogSaveJioDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView cancel, @NonNull EditText etJioGross,
      @NonNull EditText etJioTertiary, @NonNull CustomTextView header,
      @NonNull LinearLayout layoutBack, @NonNull LinearLayout linearContainer,
      @NonNull CustomTextView sendLink, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etJioGross = etJioGross;
    this.etJioTertiary = etJioTertiary;
    this.header = header;
    this.layoutBack = layoutBack;
    this.linearContainer = linearContainer;
    this.sendLink = sendLink;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDialogSaveJioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogSaveJioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater uses the parent only for layout parameters. The
    // addView below is what attaches the view, and it throws if parent is null.
    View root = inflater.inflate(R.layout.promoter_dialog_save_jio_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogSaveJioDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id at the failing lookup. For example, with et_jio_tertiary absent, cancel
    // and et_jio_gross resolve and the exception names et_jio_tertiary.
    missingId: {
      id = R.id.cancel;
      CustomTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_jio_gross;
      EditText etJioGross = ViewBindings.findChildViewById(rootView, id);
      if (etJioGross == null) {
        break missingId;
      }

      id = R.id.et_jio_tertiary;
      EditText etJioTertiary = ViewBindings.findChildViewById(rootView, id);
      if (etJioTertiary == null) {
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

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.sendLink;
      CustomTextView sendLink = ViewBindings.findChildViewById(rootView, id);
      if (sendLink == null) {
        break missingId;
      }

      // view needs no lookup or null check because it is the root itself. This cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout view = (RelativeLayout) rootView;

      return new PromoterDialogSaveJioDetailsBinding((RelativeLayout) rootView, cancel, etJioGross,
          etJioTertiary, header, layoutBack, linearContainer, sendLink, view);
    }
    // getResourceName renders the id as package:id/name, so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
