/*
 * Shows a policy page in a WebView with a percentage overlay. onCreate binds the views, sets up
 * the toolbar and web settings, then startWebView attaches the clients and loads the address. The
 * chrome client writes load progress into the overlay text. The view client shows the overlay when
 * a page starts and hides it when the page finishes or an error arrives. Back and the toolbar up
 * arrow both go through backButton, which walks the web history and is gated by the static
 * toggleValue.
 */
package com.zalmevex.promotersdk.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalmevex.promotersdk.app.R;

import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance; back and up only navigate while it equals "true"
     * ignoring case, and any other value shows a toast and keeps the screen open.
     */
    public static String toggleValue = "true";
    private final String url = "https://policy-gateway.example:8443/promoter-policy/";
    private WebView webView;
    private WebSettings webSettings;
    private RelativeLayout progressRoot;
    private TextView progresstext;

    /**
     * Back button pressed.
     */
    private void backButton() {

        //if toggle is enabled then only work the back press properly
        if (toggleValue.equalsIgnoreCase("true")) {

            // Go back in the web history if there is any, else close the screen
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else {
            Toast.makeText(PrivacyPolicyActivity.this, "Please enter the required details", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The anonymous web clients reach the overlay views through these accessors; they return
     * whatever onCreate bound, so they are null until the view lookups have run.
     */
    public static RelativeLayout getProgressRoot(PrivacyPolicyActivity policyActivity) {
        return policyActivity.progressRoot;
    }

    public static TextView getProgressText(PrivacyPolicyActivity policyActivity) {
        return policyActivity.progresstext;
    }

    /**
     * Load URL in web view
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void startWebView(String url) {


        // An HTTPS page will not load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The text is reset before the first progress callback arrives.
        progresstext.setText("0%");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress runs from 0 to 100, so a callback with 45 shows "45%".
                getProgressText(PrivacyPolicyActivity.this).setText(progress + "%");
            }
        });
        //Create new webview Client to show the progress view
        //When opening a url or click on link

        webView.setWebViewClient(new WebViewClient() {

            // Override shouldOverrideUrlLoading() to make link clicks open in webview only
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link, including links to other sites, opens in this same WebView and joins
                // the history that backButton walks.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getProgressRoot(PrivacyPolicyActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page restarts the overlay at 0% so a value left from the previous page
                // is not shown.
                getProgressText(PrivacyPolicyActivity.this).setText("0%");
                getProgressRoot(PrivacyPolicyActivity.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hiding the overlay here keeps it from covering the page after a load error.
                getProgressRoot(PrivacyPolicyActivity.this).setVisibility(View.GONE);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);  // Enable Javascript

        // Load the initial URL
        webView.loadUrl(url);
    }


    /**
     * The system back key follows the same toggle and history rules as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        backButton();
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promoter_privacy_policy);

        // These lookups must run before startWebView, which uses webView and progresstext
        // directly.
        webView = findViewById(R.id.web_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        progressRoot = findViewById(R.id.progressRoot);
        progresstext = findViewById(R.id.progresstext);

        //Setting  up tool bar
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present; setSupportActionBar on the line above
        // installs one from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.promoter_privacy_policy_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Cached for startWebView, so it must be set before that call.
        webSettings = webView.getSettings();

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //For screen dynamic height and width
        if (webView.getSettings() != null) {
            webView.getSettings().setLoadWithOverviewMode(true);
        }
        // Javascript enabled on webview
        webSettings.setJavaScriptEnabled(true);

        // Other webview options
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        // Every load is fetched from the network rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Finally start webview which will display the page
        startWebView(url);
    }

    /**
     * The up arrow first runs the same back logic, which may go back in history or finish; the
     * default up handling then runs and supplies the return value.
     */
    @Override
    public boolean onSupportNavigateUp() {
        backButton();
        return super.onSupportNavigateUp();
    }

}
