/*
 * View binding for the terms-and-conditions layout. inflate and bind look up the terms TextView
 * and the Toolbar by id once and keep them, with the root LinearLayout, as fields. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * Binds R.layout.promoter_termsandcondition: the action bar toolbar and the text of the terms.
 */
public final class PromoterTermsandconditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsAndCondition;

  @NonNull
  public final Toolbar toolbar;

  private PromoterTermsandconditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termsAndCondition, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.termsAndCondition = termsAndCondition;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterTermsandconditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterTermsandconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent still supplies the layout params. The view is
    // added to parent only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.promoter_termsandcondition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterTermsandconditionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error path while id still holds the id
    // of the view that was missing.
    missingId: {
      id = R.id.terms_and_condition;
      TextView termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, the root type of this layout.
      return new PromoterTermsandconditionBinding((LinearLayout) rootView, termsAndCondition,
          toolbar);
    }
    // Turns the numeric id into its resource name so the exception message names the view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
