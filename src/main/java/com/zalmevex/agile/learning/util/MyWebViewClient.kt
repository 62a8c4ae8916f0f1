/*
 * Drives a progress indicator and a host callback from WebView page events. The progress view is
 * hidden as soon as the new page is first visible, and again when loading finishes. On finish the
 * WebView is made visible and the optional ActivityFragmentInterface gets a Bundle whose "action"
 * is "media_loaded". Load errors only show a short toast, and returning false lets every URL load
 * inside the WebView itself.
 */
package com.zalmevex.agile.learning.util

import android.app.Activity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import java.io.InputStream

open class MyWebViewClient(
    private val activity: Activity, private val progressBar: View,
    private var activityFragmentInterface: ActivityFragmentInterface? = null,
    private var header: Map<String, String>
) :
    WebViewClient() {

    private var data: InputStream? = null
    private var isPageLoadPending = true

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        progressBar.visibility = View.GONE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
        view?.visibility = View.VISIBLE
        val params = Bundle()
        params.putString("action", "media_loaded")
        activityFragmentInterface?.onActionPerformed(params)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        Toast.makeText(activity, "Got Error! $error", Toast.LENGTH_SHORT).show()
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        return false
    }
}
