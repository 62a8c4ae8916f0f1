/*
 * Binds the promoter_dynamic_web_view_ambassador layout to typed fields: an AppCompat Toolbar, a
 * ProgressBar and a WebView below a RelativeLayout root. Inflation goes through inflate, which
 * hands the root to bind. bind resolves the three children and constructs the instance only once
 * every one of them is found. The binding holds the views but configures none of them, so WebView
 * settings, toolbar setup and progress updates fall to the caller.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterDynamicWebViewAmbassadorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar dynamicwebviewToolbar;

  @NonNull
  public final ProgressBar webProgressbar;

  @NonNull
  public final WebView webView;

  private PromoterDynamicWebViewAmbassadorBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar dynamicwebviewToolbar, @NonNull ProgressBar webProgressbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.dynamicwebviewToolbar = dynamicwebviewToolbar;
    this.webProgressbar = webProgressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoterDynamicWebViewAmbassadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoterDynamicWebViewAmbassadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.promoter_dynamic_web_view_ambassador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoterDynamicWebViewAmbassadorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dynamicwebview_toolbar;
      // The expected type is the androidx.appcompat Toolbar. A platform android.widget.Toolbar
      // carrying this ID would not match that type and would fail the cast at this assignment.
      Toolbar dynamicwebviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicwebviewToolbar == null) {
        break missingId;
      }

      id = R.id.webProgressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PromoterDynamicWebViewAmbassadorBinding((RelativeLayout) rootView,
          dynamicwebviewToolbar, webProgressbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
