/*
 * Binds the views of the promoter_layout_deco_view layout to typed fields, so callers reach the
 * DecoView and its text labels without doing their own lookups. Either inflate overload builds the
 * tree from that layout and hands its root to bind. bind finds each required child by id in a
 * fixed order, then either returns a filled binding or throws naming the first id it could not
 * find. The private constructor sets every field once, and the fields are final.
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
import com.hookedonplay.decoviewlib.DecoView;

public final class PromoterLayoutDecoViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind obtains it by casting, so the layout's
   * top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DecoView dynamicArcView;

  @NonNull
  public final RelativeLayout merge;

  @NonNull
  public final TextView mtd;

  @NonNull
  public final TextView mtdPerc;

  @NonNull
  public final TextView mtdText;

  @NonNull
  public final TextView prodLabel;

  @NonNull
  public final TextView productivity;

  @NonNull
  public final TextView productivityPerc;

  @NonNull
  public final TextView productivityText;

  private PromoterLayoutDecoViewBinding(@NonNull LinearLayout rootView,
      @NonNull DecoView dynamicArcView, @NonNull RelativeLayout merge, @NonNull TextView mtd,
      @NonNull TextView mtdPerc, @NonNull TextView mtdText, @NonNull TextView prodLabel,
      @NonNull TextView productivity, @NonNull TextView productivityPerc,
      @NonNull TextView productivityText) {
    this.rootView = rootView;
    this.dynamicArcView = dynamicArcView;
    this.merge = merge;
    this.mtd = mtd;
    this.mtdPerc = mtdPerc;
    this.mtdText = mtdText;
    this.prodLabel = prodLabel;
    this.productivity = productivity;
    this.productivityPerc = productivityPerc;
    this.productivityText = productivityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static PromoterLayoutDecoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutDecoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The add happens below only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_deco_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are matched by ViewBindings.findChildViewById, which searches the descendants of
   * rootView rather than rootView itself.
   */
  @NonNull
  public static PromoterLayoutDecoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the failed lookup and skips the return.
    // For example, if both mtd and mtd_perc are absent, the message names mtd because it is
    // checked first.
    missingId: {
      id = R.id.dynamicArcView;
      DecoView dynamicArcView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicArcView == null) {
        break missingId;
      }

      id = R.id.merge;
      RelativeLayout merge = ViewBindings.findChildViewById(rootView, id);
      if (merge == null) {
        break missingId;
      }

      id = R.id.mtd;
      TextView mtd = ViewBindings.findChildViewById(rootView, id);
      if (mtd == null) {
        break missingId;
      }

      id = R.id.mtd_perc;
      TextView mtdPerc = ViewBindings.findChildViewById(rootView, id);
      if (mtdPerc == null) {
        break missingId;
      }

      id = R.id.mtd_text;
      TextView mtdText = ViewBindings.findChildViewById(rootView, id);
      if (mtdText == null) {
        break missingId;
      }

      id = R.id.prod_label;
      TextView prodLabel = ViewBindings.findChildViewById(rootView, id);
      if (prodLabel == null) {
        break missingId;
      }

      id = R.id.productivity;
      TextView productivity = ViewBindings.findChildViewById(rootView, id);
      if (productivity == null) {
        break missingId;
      }

      id = R.id.productivity_perc;
      TextView productivityPerc = ViewBindings.findChildViewById(rootView, id);
      if (productivityPerc == null) {
        break missingId;
      }

      id = R.id.productivity_text;
      TextView productivityText = ViewBindings.findChildViewById(rootView, id);
      if (productivityText == null) {
        break missingId;
      }

      return new PromoterLayoutDecoViewBinding((LinearLayout) rootView, dynamicArcView, merge, mtd,
          mtdPerc, mtdText, prodLabel, productivity, productivityPerc, productivityText);
    }
    // getResourceName gives the full package:id/name form, so the message ends in id/merge when
    // the merge child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
