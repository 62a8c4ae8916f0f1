/*
 * Binds the promoter_item_aes_tabular layout, a card whose children are a tabular LinearLayout and
 * four text views for the index, lmtd, mtd and today values. inflate creates the tree and bind
 * resolves it; unlike the children, the cv reference is taken straight from the root rather than
 * looked up, so cv and getRoot return the same CardView. Any missing child aborts binding with an
 * exception naming that child's resource name.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterItemAesTabularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView instance as rootView, assigned from the cast in bind rather than from
   * an ID lookup.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout layoutTabular;

  @NonNull
  public final CustomTextView tvIndex;

  @NonNull
  public final CustomTextView tvLmtd;

  @NonNull
  public final CustomTextView tvMtd;

  @NonNull
  public final CustomTextView tvToday;

  private PromoterItemAesTabularBinding(@NonNull CardView rootView, @NonNull CardView cv,
      @NonNull LinearLayout layoutTabular, @NonNull CustomTextView tvIndex,
      @NonNull CustomTextView tvLmtd, @NonNull CustomTextView tvMtd, @NonNull CustomTextView tvToday
  ) {
    this.rootView = rootView;
    this.cv = cv;
    this.layoutTabular = layoutTabular;
    this.tvIndex = tvIndex;
    this.tvLmtd = tvLmtd;
    this.tvMtd = tvMtd;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterItemAesTabularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterItemAesTabularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_item_aes_tabular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterItemAesTabularBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card is itself the cv view
      CardView cv = (CardView) rootView;

      // findChildViewById searches only below the root, never the root itself, which is why cv is
      // taken by cast while every child needs a lookup.
      id = R.id.layout_tabular;
      LinearLayout layoutTabular = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabular == null) {
        break missingId;
      }

      id = R.id.tv_index;
      CustomTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_lmtd;
      CustomTextView tvLmtd = ViewBindings.findChildViewById(rootView, id);
      if (tvLmtd == null) {
        break missingId;
      }

      id = R.id.tv_mtd;
      CustomTextView tvMtd = ViewBindings.findChildViewById(rootView, id);
      if (tvMtd == null) {
        break missingId;
      }

      id = R.id.tv_today;
      CustomTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // rootView is cast to CardView twice, once for cv and once for the root field, so both refer
      // to one object; a root of another type would already have thrown at the cv cast, before any
      // child lookup ran.
      return new PromoterItemAesTabularBinding((CardView) rootView, cv, layoutTabular, tvIndex,
          tvLmtd, tvMtd, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
