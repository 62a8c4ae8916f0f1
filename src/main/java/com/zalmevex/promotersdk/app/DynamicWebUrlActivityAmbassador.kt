/*
 * Runs an in-app browser screen that loads the URL passed in the launching intent and exposes user
 * and device details to the page through a JavaScript bridge named "Android". Through the same
 * bridge the page can drive the toolbar, back handling, SMS or chat messages and GPS prompts.
 * onCreate reads the extras, configures the WebView and installs the bridge, then requests the
 * first load before createBridgeData fills jsonData and ambassadorDataStr. Links whose scheme and
 * host differ from the start URL are handed to another app. Same-origin links load in place, with
 * loadingFinished and redirect deciding when the progress bar may hide. Back presses either walk
 * the WebView history or, once the page calls blockBackPress("true"), ask for confirmation before
 * closing.
 */
package com.zalmevex.promotersdk.app

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterDynamicWebViewAmbassadorBinding
import com.google.gson.Gson

import org.json.JSONObject

class DynamicWebUrlActivityAmbassador : AppCompatActivity() {

    /**
     * Nulled in onDestroy, after which reading binding throws; bridge callbacks that touch views
     * check _binding first.
     */
    private var _binding:PromoterDynamicWebViewAmbassadorBinding?=null
    private val binding:PromoterDynamicWebViewAmbassadorBinding
        get() = _binding!!

    /**
     * Start URL and the origin every trust check compares against; if the extra is missing it
     * stays empty, its parsed host is null and no link counts as trusted.
     */
    private var url = ""
    /**
     * Set when a same-origin navigation is requested before the current page finished, so the next
     * onPageFinished leaves the progress bar showing.
     */
    var redirect = false
    private var headerTitle = ""
    private var jsonData = JSONObject()
    private var ambassadorDataStr:String?=""
    /**
     * False between onPageStarted and the onPageFinished of a page that was not interrupted by
     * another navigation.
     */
    var loadingFinished = true
    /**
     * True makes back presses step through history; the page flips it through the bridge.
     */
    var blockBackPress = true

    private fun backButton(){
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            finish()
    }

    private fun isTrustedUrl(link: String?): Boolean {
        val start = Uri.parse(url)
        val target = Uri.parse(link ?: "")
        return start.host != null && start.scheme == target.scheme &&
            start.host.equals(target.host, ignoreCase = true)
    }

    /**
     * Fills both bridge payloads from the same stored values: jsonData as an object and
     * ambassadorDataStr as a Gson string.
     */
    private fun createBridgeData(){
        getJsonParams()
        createMap()
    }

    private fun createMap() {
        try {
            val map = HashMap<String, Any>()
            // If the stored phone number or token is null, the !! throws, the catch swallows it
            // and ambassadorDataStr keeps its empty value.
            map["userIdentifier"] = PreferenceManager.getPhoneNum(this)!!
            map["isAuthorizationReq"] = false
            map["applicationId"] = "PROMOTER"
            map["application"] = "PROMOTER"
            map["userAgent"] = "android"
            map["tokenId"] =  PreferenceManager.getVerificationToken(this)!!
            map["deviceId"] = DeviceUtils.getImeiNumber(this)
            map["appVersion"] = "8.43"
            ambassadorDataStr = Gson().toJson(map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike createMap, null stored values do not abort here, since org.json drops a key whose
     * value is null, so the object simply lacks that field.
     */
    private fun getJsonParams() {
        try {
            jsonData.put("userIdentifier", PreferenceManager.getPhoneNum(this))
            jsonData.put("isAuthorizationReq", false)
            jsonData.put("applicationId", "PROMOTER")
            jsonData.put("application", "PROMOTER")
            jsonData.put("userAgent", "android")
            jsonData.put("tokenId", PreferenceManager.getVerificationToken(this))
            jsonData.put("deviceId", DeviceUtils.getImeiNumber(this))
            jsonData.put("appVersion", "8.43")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleBackPress() {
        // Enabled from the start, so every back press comes here instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(blockBackPress){
                    backButton()
                }else{
                    exitAppDialog()
                }
            }
        })
    }

    private fun startWebView(url: String) {
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webView.webChromeClient = object : WebChromeClient(){
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback
            ) {
                // Grants location only to origins that pass isTrustedUrl, and the false flag keeps
                // the decision from being remembered.
                callback.invoke(origin, isTrustedUrl(origin), false)
            }
        }
        binding.webView.webViewClient =  object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Example: page A starts, a link to B is followed before A finishes, so redirect
                // is true; A's finish skips this and the else branch clears redirect, then B's
                // finish sets loadingFinished and hides the bar.
                if (!redirect) {
                    loadingFinished = true
                }

                // Only hide the progress bar once a page finished without a pending redirect
                if (loadingFinished && !redirect) {
                    binding.webProgressbar.visibility = View.GONE
                } else {
                    redirect = false
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadingFinished = false
                binding.webProgressbar.visibility = View.VISIBLE
            }

            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Foreign links open through an ACTION_VIEW intent; a missing handler is ignored,
                // and returning true keeps the WebView from loading them.
                if (!isTrustedUrl(url)) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                    }
                    return true
                }
                // A navigation requested while a page is still loading is marked as a redirect so
                // the earlier page's finish does not hide the progress bar.
                if (!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                // Trusted links load in this same WebView; returning true stops the default
                // handling from loading them a second time.
                view.loadUrl(url);
                return true;
            }
        }
        binding.webView.loadUrl(url)
    }

    /**
     * Reached only from back presses while blockBackPress is false; "Yes" closes the screen, "No"
     * just dismisses.
     */
    fun exitAppDialog() {
        AlertDialog.Builder(this)
            .setMessage("Are you sure you want to exit?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ -> finish() }
            .setNegativeButton("No", null)
            .show()
    }

    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = PromoterDynamicWebViewAmbassadorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Missing extras leave url and headerTitle empty; a present but null extra would throw at
        // the !!.
        if (intent != null) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url")!!
            }
            if (intent.hasExtra("title")) {
                headerTitle = intent.getStringExtra("title")!!
            }
        }
        setSupportActionBar(binding.dynamicwebviewToolbar)
        supportActionBar?.title = headerTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val webviewSettings: WebSettings = binding.webView.settings
        webviewSettings.setLoadWithOverviewMode(true)
        webviewSettings.javaScriptEnabled = true
        webviewSettings.allowFileAccess = true
        webviewSettings.domStorageEnabled = true
        webviewSettings.setGeolocationEnabled(true)
        webviewSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webviewSettings.javaScriptCanOpenWindowsAutomatically = true
        webviewSettings.databaseEnabled = true;
        webviewSettings.domStorageEnabled = true;
        webviewSettings.setGeolocationDatabasePath(filesDir.path)
        // The name "Android" is what page scripts call and what onDestroy removes.
        binding.webView.addJavascriptInterface(WebAppInterface(this), "Android")
        startWebView(url)
        createBridgeData()
        handleBackPress()
    }

    /**
     * Detaches the bridge and destroys the WebView while binding is still valid; _binding is
     * cleared last so super.onDestroy can run first.
     */
    override fun onDestroy() {
        binding.webView.removeJavascriptInterface("Android")
        binding.webView.destroy()
        super.onDestroy()
        _binding = null
    }

    private fun sendSms(phoneNumber: String?, message: String?) {
        try {
            // Opens an sms: URI with the text in "sms_body"; if no app handles it, the exception
            // is swallowed and nothing happens.
            val sendIntent =
                Intent("android.intent.action.VIEW", Uri.parse("sms:$phoneNumber"))
            sendIntent.putExtra("sms_body", message)
            startActivity(sendIntent)
        } catch (e: Exception) {
        }
    }

    private fun sendMessageViaWhatApp(num: String?, msg: String?) {
        if (whatsappInstalledOrNot()) {
            try {
                // Escapes "%" first so the later "%26", "%23" and "%2B" are not escaped again,
                // e.g. "50% & more" becomes "50%25 %26 more".
                val text = msg?.replace("%", "%25")?.replace("&", "%26")?.replace("#", "%23")?.replace("+", "%2B")
                val url = "https://api.whatsapp.com/send?phone=$num&text=$text"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Checks for the chat app's package; NameNotFoundException means it is absent and the message
     * is silently skipped.
     */
    private fun whatsappInstalledOrNot(): Boolean {
        val pm = packageManager
        var app_installed: Boolean
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            app_installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            app_installed = false
        }
        return app_installed
    }

    override fun onSupportNavigateUp(): Boolean {
        // Toolbar up arrow behaves like the history-walking back press before the default up
        // handling runs.
        backButton()
        return super.onSupportNavigateUp()
    }


    /**
     * Bridge methods are called off the main thread, so the ones that touch views or start
     * activities post their work with runOnUiThread.
     */
    inner class WebAppInterface(var mContext: Context) {

        @JavascriptInterface
        fun getData(): String {
            return ambassadorDataStr!!
        }


        @JavascriptInterface
        fun getJsonData(): JSONObject {
            return jsonData
        }

        @JavascriptInterface
        fun getRawData(): String {
            return jsonData.toString()
        }

        @JavascriptInterface
        fun sendMessage(phoneNumber: String?, message: String?, type: String) = runOnUiThread {
            if (phoneNumber!=null && message!=null) {
                if (type.equals("sms", ignoreCase = true)) {
                    sendSms(phoneNumber, message)
                } else {
                    sendMessageViaWhatApp(phoneNumber, message)
                }
            }
        }

        @JavascriptInterface
        fun setToolbar(view: String, headerTitle: String) = runOnUiThread {
            // Skips the update if the page calls in after onDestroy has cleared the binding.
            if (_binding == null) return@runOnUiThread
            // Only "true", ignoring case, shows the toolbar and retitles it; any other value hides
            // it.
            if (view.equals("true", ignoreCase = true)) {
                binding.dynamicwebviewToolbar.visibility = View.VISIBLE
                supportActionBar?.title = headerTitle
            } else {
                binding.dynamicwebviewToolbar.visibility = View.GONE
            }
        }

        @JavascriptInterface
        fun goSessionExpire() {
            // Clears the stored login flag before closing, so the session is marked expired even
            // though the screen just finishes.
            PreferenceManager.setLogin(this@DynamicWebUrlActivityAmbassador, false)
            finish()
        }

        @JavascriptInterface
        fun goBack() {
            finish()
        }

        // "true" lets the back press reach the exit dialog instead of navigating back
        @JavascriptInterface
        fun blockBackPress(type:String){
            // Example: "TRUE" sets the flag to false and the next back press opens the exit
            // dialog; "false" or any other text restores history navigation.
            blockBackPress = !type.equals("true",true)
        }

        @JavascriptInterface
        fun goBackPress(){
            // Posted to the UI thread because WebView history may only be touched there, and
            // skipped once the binding is gone.
            runOnUiThread { if (_binding != null) backButton() }
        }

        @JavascriptInterface
        fun checkGPSEnable():Boolean{
            // Reports whether the GPS provider is on; if the lookup throws, it answers true rather
            // than failing the page's call.
            try {
                val manager =
                    getSystemService(Context.LOCATION_SERVICE) as LocationManager
                return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }catch (e:Exception){

            }
            return true
        }

        @JavascriptInterface
        fun enableGPSEnable() = runOnUiThread {
            try {
                // Any exception from CommonUtility.checkGPS2 is swallowed, so the page gets no
                // signal if the prompt could not be shown.
                CommonUtility.checkGPS2(this@DynamicWebUrlActivityAmbassador)
            }catch (e:Exception){

            }
        }
    }

}
