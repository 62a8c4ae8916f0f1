/*
 * Connects the promoter_fragment_cp_performance layout, whose root is a ScrollView, to twenty-two
 * final fields: three DecoViews, four RelativeLayouts, two LinearLayouts, a RecyclerView, two
 * TextViews and ten CustomTextViews. Every instance comes from bind, reached either directly with
 * an existing tree or through one of the two inflate overloads, which inflate this layout and then
 * hand its root to bind. bind resolves the ids one at a time in a fixed order and records each
 * attempt in a single variable. A failed lookup jumps out to code that converts that variable into
 * a resource name and throws, so callers either get a binding with all twenty-two views or an
 * exception naming the first absent one.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.hookedonplay.decoviewlib.DecoView;

public final class PromoterFragmentCpPerformanceBinding implements ViewBinding {
  /**
   * Typed as ScrollView, not ConstraintLayout, so getRoot and the cast in bind both rely on the
   * layout's root being a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and non-null once built, so callers can read them without null
   * checks for as long as they hold the binding.
   */
  @NonNull
  public final DecoView arcContacts;

  @NonNull
  public final DecoView arcWalkinShare;

  @NonNull
  public final DecoView arcWalkoutShare;

  @NonNull
  public final RelativeLayout contactDecor;

  @NonNull
  public final LinearLayout decorViewContainer;

  @NonNull
  public final RelativeLayout rlBundleProductivity;

  @NonNull
  public final LinearLayout rlDetails;

  @NonNull
  public final RecyclerView rvBundleProd;

  /**
   * Declared as CustomTextView, so the view with this id must be of that class or a subclass; the
   * lookup in bind casts to it.
   */
  @NonNull
  public final CustomTextView tvBundleProductivityCount;

  /**
   * Unlike most text fields here, this one and the title below are plain TextView, so any TextView
   * with the id satisfies bind.
   */
  @NonNull
  public final TextView tvBundleProductivityDesc;

  @NonNull
  public final TextView tvBundleProductivityTitle;

  @NonNull
  public final CustomTextView tvContactPercentage;

  @NonNull
  public final CustomTextView tvLblContactPerc;

  @NonNull
  public final CustomTextView tvLblWalkInShare;

  @NonNull
  public final CustomTextView tvLblWalkOutShare;

  @NonNull
  public final CustomTextView tvNote;

  @NonNull
  public final CustomTextView tvStoreMobileNo;

  @NonNull
  public final CustomTextView tvStoreName;

  @NonNull
  public final CustomTextView tvWalkOutSharePercentage;

  @NonNull
  public final CustomTextView tvWalkinSharePercentage;

  @NonNull
  public final RelativeLayout walkOutShareDecor;

  @NonNull
  public final RelativeLayout walkinShareDecor;

  /**
   * Private and called from a single place, after bind has found all twenty-two views in the same
   * order as these parameters.
   */
  private PromoterFragmentCpPerformanceBinding(@NonNull ScrollView rootView,
      @NonNull DecoView arcContacts, @NonNull DecoView arcWalkinShare,
      @NonNull DecoView arcWalkoutShare, @NonNull RelativeLayout contactDecor,
      @NonNull LinearLayout decorViewContainer, @NonNull RelativeLayout rlBundleProductivity,
      @NonNull LinearLayout rlDetails, @NonNull RecyclerView rvBundleProd,
      @NonNull CustomTextView tvBundleProductivityCount,
      @NonNull TextView tvBundleProductivityDesc, @NonNull TextView tvBundleProductivityTitle,
      @NonNull CustomTextView tvContactPercentage, @NonNull CustomTextView tvLblContactPerc,
      @NonNull CustomTextView tvLblWalkInShare, @NonNull CustomTextView tvLblWalkOutShare,
      @NonNull CustomTextView tvNote, @NonNull CustomTextView tvStoreMobileNo,
      @NonNull CustomTextView tvStoreName, @NonNull CustomTextView tvWalkOutSharePercentage,
      @NonNull CustomTextView tvWalkinSharePercentage, @NonNull RelativeLayout walkOutShareDecor,
      @NonNull RelativeLayout walkinShareDecor) {
    this.rootView = rootView;
    this.arcContacts = arcContacts;
    this.arcWalkinShare = arcWalkinShare;
    this.arcWalkoutShare = arcWalkoutShare;
    this.contactDecor = contactDecor;
    this.decorViewContainer = decorViewContainer;
    this.rlBundleProductivity = rlBundleProductivity;
    this.rlDetails = rlDetails;
    this.rvBundleProd = rvBundleProd;
    this.tvBundleProductivityCount = tvBundleProductivityCount;
    this.tvBundleProductivityDesc = tvBundleProductivityDesc;
    this.tvBundleProductivityTitle = tvBundleProductivityTitle;
    this.tvContactPercentage = tvContactPercentage;
    this.tvLblContactPerc = tvLblContactPerc;
    this.tvLblWalkInShare = tvLblWalkInShare;
    this.tvLblWalkOutShare = tvLblWalkOutShare;
    this.tvNote = tvNote;
    this.tvStoreMobileNo = tvStoreMobileNo;
    this.tvStoreName = tvStoreName;
    this.tvWalkOutSharePercentage = tvWalkOutSharePercentage;
    this.tvWalkinSharePercentage = tvWalkinSharePercentage;
    this.walkOutShareDecor = walkOutShareDecor;
    this.walkinShareDecor = walkinShareDecor;
  }

  /**
   * Returns the ScrollView root that bind cast and stored, the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and without layout params from any
   * container; attach it through getRoot().
   */
  @NonNull
  public static PromoterFragmentCpPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reuses bind for the checks, so inflating and binding an existing tree fail the same way when
   * an id is missing.
   */
  @NonNull
  public static PromoterFragmentCpPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params while attachToRoot stays false; attaching happens
    // below, and a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.promoter_fragment_cp_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order written below and stops at the first miss; for example, if rl_details
   * is absent, the seven lookups before it succeed, the remaining fifteen are never attempted, and
   * the exception names rl_details.
   */
  @NonNull
  public static PromoterFragmentCpPerformanceBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with the missing view's id in "id".
    int id;
    // Success returns from within this block, so the lines after it are reached only through a
    // break on a failed lookup.
    missingId: {
      id = R.id.arc_contacts;
      DecoView arcContacts = ViewBindings.findChildViewById(rootView, id);
      if (arcContacts == null) {
        break missingId;
      }

      id = R.id.arc_walkin_share;
      DecoView arcWalkinShare = ViewBindings.findChildViewById(rootView, id);
      if (arcWalkinShare == null) {
        break missingId;
      }

      id = R.id.arc_walkout_share;
      DecoView arcWalkoutShare = ViewBindings.findChildViewById(rootView, id);
      if (arcWalkoutShare == null) {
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

      id = R.id.rl_bundle_productivity;
      RelativeLayout rlBundleProductivity = ViewBindings.findChildViewById(rootView, id);
      if (rlBundleProductivity == null) {
        break missingId;
      }

      id = R.id.rl_details;
      LinearLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rv_bundle_prod;
      // Cast to RecyclerView by the generic lookup; a view with this id of another class throws
      // ClassCastException here rather than breaking out.
      RecyclerView rvBundleProd = ViewBindings.findChildViewById(rootView, id);
      if (rvBundleProd == null) {
        break missingId;
      }

      id = R.id.tv_bundle_productivity_count;
      CustomTextView tvBundleProductivityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductivityCount == null) {
        break missingId;
      }

      id = R.id.tv_bundle_productivity_desc;
      TextView tvBundleProductivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductivityDesc == null) {
        break missingId;
      }

      id = R.id.tv_bundle_productivity_title;
      TextView tvBundleProductivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleProductivityTitle == null) {
        break missingId;
      }

      // The id must match tv_contact_Percentage exactly, capital P included, or this lookup
      // returns null and the exception names it.
      id = R.id.tv_contact_Percentage;
      CustomTextView tvContactPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPercentage == null) {
        break missingId;
      }

      id = R.id.tv_lbl_contact_perc;
      CustomTextView tvLblContactPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvLblContactPerc == null) {
        break missingId;
      }

      id = R.id.tv_lbl_walk_in_share;
      CustomTextView tvLblWalkInShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLblWalkInShare == null) {
        break missingId;
      }

      id = R.id.tv_lbl_walk_out_share;
      CustomTextView tvLblWalkOutShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLblWalkOutShare == null) {
        break missingId;
      }

      id = R.id.tv_note;
      CustomTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_store_mobile_no;
      CustomTextView tvStoreMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      CustomTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_walk_out_share_percentage;
      CustomTextView tvWalkOutSharePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkOutSharePercentage == null) {
        break missingId;
      }

      id = R.id.tv_walkin_share_percentage;
      CustomTextView tvWalkinSharePercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkinSharePercentage == null) {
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

      // Reached only when all twenty-two lookups returned non-null; rootView is cast to ScrollView
      // here, after the lookups, so a wrong root type that still holds every id fails with
      // ClassCastException.
      return new PromoterFragmentCpPerformanceBinding((ScrollView) rootView, arcContacts,
          arcWalkinShare, arcWalkoutShare, contactDecor, decorViewContainer, rlBundleProductivity,
          rlDetails, rvBundleProd, tvBundleProductivityCount, tvBundleProductivityDesc,
          tvBundleProductivityTitle, tvContactPercentage, tvLblContactPerc, tvLblWalkInShare,
          tvLblWalkOutShare, tvNote, tvStoreMobileNo, tvStoreName, tvWalkOutSharePercentage,
          tvWalkinSharePercentage, walkOutShareDecor, walkinShareDecor);
    }
    // Each step assigns id before its lookup, so after a break it holds the id that failed;
    // getResourceName turns it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of bind and inflate are
    // not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
