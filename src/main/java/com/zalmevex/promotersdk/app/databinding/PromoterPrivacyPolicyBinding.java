/*
 * Gives typed access to the promoter_privacy_policy layout, whose RelativeLayout root holds a
 * progress bar, its container and label, a toolbar and a WebView. inflate builds the view tree
 * without attaching it, adds it to the parent only on request, and hands it to bind. bind resolves
 * all five children and either returns a fully filled binding or throws, so no field is ever left
 * null.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressRoot;

  @NonNull
  public final TextView progresstext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private PromoterPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressRoot,
      @NonNull TextView progresstext, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressRoot = progressRoot;
    this.progresstext = progresstext;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promoter_privacy_policy, parent, false);
    // addView runs only after inflation, so a null parent combined with true fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first missing view ends the block; if both toolbar and
    // web_view are absent, only toolbar appears in the error.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressRoot;
      RelativeLayout progressRoot = ViewBindings.findChildViewById(rootView, id);
      if (progressRoot == null) {
        break missingId;
      }

      id = R.id.progresstext;
      TextView progresstext = ViewBindings.findChildViewById(rootView, id);
      if (progresstext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout ID web_view is exposed under the camelCase field name webView.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; a layout with a different root type passes every
      // lookup and then fails on this cast.
      return new PromoterPrivacyPolicyBinding((RelativeLayout) rootView, progressBar, progressRoot,
          progresstext, toolbar, webView);
    }
    // getResourceName returns the full name, in the form package:id/web_view, so the message
    // identifies the absent view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
