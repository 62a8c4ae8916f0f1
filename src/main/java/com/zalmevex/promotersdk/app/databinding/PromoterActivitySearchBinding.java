/*
 * Binds the promoter_activity_search layout: a header card, a search field, a back icon and a
 * results list. The inflate overloads create the tree and always finish in bind. bind checks the
 * children in a fixed order and stops at the first absent one with a NullPointerException that
 * carries its resource name.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterActivitySearchBinding implements ViewBinding {
  /**
   * Root view cast to ConstraintLayout. It can be cast only because bind checks the children first
   * and then casts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSearch;

  private PromoterActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHeader, @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSearch) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvSearch = rvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Adding it manually afterwards keeps one code
    // path for both cases, and a null parent with attachToParent set fails in addView.
    View root = inflater.inflate(R.layout.promoter_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cv_header, et_search, iv_back, rv_search. id always tracks the current one, so
    // the error reports exactly the id that broke the chain.
    missingId: {
      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must really be a ConstraintLayout, or the
      // cast throws.
      return new PromoterActivitySearchBinding((ConstraintLayout) rootView, cvHeader, etSearch,
          ivBack, rvSearch);
    }
    // Converts the leftover id into a readable resource name such as the package-qualified id
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
