/*
 * Abstract base for fragments: a subclass supplies a layout id and an initialize step, and this
 * class inflates the layout and then calls initialize once the view exists. It creates the shared
 * preferences when attached and offers helpers that run add or replace transactions on the child
 * fragment manager. Toolbar and snackbar calls go to the host through getBaseActivity, which
 * throws CustomException when the fragment is detached. errorHandler maps API error codes to a
 * logout, a forced update or a snackbar.
 */
package com.zalmevex.agile.learning.view.comman

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalmevex.agile.learning.BuildConfig
import com.zalmevex.agile.learning.data.db.DbHelper
import com.zalmevex.agile.learning.data.db.SharedPrefs
import com.zalmevex.agile.learning.util.ApiConstants
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.CustomException
import com.zalmevex.agile.learning.util.showToast
import com.zalmevex.agile.learning.view.login.LoginActivity
import com.zalmevex.agile.sdk.login.SdkLoginActivity

abstract class BaseFragment : Fragment() {
    /**
     * Starts true and onCreate sets it to false, so true means onCreate has not yet run on this
     * instance.
     */
    var isFragAlreadyExist = true
    abstract fun getFragLayoutId(): Int
    abstract fun initialize(view: View, savedInstanceState: Bundle?)
    lateinit var sharedPrefs: SharedPrefs
    lateinit var dbHelper: DbHelper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here, so it is ready before onCreate and in every later callback.
        sharedPrefs = SharedPrefs(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFragAlreadyExist = false
        if (sharedPrefs == null) {
            sharedPrefs = SharedPrefs(activity!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getFragLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Runs after the view is inflated, so subclasses can look up child views here.
        initialize(view, savedInstanceState)
    }

    /**
     * Short form with no shared-element transitions.
     */
    fun replaceFragment(
        fragment: Fragment,
        isAddToBackStack: Boolean,
        tag: String,
        isReplace: Boolean,
        container: Int
    ) {
        replaceFragment(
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

    fun replaceFragmentWithPrevious(
        fragment: Fragment,
        isAddToBackStack: Boolean,
        tag: String,
        isAddSharedElement: Boolean,
        sharedElementView: java.util.ArrayList<View>?,
        transitionName: java.util.ArrayList<String>?,
        isReplace: Boolean,
        container: Int
    ) {
        // Pops back to the back-stack entry named tag, leaving it on top; a new transaction is
        // made only when no entry has that name. Example: with entries A, B, C and tag B, C is
        // popped, B shows again, and the fragment argument is not used.
        if (!childFragmentManager.popBackStackImmediate(tag, 0)) {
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
        }
    }

    fun replaceFragment(
        fragment: Fragment,
        isAddToBackStack: Boolean,
        tag: String,
        isAddSharedElement: Boolean,
        sharedElementView: java.util.ArrayList<View>?,
        transitionName: java.util.ArrayList<String>?,
        isReplace: Boolean,
        container: Int
    ) {
        val transaction = childFragmentManager.beginTransaction()
        // When isAddSharedElement is true, sharedElementView must be non-null, and transitionName
        // must be non-null with at least as many entries, or this throws; views and names are
        // paired by index.
        if (isAddSharedElement && sharedElementView!!.size > 0) {
            var i = -1
            val len = sharedElementView.size
            // Pre-increment from -1 visits indexes 0 through len - 1.
            while (++i < len) {
                transaction.addSharedElement(sharedElementView[i], transitionName!![i])
            }
        }
        // Replace removes the fragments already in the container; add places the new one on top of
        // them.
        if (isReplace)
            transaction.replace(container, fragment, tag)
        else
            transaction.add(container, fragment, tag)
        if (isAddToBackStack)
            // The back-stack entry is named with the tag, which is what
            // replaceFragmentWithPrevious pops back to.
            transaction.addToBackStack(tag)
        // commit schedules the transaction rather than running it at once, and throws if the
        // fragment's state has already been saved.
        transaction.commit()
    }

    fun setToolbarTitle(titleText: String) {

        try {
            getBaseActivity().setToolbarTitle(titleText,true)
        } catch (customException: CustomException) {
            showToast(customException.message)
        }

    }

    fun setToolbarSubTitle(subTitle: String) {

        try {
            getBaseActivity().setToolbarSubTitle(subTitle)
        } catch (customException: CustomException) {
            showToast(customException.message)
        }

    }

    fun showToast(toastText: String?) {
        showToast(toastText, false)
    }

    fun showToast(toastText: String?, isLengthLong: Boolean) {
    }

    fun showSnackBar(message: String) {
        showSnackBar(message, false)
    }

    fun showSnackBar(message: String, isError: Boolean) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        try {
            getBaseActivity().showSnackBar(message, isError)
        } catch (customException: CustomException) {
            showToast(customException.message)
        }

    }

    /**
     * A host that is not a BaseActivity fails at the cast rather than with CustomException.
     */
    fun getBaseActivity(): BaseActivity {
        if (activity == null) {
            throw CustomException("Activity is found null.")
        }
        return activity as BaseActivity
    }

    /**
     * Hiding uses the window token of the given view, so the view must be attached to a window.
     */
    fun Context.hideKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A null errorCode falls to the else branch; with a null message as well, nothing happens.
     */
    fun errorHandler(message: String?, errorCode: Int?) {
        when {
            errorCode == ApiConstants.SESSION_EXPIRED -> {
                logoutUser(true)
            }
            errorCode == ApiConstants.FORCE_UPDATE -> {
                Const.forceUpdate(activity, message)
            }
            else -> {
                message?.let { showSnackBar(it) }
            }
        }
    }


    fun logoutUser( sessionExpired : Boolean) {
        // The flavor check is case-sensitive.
        if (BuildConfig.FLAVOR.equals("APP",false)) {
            logoutUserAPP(false)
            return
        }
        // Preferences are cleared first and stay cleared even if the steps below fail.
        sharedPrefs.clearSharedPreferences()
        // An exception in this sequence is logged, and later steps are skipped.
        try {
            // Local broadcast telling in-app receivers the login status is now "false".
            val intent = Intent("LOGIN_STATUS")
            intent.putExtra("status", "false")
            // If the fragment has no activity, activity!! throws here and the catch below logs it.
            LocalBroadcastManager.getInstance(activity!!)
                .sendBroadcast(intent)
            val sdkLoginActivity = Intent(activity, SdkLoginActivity::class.java)
            sdkLoginActivity.putExtra("sessionExpired",sessionExpired)
            startActivity(sdkLoginActivity)
            activity?.finish()
            clearWebViewCache(activity!!)
        } catch (ex: Exception) {
            Log.e("BaseFragment", "Logout failed", ex)
        }
    }

    /**
     * All steps share one try, so the first failure skips the rest.
     */
    private fun clearWebViewCache(context: Context) {
        try {
            CookieManager.getInstance().removeAllCookies {
            }
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
            // Deletes the named databases from the app's storage; a missing one is not an error.
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
        } catch (ex: Exception) {
        }

    }




    fun logoutUserAPP( sessionExpired : Boolean ) {
        sharedPrefs.clearSharedPreferences()
        val appLoginActivity = Intent(activity, LoginActivity::class.java)
        appLoginActivity.putExtra("sessionExpired",sessionExpired)
        // CLEAR_TASK with NEW_TASK clears the current task, so the login screen becomes its root
        // and Back cannot return to the old screens.
        appLoginActivity.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(appLoginActivity)
        }
}
