/*
 * Base class for screens. onCreate marks the window secure, sets the content view from
 * getLayoutId(), creates sharedPrefs and dbHelper, and then calls the subclass's setView(), so
 * both fields are ready from setView onward. Fragment helpers lead into one private
 * replaceFragment that builds and commits a transaction. observeViewState feeds a view model's
 * state stream into getBaseObserver, whose subscriptions are kept in disposables and disposed in
 * onDestroy. Logout waits 500 ms, clears preferences and opens a login screen, and the SDK path
 * also wipes WebView cookies and storage.
 */
package com.zalmevex.agile.learning.view.comman

import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebStorage
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zalmevex.agile.learning.BuildConfig
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.db.DbHelper
import com.zalmevex.agile.learning.data.db.SharedPrefs
import com.zalmevex.agile.learning.util.ApiConstants
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.hide
import com.zalmevex.agile.learning.util.observe
import com.zalmevex.agile.learning.util.popFragmentSync
import com.zalmevex.agile.learning.util.show
import com.zalmevex.agile.learning.util.showToast
import com.zalmevex.agile.learning.view.login.LoginActivity
import com.zalmevex.agile.sdk.login.SdkLoginActivity
import com.google.android.material.snackbar.Snackbar

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Every observer made by getBaseObserver adds its subscription here in onSubscribe; onDestroy
     * disposes them.
     */
    private val disposables = ArrayList<Disposable>()
    abstract fun getLayoutId(): Int
    lateinit var sharedPrefs: SharedPrefs
    lateinit var dbHelper: DbHelper
    private var progressDialog: ProgressDialog? = null

    /**
     * The message is forced with !!, so a null message throws NullPointerException before the try
     * block; it is shown with non-error styling.
     */
    fun showSnackBar(message: String?) {
        showSnackBar(message!!, false)
    }

    /**
     * An error gets a red background; any other message gets lnd_color_activated. Text is always
     * white. Any exception, for example a failed TextView cast, is swallowed, and nothing is
     * shown.
     */
    fun showSnackBar(message: String, isError: Boolean) {
        val view = findViewById<View>(android.R.id.content)
        try {
            val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
            val sbView = snackBar.view
            sbView.setBackgroundColor(
                if (isError) Color.RED else ContextCompat.getColor(
                    this@BaseActivity,
                    R.color.lnd_color_activated
                )
            )
            val textView =
                sbView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.WHITE)
            snackBar.show()
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * The toolbar becomes the action bar of `activity`, but every lookup uses this activity's
     * findViewById. For example, setToolbarTitle("Home", false) leaves an empty title with no
     * arrow and hides actionNext.
     */
    open fun setToolbarTitle(
        title: String,
        isDisplayArrow: Boolean,
        isNextVisible: Boolean = false,
        lambda: () -> Unit = {},
        showLogo: Boolean = false,
        activity: BaseActivity = this
    ) {
        activity.setSupportActionBar(findViewById(R.id.toolbar))
        // setSupportActionBar can put the activity label on the toolbar. Clearing it means that a
        // screen without the arrow shows no title.
        supportActionBar?.title = null
        if (null != findViewById<Toolbar>(R.id.toolbar)) {
            if (isDisplayArrow) {
                findViewById<Toolbar>(R.id.toolbar)?.title = title
				findViewById<Toolbar>(R.id.toolbar)?.setTitleTextColor(
				ContextCompat.getColor(
					this,
					R.color.lnd_white
				))
            }
        }
        if (isDisplayArrow) {
            findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.lnd_arrow_left)
            findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
        } else {
            findViewById<Toolbar>(R.id.toolbar)?.title = ""
            findViewById<Toolbar>(R.id.toolbar)?.navigationIcon = null
        }

        // The lambda runs only when Next should be visible; otherwise the actionNext button, if
        // the layout has one, is hidden.
        if (isNextVisible) {
            lambda()
        } else {
            (findViewById(R.id.actionNext) as Button?)?.visibility = View.GONE
        }
    }

    /**
     * The order matters. The layout must be set before setView looks up views, and the prefs and
     * database helper must exist before subclasses use them there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and display on non-secure screens for every subclass.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(getLayoutId())
        Log.e("gettinglog", "recreated")
        sharedPrefs = SharedPrefs(this)
        dbHelper = DbHelper(this)
        setView()
    }

    /**
     * Always returns true, so setUpToolbar never returns early.
     */
    fun hasToolbar(): Boolean {
        return true
    }

    private fun setUpToolbar(isDisplayArrow: Boolean) {
        if (!hasToolbar()) return
        setSupportActionBar(findViewById(R.id.toolbar))
        setToolbarTitle("", isDisplayArrow)
    }

    open fun setToolbarSubTitle(subTitle: String) {
        if (null != findViewById<Toolbar>(R.id.toolbar)) {
            findViewById<Toolbar>(R.id.toolbar).subtitle = subTitle
        }
    }


    /**
     * Disposing the collected subscriptions first stops pending streams from calling back into a
     * destroyed activity.
     */
    override fun onDestroy() {
        for (disposable in disposables) {
            if (!(disposable.isDisposed))
                disposable.dispose()
        }
        super.onDestroy()
    }

    abstract fun setView()


    private fun postError(message: String) {

        showToast(this, message)
    }

    private fun hideAlert() {
    }

    private fun postError(e: Throwable) {
        // Falls back to the throwable's own description when it carries no message.
        postError(e.message ?: e.toString())
    }

    private fun hideLoading() {
        progressDialog?.cancel()
    }

    /**
     * Cookies are removed twice, once with a callback and once without, then flushed. Web Storage
     * and the two WebView database files are deleted. Any failure is ignored, so the cleanup may
     * be partial.
     */
    private fun clearWebViewCache(context: Context) {
        try {
            CookieManager.getInstance().removeAllCookies(CookieRemovalCallback())
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
        } catch (ex: java.lang.Exception) {
            // no-op
        }

    }

    /**
     * Forwards the cookie-removal result to acknowledgeCacheCleared, which does nothing with it.
     */
    private class CookieRemovalCallback : ValueCallback<Boolean> {
        override fun onReceiveValue(aBoolean: Boolean?) {
            acknowledgeCacheCleared(aBoolean)
        }
    }
   /**
    * Hiding the toolbar also hides actionNext. Showing the toolbar does not bring actionNext back.
    */
   open fun hideShowToolBar(isHide: Boolean) {
		if (isHide) {
			findViewById<Toolbar>(R.id.toolbar)?.let { hide(it) }
			(findViewById(R.id.actionNext) as Button?)?.visibility = View.GONE
		} else {
			show(findViewById<Toolbar>(R.id.toolbar))
		}
	}
    /**
     * Convenience overload without shared-element transitions.
     */
    fun replaceFragment(
        fragment: Fragment,
        isAddToBackStack: Boolean,
        tag: String,
        isReplace: Boolean,
        container: Int
    ) {
        replaceFragment(fragment, isAddToBackStack, tag, false, null, null, isReplace, container)
    }

    fun replaceFragmentWithPrevious(
        fragment: Fragment,
        isAddToBackStack: Boolean,
        tag: String,
        isReplace: Boolean,
        container: Int
    ) {
        replaceFragmentWithPrevious(
            fragment,
            isAddToBackStack,
            tag,
            false,
            null,
            null,
            isReplace,
            container
        )
    }

    /**
     * When isAddSharedElement is true, sharedElementView must be non-null, and transitionName must
     * have at least as many entries, because views and names are paired by index. For example,
     * views [a, b] with names ["x", "y"] pair a with "x" and b with "y". The back stack entry uses
     * `tag` as its name, which is what replaceFragmentWithPrevious searches for later.
     */
    private fun replaceFragment(
        fragment: Fragment, isAddToBackStack: Boolean,
        tag: String,
        isAddSharedElement: Boolean,
        sharedElementView: ArrayList<View>?,
        transitionName: ArrayList<String>?,
        isReplace: Boolean,
        container: Int
    ) {
        val transaction = supportFragmentManager.beginTransaction()

        if (isAddSharedElement) {

            val size = sharedElementView!!.size

            if (size > 0) {
                for (index in 0 until size) {
                    transaction.addSharedElement(
                        sharedElementView[index],
                        transitionName!![index]
                    )
                }
            }
        }

        if (isReplace) {
            transaction.replace(container, fragment, tag)
        } else {
            transaction.add(container, fragment, tag)
        }

        if (isAddToBackStack) {
            transaction.addToBackStack(tag)
        }
        // The close transition is applied to both add and replace.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)

        // commit is asynchronous. Calling it after the activity state has been saved throws
        // IllegalStateException.
        transaction.commit()
    }


    fun replaceFragmentWithPrevious(
        fragment: Fragment,
        isAddToBackStack: Boolean,
        tag: String,
        isAddSharedElement: Boolean,
        sharedElementView: ArrayList<View>?,
        transitionName: ArrayList<String>?,
        isReplace: Boolean,
        container: Int
    ) {
        // With flags 0, popBackStackImmediate pops every entry above the one named `tag` and
        // leaves that entry on top. It returns false if no such entry exists, and in that case the
        // new fragment is added instead. When it returns true, the passed fragment is not used.
        val isPopped = supportFragmentManager.popBackStackImmediate(tag, 0)
        if (!isPopped) {
            replaceFragment(
                fragment,
                isAddToBackStack,
                tag,
                isAddSharedElement,
                sharedElementView,
                transitionName,
                isReplace,
                container
            )
        } // else fragment is already added to backstack and has been popped too

    }

    /**
     * super pops one back stack entry, or finishes the activity if the stack is empty. If that
     * leaves the count at 0, popFragmentSync runs and back is handled a second time.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (supportFragmentManager.backStackEntryCount == 0) {
            popFragmentSync(this)
            super.onBackPressed()
        }
    }

    /**
     * For the APP flavor (compared case-insensitively), logout goes through logoutUserAPP with
     * sessionExpired forced to false. Otherwise the SDK logout runs 500 ms later on this thread's
     * looper.
     */
    fun logoutUser(sessionExpired: Boolean) {
        if (BuildConfig.FLAVOR.equals("APP", ignoreCase = true)) {
            logoutUserAPP(false)
            return
        }
        Handler().postDelayed({ dispatchLogoutSdk(this@BaseActivity, sessionExpired) }, 500)
    }

    fun logoutUserAPP(sessionExpired: Boolean) {
        try {
            Handler().postDelayed({ dispatchLogoutApp(this@BaseActivity, sessionExpired) }, 500)
        } catch (e: Exception) {
        }

    }

    /**
     * Clears preferences, finishes and wipes WebView data without opening any login screen.
     */
    fun logoutfromsdk() {
        sharedPrefs.clearSharedPreferences()
        finish()
        clearWebViewCache(this)
    }

    /**
     * Declared as a member extension, so it can only be called within BaseActivity and its
     * subclasses.
     */
    fun Context.hideKeyboard(view: View) {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //Add View State Observer and handle states...
    fun observeViewState(viewModel: BaseViewModel) {
        // Success hides loading and the alert. Error hides loading and toasts the message. Loading
        // only hides the alert. A failure in the stream itself goes to postError(Throwable).
        viewModel.viewStateObservable.observe(getBaseObserver({ viewState ->

            when (viewState) {
                is BaseViewModel.ViewState.Success -> {
                    hideLoading()
                    hideAlert()
                }
                is BaseViewModel.ViewState.Error -> {
                    hideLoading()
                    postError(viewState.message)
                }
                is BaseViewModel.ViewState.Loading -> {
					hideAlert()
                }
            }
        }, { postError(it) }))
    }

    /**
     * b handles each item and c handles stream errors, with a toast by default. Completion is
     * ignored. The subscription is registered so onDestroy can dispose it.
     */
    fun <T : Any> getBaseObserver(
        b: ((T) -> Unit),
        c: ((Throwable) -> Unit) = { postError(it) }
    ) = object : Observer<T> {
        override fun onNext(t: T) {
            b(t)
        }

        override fun onError(e: Throwable) {

            c(e)
        }

        override fun onSubscribe(d: Disposable) {
            disposables.add(d)
        }

        override fun onComplete() {
            // No-op
        }
    }

    /**
     * SESSION_EXPIRED logs the user out, and FORCE_UPDATE delegates to Const.forceUpdate. Any
     * other code, including null, shows the message as a snackbar only when the message is not
     * null.
     */
    fun errorHandler(message: String?, errorCode: Int?) {
        when (errorCode) {
            ApiConstants.SESSION_EXPIRED -> {
                logoutUser(true)
            }
            ApiConstants.FORCE_UPDATE -> {
                Const.forceUpdate(this, message)
            }
            else -> message?.let { showSnackBar(it) }
        }
    }

    protected companion object {
        /**
         * Sends a local LOGIN_STATUS broadcast with status "false" as a string before clearing
         * preferences. It then opens SdkLoginActivity, finishes this screen and wipes WebView
         * data.
         */
        private fun dispatchLogoutSdk(activity: BaseActivity, sessionExpired: Boolean) {

            val intent = Intent("LOGIN_STATUS")
            intent.putExtra("status", "false")
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)

            activity.sharedPrefs.clearSharedPreferences()
            val loginIntent = Intent(activity, SdkLoginActivity::class.java)
            loginIntent.putExtra("sessionExpired", sessionExpired)
            activity.startActivity(loginIntent)
            activity.finish()
            activity.clearWebViewCache(activity)
        }

        /**
         * NEW_TASK|CLEAR_TASK removes every activity in the task, so finish is not called here. It
         * also cancels all of this app's notifications.
         */
        private fun dispatchLogoutApp(activity: BaseActivity, sessionExpired: Boolean) {
            activity.sharedPrefs.clearSharedPreferences()
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("sessionExpired", sessionExpired)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            val nMgr =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nMgr.cancelAll()
        }

        private fun acknowledgeCacheCleared(b: Boolean?) {}
    }
}
