package com.zalmevex.promotersdk.app;

import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmevex.promotersdk.app.databinding.PromoterActivityAirtelThanksWebViewBinding;

/**
 * The offer's web page: AirtelThanksActivity and AirtelThanksFullScreenActivity open it with the
 * offer's "webViewUrl" extra. The page title is shown in the header; back steps back through the
 * page history first.
 */
public class AirtelThanksWebViewActivity extends AppCompatActivity {

    private PromoterActivityAirtelThanksWebViewBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PromoterActivityAirtelThanksWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Links of the offer page stay inside this screen.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.header.setText(title);
            }
        });
        String webViewUrl = getIntent().getStringExtra("webViewUrl");
        if (URLUtil.isValidUrl(webViewUrl)) {
            binding.webview.loadUrl(webViewUrl);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
