/*
 * Gives typed access to the promoter_dialog_cashback layout: a LinearLayout root holding a
 * TableRow, an inner LinearLayout and several CustomTextViews. Callers obtain an instance from
 * inflate, which inflates the resource and passes its root to bind, or call bind on an existing
 * tree. bind searches for the children in a fixed order and either returns a binding whose fields
 * are all non-null or throws a NullPointerException naming the first ID it could not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterDialogCashbackBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot; unlike some sibling bindings, this class has no
   * second field pointing to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound as a TableRow; tvTnc is looked up separately, by its own ID.
   */
  @NonNull
  public final TableRow containerTnc;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextView msg;

  /**
   * Spelled postive here, to match the R.id.postive resource; renaming one without the other
   * breaks the lookup in bind.
   */
  @NonNull
  public final CustomTextView postive;

  @NonNull
  public final CustomTextView tvImei;

  @NonNull
  public final CustomTextView tvTnc;

  private PromoterDialogCashbackBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow containerTnc, @NonNull CustomTextView header,
      @NonNull LinearLayout linearContainer, @NonNull CustomTextView msg,
      @NonNull CustomTextView postive, @NonNull CustomTextView tvImei,
      @NonNull CustomTextView tvTnc) {
    this.rootView = rootView;
    this.containerTnc = containerTnc;
    this.header = header;
    this.linearContainer = linearContainer;
    this.msg = msg;
    this.postive = postive;
    this.tvImei = tvImei;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout params.
   */
  @NonNull
  public static PromoterDialogCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDialogCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root manually when asked; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.promoter_dialog_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDialogCashbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Assigning id before each search leaves it naming the failed view when a break exits. Order
    // matters: with both msg and tv_tnc missing, only msg is reported, because its break comes
    // first.
    missingId: {
      id = R.id.container_tnc;
      TableRow containerTnc = ViewBindings.findChildViewById(rootView, id);
      if (containerTnc == null) {
        break missingId;
      }

      id = R.id.header;
      CustomTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.msg;
      CustomTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.postive;
      CustomTextView postive = ViewBindings.findChildViewById(rootView, id);
      if (postive == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      CustomTextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      CustomTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      // All seven lookups passed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new PromoterDialogCashbackBinding((LinearLayout) rootView, containerTnc, header,
          linearContainer, msg, postive, tvImei, tvTnc);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
