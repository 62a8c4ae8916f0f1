package com.zalmevex.promotersdk.app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.zalmevex.promotersdk.app.databinding.PromoterFragmentWebViewBinding;

/**
 * A menu page shown inside the drawer screen: the link of the login (open network link, the
 * TM/CEO web links) loaded in a web view; links opened from it stay in the same view.
 */
public class WebViewFragment extends Fragment {

    private static final String KEY_URL = "url";

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PromoterFragmentWebViewBinding binding = PromoterFragmentWebViewBinding.inflate(inflater, container, false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        if (url != null && !url.isEmpty()) {
            binding.webView.loadUrl(url);
        }
        return binding.getRoot();
    }
}
