/*
 * Holds typed references to twenty views of the promoter_fragment_home layout, whose root is a
 * ScrollView, so callers use fields instead of repeated findViewById calls. The two inflate
 * overloads create the view tree from that layout and pass its root to bind, which is also the
 * entry point when a view tree already exists. bind checks the twenty ids one after another and
 * builds the instance only once every one resolves; otherwise it throws with the name of the first
 * missing id. The resulting object is immutable and exposes the ScrollView through getRoot.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;
import com.zalmevex.promotersdk.customviews.PromoterRecyclerView;
import com.zalmevex.promotersdk.wizardpager.wizard.ui.CirclePageIndicator;
import com.google.android.material.textfield.TextInputEditText;

public final class PromoterFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView, which also makes getRoot return ScrollView rather than
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llMSISDN;

  @NonNull
  public final LinearLayout llRankContainer;

  /**
   * Same class as mRvPriorities: both are PromoterRecyclerView and are told apart only by their
   * ids.
   */
  @NonNull
  public final PromoterRecyclerView mDGRank;

  /**
   * The only field typed TextInputEditText; every other text field here is a CustomTextView.
   */
  @NonNull
  public final TextInputEditText mEtMSISDN;

  @NonNull
  public final PromoterRecyclerView mRvPriorities;

  @NonNull
  public final CustomTextView mTvCurrentLabel;

  @NonNull
  public final CustomTextView mTvCurrentValue;

  @NonNull
  public final CustomTextView mTvHeader;

  @NonNull
  public final CustomTextView mTvLMLabel;

  @NonNull
  public final CustomTextView mTvLMValue;

  @NonNull
  public final CustomTextView mTvOperatorType;

  @NonNull
  public final CustomTextView mTvSubHeader;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CirclePageIndicator pageIndicatorHomeFragment;

  @NonNull
  public final LinearLayout priorityContainer;

  @NonNull
  public final RelativeLayout rlViewPager;

  @NonNull
  public final ImageView trophy;

  @NonNull
  public final CustomTextView tvMsisdn;

  @NonNull
  public final CustomTextView tvPriorityNoteHomeFragment;

  @NonNull
  public final ViewPager viewPagerHomeFragment;

  /**
   * Private, with bind as the only caller. bind passes the views in the same order as its lookups,
   * so any reordering of these parameters must be matched there.
   */
  private PromoterFragmentHomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llMSISDN,
      @NonNull LinearLayout llRankContainer, @NonNull PromoterRecyclerView mDGRank,
      @NonNull TextInputEditText mEtMSISDN, @NonNull PromoterRecyclerView mRvPriorities,
      @NonNull CustomTextView mTvCurrentLabel, @NonNull CustomTextView mTvCurrentValue,
      @NonNull CustomTextView mTvHeader, @NonNull CustomTextView mTvLMLabel,
      @NonNull CustomTextView mTvLMValue, @NonNull CustomTextView mTvOperatorType,
      @NonNull CustomTextView mTvSubHeader, @NonNull RelativeLayout mainLayout,
      @NonNull CirclePageIndicator pageIndicatorHomeFragment,
      @NonNull LinearLayout priorityContainer, @NonNull RelativeLayout rlViewPager,
      @NonNull ImageView trophy, @NonNull CustomTextView tvMsisdn,
      @NonNull CustomTextView tvPriorityNoteHomeFragment, @NonNull ViewPager viewPagerHomeFragment) {
    this.rootView = rootView;
    this.llMSISDN = llMSISDN;
    this.llRankContainer = llRankContainer;
    this.mDGRank = mDGRank;
    this.mEtMSISDN = mEtMSISDN;
    this.mRvPriorities = mRvPriorities;
    this.mTvCurrentLabel = mTvCurrentLabel;
    this.mTvCurrentValue = mTvCurrentValue;
    this.mTvHeader = mTvHeader;
    this.mTvLMLabel = mTvLMLabel;
    this.mTvLMValue = mTvLMValue;
    this.mTvOperatorType = mTvOperatorType;
    this.mTvSubHeader = mTvSubHeader;
    this.mainLayout = mainLayout;
    this.pageIndicatorHomeFragment = pageIndicatorHomeFragment;
    this.priorityContainer = priorityContainer;
    this.rlViewPager = rlViewPager;
    this.trophy = trophy;
    this.tvMsisdn = tvMsisdn;
    this.tvPriorityNoteHomeFragment = tvPriorityNoteHomeFragment;
    this.viewPagerHomeFragment = viewPagerHomeFragment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating with no parent and no attachment. The caller must add getRoot() to
    // a container itself for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is fixed to false; parent, when given, only supplies layout
    // params for the ScrollView root.
    View root = inflater.inflate(R.layout.promoter_fragment_home, parent, false);
    // When true, the root becomes a child of parent here, after inflation and before bind, so the
    // binding never depends on whether it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first records its id, then searches the descendants of rootView.
    // A null result jumps to the end of the block with id still holding that value.
    missingId: {
      id = R.id.llMSISDN;
      LinearLayout llMSISDN = ViewBindings.findChildViewById(rootView, id);
      if (llMSISDN == null) {
        break missingId;
      }

      id = R.id.llRankContainer;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.mDGRank;
      PromoterRecyclerView mDGRank = ViewBindings.findChildViewById(rootView, id);
      if (mDGRank == null) {
        break missingId;
      }

      id = R.id.mEtMSISDN;
      TextInputEditText mEtMSISDN = ViewBindings.findChildViewById(rootView, id);
      if (mEtMSISDN == null) {
        break missingId;
      }

      id = R.id.mRvPriorities;
      PromoterRecyclerView mRvPriorities = ViewBindings.findChildViewById(rootView, id);
      if (mRvPriorities == null) {
        break missingId;
      }

      id = R.id.mTvCurrentLabel;
      CustomTextView mTvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.mTvCurrentValue;
      CustomTextView mTvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvCurrentValue == null) {
        break missingId;
      }

      id = R.id.mTvHeader;
      CustomTextView mTvHeader = ViewBindings.findChildViewById(rootView, id);
      if (mTvHeader == null) {
        break missingId;
      }

      id = R.id.mTvLMLabel;
      CustomTextView mTvLMLabel = ViewBindings.findChildViewById(rootView, id);
      if (mTvLMLabel == null) {
        break missingId;
      }

      id = R.id.mTvLMValue;
      CustomTextView mTvLMValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvLMValue == null) {
        break missingId;
      }

      id = R.id.mTvOperatorType;
      CustomTextView mTvOperatorType = ViewBindings.findChildViewById(rootView, id);
      if (mTvOperatorType == null) {
        break missingId;
      }

      id = R.id.mTvSubHeader;
      CustomTextView mTvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubHeader == null) {
        break missingId;
      }

      // Some resource ids use underscores (main_layout, priority_container, tv_msisdn) while the
      // field names are camelCase. The lookup must use the id as declared in the layout, not the
      // field name.
      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pageIndicatorHomeFragment;
      CirclePageIndicator pageIndicatorHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorHomeFragment == null) {
        break missingId;
      }

      id = R.id.priority_container;
      LinearLayout priorityContainer = ViewBindings.findChildViewById(rootView, id);
      if (priorityContainer == null) {
        break missingId;
      }

      id = R.id.rlViewPager;
      RelativeLayout rlViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rlViewPager == null) {
        break missingId;
      }

      id = R.id.trophy;
      ImageView trophy = ViewBindings.findChildViewById(rootView, id);
      if (trophy == null) {
        break missingId;
      }

      // Eighteenth of twenty lookups. If this id is the first one missing, the seventeen views
      // above were found and the last two are never searched for.
      id = R.id.tv_msisdn;
      CustomTextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }

      id = R.id.tvPriorityNoteHomeFragment;
      CustomTextView tvPriorityNoteHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityNoteHomeFragment == null) {
        break missingId;
      }

      id = R.id.viewPagerHomeFragment;
      ViewPager viewPagerHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHomeFragment == null) {
        break missingId;
      }

      // Only reached after all twenty lookups succeed. Casting rootView to ScrollView throws
      // ClassCastException if bind is given a tree with any other root type.
      return new PromoterFragmentHomeBinding((ScrollView) rootView, llMSISDN, llRankContainer,
          mDGRank, mEtMSISDN, mRvPriorities, mTvCurrentLabel, mTvCurrentValue, mTvHeader,
          mTvLMLabel, mTvLMValue, mTvOperatorType, mTvSubHeader, mainLayout,
          pageIndicatorHomeFragment, priorityContainer, rlViewPager, trophy, tvMsisdn,
          tvPriorityNoteHomeFragment, viewPagerHomeFragment);
    }
    // getResourceName gives the package:id/name form of the failing id, for example ending in
    // id/trophy when that view is missing, and this is concatenated into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, unchecked, so callers of bind and inflate are
    // not forced to handle a missing view at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
