/*
 * Binds a performance layout built on a ConstraintLayout root that holds two DecoView charts from
 * the decoviewlib library, their percentage and label text views, and several container layouts.
 * inflate creates the view from promoter_layout_hvp_performance, optionally adds it to a parent,
 * and passes it to bind. bind looks up nine children in a fixed order and stops at the first that
 * is absent. Only when all nine are present does it cast the root and build the binding, so every
 * public field of a returned binding is non-null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.hookedonplay.decoviewlib.DecoView;

public final class PromoterLayoutHvpPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child container found by id, not the root. getRoot() returns the enclosing
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout decorViewContainer;

  /**
   * The DecoView is bound exactly as inflated from the layout. Nothing here adds series or other
   * configuration, so any chart setup falls to the code that uses this binding.
   */
  @NonNull
  public final DecoView mHVPDecoViewSoga;

  @NonNull
  public final DecoView mHVPDecoViewTertiary;

  @NonNull
  public final CustomTextView mHVPTvSogaPercentage;

  @NonNull
  public final CustomTextView mHVPTvTertiaryPercentage;

  @NonNull
  public final CustomTextView tvHVPSoga;

  @NonNull
  public final CustomTextView tvHVPTertiary;

  /**
   * This field and walkinShareDecor are both RelativeLayouts looked up by separate ids. They are
   * resolved last, after all the text views.
   */
  @NonNull
  public final RelativeLayout walkOutShareDecor;

  @NonNull
  public final RelativeLayout walkinShareDecor;

  private PromoterLayoutHvpPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout decorViewContainer, @NonNull DecoView mHVPDecoViewSoga,
      @NonNull DecoView mHVPDecoViewTertiary, @NonNull CustomTextView mHVPTvSogaPercentage,
      @NonNull CustomTextView mHVPTvTertiaryPercentage, @NonNull CustomTextView tvHVPSoga,
      @NonNull CustomTextView tvHVPTertiary, @NonNull RelativeLayout walkOutShareDecor,
      @NonNull RelativeLayout walkinShareDecor) {
    this.rootView = rootView;
    this.decorViewContainer = decorViewContainer;
    this.mHVPDecoViewSoga = mHVPDecoViewSoga;
    this.mHVPDecoViewTertiary = mHVPDecoViewTertiary;
    this.mHVPTvSogaPercentage = mHVPTvSogaPercentage;
    this.mHVPTvTertiaryPercentage = mHVPTvTertiaryPercentage;
    this.tvHVPSoga = tvHVPSoga;
    this.tvHVPTertiary = tvHVPTertiary;
    this.walkOutShareDecor = walkOutShareDecor;
    this.walkinShareDecor = walkinShareDecor;
  }

  /**
   * This override narrows the return type to ConstraintLayout, so callers can use
   * constraint-specific APIs on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterLayoutHvpPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutHvpPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.promoter_layout_hvp_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterLayoutHvpPerformanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and each one sets id first. A null result breaks out
      // immediately, leaving the remaining ids unchecked.
      id = R.id.decor_view_container;
      LinearLayout decorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (decorViewContainer == null) {
        break missingId;
      }

      id = R.id.mHVPDecoViewSoga;
      DecoView mHVPDecoViewSoga = ViewBindings.findChildViewById(rootView, id);
      if (mHVPDecoViewSoga == null) {
        break missingId;
      }

      id = R.id.mHVPDecoViewTertiary;
      DecoView mHVPDecoViewTertiary = ViewBindings.findChildViewById(rootView, id);
      if (mHVPDecoViewTertiary == null) {
        break missingId;
      }

      id = R.id.mHVPTvSogaPercentage;
      CustomTextView mHVPTvSogaPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mHVPTvSogaPercentage == null) {
        break missingId;
      }

      id = R.id.mHVPTvTertiaryPercentage;
      CustomTextView mHVPTvTertiaryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (mHVPTvTertiaryPercentage == null) {
        break missingId;
      }

      id = R.id.tvHVPSoga;
      CustomTextView tvHVPSoga = ViewBindings.findChildViewById(rootView, id);
      if (tvHVPSoga == null) {
        break missingId;
      }

      id = R.id.tvHVPTertiary;
      CustomTextView tvHVPTertiary = ViewBindings.findChildViewById(rootView, id);
      if (tvHVPTertiary == null) {
        break missingId;
      }

      id = R.id.walk_out_share_decor;
      RelativeLayout walkOutShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkOutShareDecor == null) {
        break missingId;
      }

      id = R.id.walkin_share_decor;
      RelativeLayout walkinShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkinShareDecor == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed. A missing child is therefore
      // reported before a non-ConstraintLayout root would cause a ClassCastException.
      return new PromoterLayoutHvpPerformanceBinding((ConstraintLayout) rootView,
          decorViewContainer, mHVPDecoViewSoga, mHVPDecoViewTertiary, mHVPTvSogaPercentage,
          mHVPTvTertiaryPercentage, tvHVPSoga, tvHVPTertiary, walkOutShareDecor,
          walkinShareDecor);
    }
    // For example, if the first seven views are present and walk_out_share_decor is missing, id
    // equals R.id.walk_out_share_decor. The message ends with its resource name, and
    // walkin_share_decor is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
