/*
 * Gives typed access to the 24 required views of the promoter_layout_dg_performance layout: five
 * DecoView widgets, ten CustomTextView labels, and the plain View, RelativeLayout and LinearLayout
 * elements around them. inflate builds the tree from that layout and passes its root to bind. bind
 * looks each child up by id in a fixed order, then either returns a binding holding all of them or
 * throws naming the first id that was not found. Each call to bind runs every lookup again and
 * returns a new binding.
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

public final class PromoterLayoutDgPerformanceBinding implements ViewBinding {
  /**
   * bind obtains this root by casting, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed only as View, so a widget of any type carrying the id border4GTeritory
   * satisfies bind. The same holds for border4gSoga.
   */
  @NonNull
  public final View border4GTeritory;

  @NonNull
  public final View border4gSoga;

  @NonNull
  public final RelativeLayout contactDecor;

  @NonNull
  public final LinearLayout decorViewContainer;

  @NonNull
  public final DecoView mDGDecoView4gTertiary;

  @NonNull
  public final DecoView mDGDecoView4gsaga;

  @NonNull
  public final DecoView mDGDecoViewContacts;

  @NonNull
  public final DecoView mDGDecoViewWalkInShare;

  @NonNull
  public final DecoView mDGDecoViewWalkOutShare;

  /**
   * This is the child view with id parent. It is not the container passed to inflate, whose
   * parameter of the same name is used only for layout params and optional attachment.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final CustomTextView tvDG4gSaga;

  @NonNull
  public final CustomTextView tvDG4gSagaPercentage;

  @NonNull
  public final CustomTextView tvDG4gTertiaryVsJio;

  @NonNull
  public final CustomTextView tvDG4gTertiaryVsJioPercentage;

  @NonNull
  public final CustomTextView tvDGContactPerc;

  @NonNull
  public final CustomTextView tvDGContactPercentage;

  @NonNull
  public final CustomTextView tvDGWalkIShare;

  @NonNull
  public final CustomTextView tvDGWalkOutShare;

  @NonNull
  public final CustomTextView tvDGWalkOutSharePercentage;

  @NonNull
  public final CustomTextView tvDGWalkinSharePercentage;

  @NonNull
  public final RelativeLayout walkOutShareDecor;

  /**
   * walk_out_share_decor1 and walk_out_share_decor2 are separate ids from walk_out_share_decor, so
   * all three containers must exist for bind to succeed.
   */
  @NonNull
  public final RelativeLayout walkOutShareDecor1;

  @NonNull
  public final RelativeLayout walkOutShareDecor2;

  @NonNull
  public final RelativeLayout walkinShareDecor;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * real view. Many arguments share a type, so the argument order must match the parameter list
   * exactly; a swap would still compile and bind the wrong view to a field.
   */
  private PromoterLayoutDgPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border4GTeritory, @NonNull View border4gSoga,
      @NonNull RelativeLayout contactDecor, @NonNull LinearLayout decorViewContainer,
      @NonNull DecoView mDGDecoView4gTertiary, @NonNull DecoView mDGDecoView4gsaga,
      @NonNull DecoView mDGDecoViewContacts, @NonNull DecoView mDGDecoViewWalkInShare,
      @NonNull DecoView mDGDecoViewWalkOutShare, @NonNull LinearLayout parent,
      @NonNull CustomTextView tvDG4gSaga, @NonNull CustomTextView tvDG4gSagaPercentage,
      @NonNull CustomTextView tvDG4gTertiaryVsJio,
      @NonNull CustomTextView tvDG4gTertiaryVsJioPercentage,
      @NonNull CustomTextView tvDGContactPerc, @NonNull CustomTextView tvDGContactPercentage,
      @NonNull CustomTextView tvDGWalkIShare, @NonNull CustomTextView tvDGWalkOutShare,
      @NonNull CustomTextView tvDGWalkOutSharePercentage,
      @NonNull CustomTextView tvDGWalkinSharePercentage,
      @NonNull RelativeLayout walkOutShareDecor, @NonNull RelativeLayout walkOutShareDecor1,
      @NonNull RelativeLayout walkOutShareDecor2, @NonNull RelativeLayout walkinShareDecor) {
    this.rootView = rootView;
    this.border4GTeritory = border4GTeritory;
    this.border4gSoga = border4gSoga;
    this.contactDecor = contactDecor;
    this.decorViewContainer = decorViewContainer;
    this.mDGDecoView4gTertiary = mDGDecoView4gTertiary;
    this.mDGDecoView4gsaga = mDGDecoView4gsaga;
    this.mDGDecoViewContacts = mDGDecoViewContacts;
    this.mDGDecoViewWalkInShare = mDGDecoViewWalkInShare;
    this.mDGDecoViewWalkOutShare = mDGDecoViewWalkOutShare;
    this.parent = parent;
    this.tvDG4gSaga = tvDG4gSaga;
    this.tvDG4gSagaPercentage = tvDG4gSagaPercentage;
    this.tvDG4gTertiaryVsJio = tvDG4gTertiaryVsJio;
    this.tvDG4gTertiaryVsJioPercentage = tvDG4gTertiaryVsJioPercentage;
    this.tvDGContactPerc = tvDGContactPerc;
    this.tvDGContactPercentage = tvDGContactPercentage;
    this.tvDGWalkIShare = tvDGWalkIShare;
    this.tvDGWalkOutShare = tvDGWalkOutShare;
    this.tvDGWalkOutSharePercentage = tvDGWalkOutSharePercentage;
    this.tvDGWalkinSharePercentage = tvDGWalkinSharePercentage;
    this.walkOutShareDecor = walkOutShareDecor;
    this.walkOutShareDecor1 = walkOutShareDecor1;
    this.walkOutShareDecor2 = walkOutShareDecor2;
    this.walkinShareDecor = walkinShareDecor;
  }

  /**
   * Returns the ConstraintLayout the tree was inflated into. Callers add it to a window or
   * container to show the views, unless inflate already attached it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root keeps only the layout params from its own XML and stays detached.
   */
  @NonNull
  public static PromoterLayoutDgPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterLayoutDgPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params built from parent
    // without adding it. The add below runs only when requested, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.promoter_layout_dg_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts any view whose descendants carry these ids, such as one already inflated
   * elsewhere, provided the root itself is a ConstraintLayout. findChildViewById does not match
   * rootView itself.
   */
  @NonNull
  public static PromoterLayoutDgPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return with id left at the failed lookup. For example, if
    // contact_decor and parent are both missing, the loop stops at contact_decor and the error
    // names only that id.
    missingId: {
      id = R.id.border4GTeritory;
      View border4GTeritory = ViewBindings.findChildViewById(rootView, id);
      if (border4GTeritory == null) {
        break missingId;
      }

      id = R.id.border4gSoga;
      View border4gSoga = ViewBindings.findChildViewById(rootView, id);
      if (border4gSoga == null) {
        break missingId;
      }

      id = R.id.contact_decor;
      RelativeLayout contactDecor = ViewBindings.findChildViewById(rootView, id);
      if (contactDecor == null) {
        break missingId;
      }

      id = R.id.decor_view_container;
      LinearLayout decorViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (decorViewContainer == null) {
        break missingId;
      }

      id = R.id.mDGDecoView4gTertiary;
      DecoView mDGDecoView4gTertiary = ViewBindings.findChildViewById(rootView, id);
      if (mDGDecoView4gTertiary == null) {
        break missingId;
      }

      id = R.id.mDGDecoView4gsaga;
      DecoView mDGDecoView4gsaga = ViewBindings.findChildViewById(rootView, id);
      if (mDGDecoView4gsaga == null) {
        break missingId;
      }

      id = R.id.mDGDecoViewContacts;
      DecoView mDGDecoViewContacts = ViewBindings.findChildViewById(rootView, id);
      if (mDGDecoViewContacts == null) {
        break missingId;
      }

      id = R.id.mDGDecoViewWalkInShare;
      DecoView mDGDecoViewWalkInShare = ViewBindings.findChildViewById(rootView, id);
      if (mDGDecoViewWalkInShare == null) {
        break missingId;
      }

      id = R.id.mDGDecoViewWalkOutShare;
      DecoView mDGDecoViewWalkOutShare = ViewBindings.findChildViewById(rootView, id);
      if (mDGDecoViewWalkOutShare == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.tvDG4gSaga;
      CustomTextView tvDG4gSaga = ViewBindings.findChildViewById(rootView, id);
      if (tvDG4gSaga == null) {
        break missingId;
      }

      id = R.id.tvDG4gSagaPercentage;
      CustomTextView tvDG4gSagaPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDG4gSagaPercentage == null) {
        break missingId;
      }

      id = R.id.tvDG4gTertiaryVsJio;
      CustomTextView tvDG4gTertiaryVsJio = ViewBindings.findChildViewById(rootView, id);
      if (tvDG4gTertiaryVsJio == null) {
        break missingId;
      }

      id = R.id.tvDG4gTertiaryVsJioPercentage;
      CustomTextView tvDG4gTertiaryVsJioPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDG4gTertiaryVsJioPercentage == null) {
        break missingId;
      }

      id = R.id.tvDGContactPerc;
      CustomTextView tvDGContactPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvDGContactPerc == null) {
        break missingId;
      }

      id = R.id.tvDGContactPercentage;
      CustomTextView tvDGContactPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDGContactPercentage == null) {
        break missingId;
      }

      id = R.id.tvDGWalkIShare;
      CustomTextView tvDGWalkIShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDGWalkIShare == null) {
        break missingId;
      }

      id = R.id.tvDGWalkOutShare;
      CustomTextView tvDGWalkOutShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDGWalkOutShare == null) {
        break missingId;
      }

      id = R.id.tvDGWalkOutSharePercentage;
      CustomTextView tvDGWalkOutSharePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDGWalkOutSharePercentage == null) {
        break missingId;
      }

      id = R.id.tvDGWalkinSharePercentage;
      CustomTextView tvDGWalkinSharePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDGWalkinSharePercentage == null) {
        break missingId;
      }

      id = R.id.walk_out_share_decor;
      RelativeLayout walkOutShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkOutShareDecor == null) {
        break missingId;
      }

      id = R.id.walk_out_share_decor1;
      RelativeLayout walkOutShareDecor1 = ViewBindings.findChildViewById(rootView, id);
      if (walkOutShareDecor1 == null) {
        break missingId;
      }

      id = R.id.walk_out_share_decor2;
      RelativeLayout walkOutShareDecor2 = ViewBindings.findChildViewById(rootView, id);
      if (walkOutShareDecor2 == null) {
        break missingId;
      }

      id = R.id.walkin_share_decor;
      RelativeLayout walkinShareDecor = ViewBindings.findChildViewById(rootView, id);
      if (walkinShareDecor == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast runs after all the searches, so a
      // root of the wrong type fails here with a ClassCastException.
      return new PromoterLayoutDgPerformanceBinding((ConstraintLayout) rootView, border4GTeritory,
          border4gSoga, contactDecor, decorViewContainer, mDGDecoView4gTertiary, mDGDecoView4gsaga,
          mDGDecoViewContacts, mDGDecoViewWalkInShare, mDGDecoViewWalkOutShare, parent, tvDG4gSaga,
          tvDG4gSagaPercentage, tvDG4gTertiaryVsJio, tvDG4gTertiaryVsJioPercentage,
          tvDGContactPerc, tvDGContactPercentage, tvDGWalkIShare, tvDGWalkOutShare,
          tvDGWalkOutSharePercentage, tvDGWalkinSharePercentage, walkOutShareDecor,
          walkOutShareDecor1, walkOutShareDecor2, walkinShareDecor);
    }
    // getResourceName turns the raw int into its package:id/name form, so the message names the
    // view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding surfaces as a NullPointerException instead of a null
    // result, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
