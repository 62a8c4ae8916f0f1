/*
 * Shows one learning activity from the "data" argument in an image view, a PDF viewer or a
 * WebView, chosen by its type and file format. initialize reads the ActivityData and builds the
 * view model through the companion's lazy chain. It then sends images to Glide, documents to
 * checkMimeType and every other type to loadWebView. PDFs are read from the app's external DCIM
 * folder when present and downloaded there otherwise. Successful loads report "media_loaded" to
 * the host through activityFragmentInterface, and WebView storage, cookies and cache are wiped
 * before each web load and again in onPause.
 */
package com.zalmevex.agile.learning.view.moduelDetail

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.dashboard.ActivityData
import com.zalmevex.agile.learning.util.ActivityFragmentInterface
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.MyWebViewClient
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import kotlinx.android.synthetic.main.lnd_web_view.*
import timber.log.Timber
import java.io.File
import java.util.Locale

class WebViewFragement : BaseFragment() {
    private lateinit var activityFragmentInterface: ActivityFragmentInterface

    // Lazily builds the view model dependencies from the context set through setActivity
    companion object Injection {
        /**
         * Holds the application context rather than the activity. setActivity must run before
         * service is first read, or the !! in service throws NullPointerException.
         */
        var instance: Context? = null

        /**
         * Built once on first access and then reused by repository and viewModelFactory, so a
         * later setActivity call does not rebuild it.
         */
        val service: NetworkModule by lazy {
            (NetworkModule(instance!!))
        }

        val repository: ModuleDetailRepository by lazy {
            (ModuleDetailRepository(service))
        }

        val viewModelFactory: ModuleFactory by lazy {
            (ModuleFactory(repository))
        }

        /**
         * Returns the companion itself so the caller can chain .viewModelFactory, as initialize
         * does.
         */
        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }
    }

    lateinit var moduleDetailViewModel: ModuleDetailViewModel
    /**
     * Copied from ActivityData in initialize before setUpToolbar reads it; it decides whether the
     * toolbar bundle carries the show_toolbar action.
     */
    private var isMandateWithTimming: Boolean = false

    override fun getFragLayoutId() = R.layout.lnd_web_view

    /**
     * Casts the host to ModuleDetailActivity, so it works only inside that activity.
     */
    final override fun initialize(view: View, bundle: Bundle?) {
        (activity as ModuleDetailActivity).hideShowToolBar(false)
        // Missing arguments or data leave every derived value null; a null type matches neither
        // IMAGE nor DOCUMENT and the null path skips loadWebView, so nothing loads.
        val activityData = arguments?.getParcelable<ActivityData>("data")
        val activityFilePath = activityData?.activityFilePath
        val activityType = activityData?.activityType
        val title = activityData?.activityName
        val mimeType = activityData?.activityFileFormat
        if (title != null) {
            (activity as ModuleDetailActivity).setToolbarTitle(title, true)
        }
        moduleDetailViewModel = ViewModelProviders.of(this, setActivity(activity!!).viewModelFactory).get(ModuleDetailViewModel::class.java)
        loadingView.visibility = View.VISIBLE
        activityData?.let {
            isMandateWithTimming = activityData.mandatoryWithTiming
            setUpToolbar(activityData.activityName)
        }
        // The split result names the image and the document, while loadWebView receives the full
        // activityFilePath.
        val activityName = Const.getSplitPath(activityFilePath)
        // Comparison ignores case, so "image" and "Image" both go to Glide.
        if (activityType.equals("IMAGE", true)) {
            loadImage(activityName)
        } else if (activityType.equals("DOCUMENT", true)) {
            // A document whose derived name is null is skipped.
            if (activityName != null) {
                checkMimeType(activityName, mimeType)
            }
        } else {
            if (activityFilePath != null) {
                loadWebView(activityFilePath, activityType)
            }
        }
    }

    /**
     * Any format containing "pdf" renders natively; e.g. "application/pdf" goes to renderPdf,
     * while "docx" becomes loadWebView's activityType, matches neither link type and is opened
     * through the document viewer.
     */
    private fun checkMimeType(endPath: String, activityFileFormat: String?) {
        // A null format shows nothing.
        if (activityFileFormat != null) {
            try {
                // Locale.ENGLISH keeps lowercasing independent of the device language.
                if (activityFileFormat.lowercase(Locale.ENGLISH).contains("pdf")) {
                    renderPdf(endPath)
                } else {
                    loadWebView(endPath, activityFileFormat)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The local copy is named endPath plus ".pdf" in the DCIM folder, and the download writes to
     * that same name, so a second open of "abc" reads <root>/abc.pdf without downloading.
     */
    private fun renderPdf(endPath: String) {
        pdfView.visibility = View.VISIBLE
        val rootDirPath = getRootDirPath(activity as Context)
        val fullPath = rootDirPath + "/" + endPath + ".pdf"
        val file = File(fullPath)
        if (file.exists()) {
            // Hides include before showing the file, as the download path does on completion.
            include?.visibility= View.GONE
            showPdfFromFile(file)
        } else {
            downloadPdfFromInternet("https://media.learning.example:8081/lp-media/learner/files/android/" + endPath, rootDirPath, "$endPath.pdf")
        }
    }

    /**
     * Called from the PDF viewer's load callback; it sends the same action the image path sends on
     * success.
     */
    private fun onPdfLoad() {
        val bundle = bundleOf("action" to "media_loaded")
        activityFragmentInterface.onActionPerformed(bundle)
    }

    /**
     * The bundle always carries ARG_SCREEN_TITLE; "action" is added only for mandatory-with-timing
     * activities.
     */
    private fun setUpToolbar(title: String?) {
        val toolBarTitle = bundleOf("ARG_SCREEN_TITLE" to title)
        if (isMandateWithTimming)
            toolBarTitle.putString("action", "show_toolbar")
        activityFragmentInterface.onActionPerformed(toolBarTitle)
    }

    /**
     * A null file is ignored; the viewer opens at page 0, scrolls vertically and names the failing
     * page in a snackbar.
     */
    private fun showPdfFromFile(file: File?) {
        if (file != null) {
            pdfView?.fromFile(file)
                    ?.password(null)
                    ?.defaultPage(0)
                    ?.enableSwipe(true)
                    ?.swipeHorizontal(false)
                    ?.enableDoubletap(true)
                    ?.onLoad { onPdfLoad() }
                    ?.onPageError { page, _ -> showSnackBar("Error at page: $page", true) }?.load()
        }
    }

    /**
     * PRDownloader writes to dirPath/fileName; completion rebuilds that File and shows it, and
     * failure only shows a snackbar.
     */
    private fun downloadPdfFromInternet(url: String, dirPath: String, fileName: String) {
        PRDownloader.download(url, dirPath, fileName).build().start(object : OnDownloadListener {
            override fun onDownloadComplete() {
                val file = File(dirPath, fileName)
                include?.visibility = View.GONE
                showPdfFromFile(file)
            }

            override fun onError(error: Error?) {
                showSnackBar("Error loading document", true)
            }
        })
    }

    /**
     * Creates the folder on first use so downloads have a target, then returns its absolute path.
     */
    private fun getRootDirPath(context: Context?): String {
        val mediaStorageDir = File(context?.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        return mediaStorageDir.absolutePath
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadImage(filePath: String?) {
        // The WebView stays hidden on this path; only imageView is shown.
        webView.visibility = View.GONE
        webView.settings.javaScriptEnabled = true
        webView.settings.setGeolocationEnabled(true)
        webView.setSoundEffectsEnabled(true)
        webView.settings.setAppCacheEnabled(true)
        imageView.visibility = View.VISIBLE
        val handler = Handler()
        // Without a token Glide receives a null model instead of an authenticated URL.
        val appToken = sharedPrefs.appToken
        Glide.with(this)
                .load(if (appToken == null) {
                    null
                } else {
                    Const.getGlideUrl(filePath,
                            appToken)
                })
                .placeholder(R.drawable.lnd_icon_demo5)
                .timeout(60_000)
                .encodeQuality(50)
                .error(R.drawable.lnd_icon_demo5)
                .listener(object : RequestListener<Drawable> {
                    // Returning true tells Glide the listener handled the failure, so the target's
                    // own failure callback is not run and no media_loaded action is sent.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return true
                    }

                    // Returning false lets Glide still set the drawable on imageView after the
                    // host is told the media loaded.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        val bundle = bundleOf("action" to "media_loaded")
                        activityFragmentInterface.onActionPerformed(bundle)
                        return false
                    }
                })
                .into(imageView)
    }

    /**
     * Order matters: storage is cleared and settings applied before the client and URL are set, so
     * the new page starts without earlier cookies or cache.
     */
    private fun loadWebView(filePath: String, activityType: String?) {
        try {
            clearWebViewCache()
            configureWebView()
            var url: String? = null
            val header = HashMap<String, String>()
            // A missing token yields an empty Authorization value.
            header["Authorization"] = sharedPrefs.appToken.orEmpty()
            // The client receives include, the host interface and the same header map.
            webView.webViewClient = activity?.let { MyWebViewClient(it, include, activityFragmentInterface, header) }!!
            // Link types load the path itself, and only links on the media server get the
            // Authorization header, so the token is not sent to other sites.
            if (activityType.equals("YOUTUBE_LINK", true) || activityType.equals("WEB_LINK", true)) {
                if (isMediaServerUrl(filePath)) {
                    webView.loadUrl(filePath, header)
                } else {
                    webView.loadUrl(filePath)
                }
            } else {
                // Other types are treated as media server files shown through the embedded
                // document viewer, without the header.
                url = "https://docs.google.com/gview?embedded=true&url=https://media.learning.example:8081/lp-media/learner/files/android/$filePath"
                webView.loadUrl(url)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Scheme, host and port must all match; a link to the same host with no explicit port has port
     * -1, not 8081, and so gets no header.
     */
    private fun isMediaServerUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val mediaUri = Uri.parse("https://media.learning.example:8081/")
        return uri.scheme.equals(mediaUri.scheme, true) &&
                uri.host != null && uri.host.equals(mediaUri.host, true) &&
                uri.port == mediaUri.port
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.setAppCacheEnabled(false)
        webView.settings.loadWithOverviewMode = true
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    /**
     * Removes web storage, cookies, cache, form data, history and SSL choices before each load so
     * no earlier page state carries over.
     */
    private fun clearWebViewCache() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        webView.clearCache(true)
        webView.clearFormData()
        webView.clearHistory()
        webView.clearSslPreferences()
    }


    /**
     * The host must implement ActivityFragmentInterface, since setUpToolbar and every load
     * callback use it; otherwise attaching throws IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentInterface = try {
            context as ActivityFragmentInterface
        } catch (e: Exception) {
            throw IllegalArgumentException("${activity?.localClassName} must implement onSomeEventListener")
        }
    }

    /**
     * Runs on every pause, and is skipped when the fragment has no activity.
     */
    override fun onPause() {
        super.onPause()
        val context = activity
        if (context != null) {
            cleanWebView(context)
        }
    }


    /**
     * Beyond the WebView's own clearing, also deletes the WebView database files by name through
     * the given context.
     */
    fun cleanWebView(context: Context) {
        try {
            webView.clearFormData()
            webView.clearHistory()

            webView.clearCache(true)
            webView.clearSslPreferences()

            CookieSyncManager.createInstance(context)
            CookieManager.getInstance().removeAllCookies { }
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
        } catch (e: Exception) {

        }
    }
}
