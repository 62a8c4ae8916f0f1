/*
 * Binds the promoter_list_item_priority layout: a LinearLayout root holding the prior_notes
 * RelativeLayout and two CustomTextViews for the priority and its description. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up the three children in order
 * and builds the binding through the private constructor, so no field is ever null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterListItemPriorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout priorNotes;

  @NonNull
  public final CustomTextView tvPriority;

  @NonNull
  public final CustomTextView tvPriorityDesc;

  private PromoterListItemPriorityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout priorNotes, @NonNull CustomTextView tvPriority,
      @NonNull CustomTextView tvPriorityDesc) {
    this.rootView = rootView;
    this.priorNotes = priorNotes;
    this.tvPriority = tvPriority;
    this.tvPriorityDesc = tvPriorityDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterListItemPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterListItemPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_list_item_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterListItemPriorityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prior_notes;
      // findChildViewById searches beneath rootView, so an ID placed only on the root itself is
      // not found here.
      RelativeLayout priorNotes = ViewBindings.findChildViewById(rootView, id);
      if (priorNotes == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      CustomTextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_priority_desc;
      CustomTextView tvPriorityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriorityDesc == null) {
        break missingId;
      }

      // If any of the three views is missing, this return is skipped and control falls through to
      // the exception below, which carries that view's ID.
      return new PromoterListItemPriorityBinding((LinearLayout) rootView, priorNotes, tvPriority,
          tvPriorityDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
