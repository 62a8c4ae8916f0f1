/*
 * Hosts the login flow in one container, swapping the login, sign-up and set-password fragments
 * and finally opening the dashboard activity. onCreate shows the logo and stores the client type
 * and SDK client in shared preferences. It also shows a snackbar when the starting intent flags an
 * expired session. Navigation methods set the toolbar title from each fragment's tag before
 * replacing it, and onBackPressed reads the container afterwards to restore the title and logo.
 */
package com.zalmevex.agile.learning.view.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.enums.Feature
import com.zalmevex.agile.learning.models.FragAndTag
import com.zalmevex.agile.learning.view.comman.BaseActivity
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.learning.view.signup.SetPasswordFragement
import com.zalmevex.agile.learning.view.signup.SignUpFragement

class LoginActivity : BaseActivity() {

    /**
     * Holds the flag passed to the last navigateForgotPasswordView call.
     */
    var isSignUp: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.lnd_profile_activity
    }

    /**
     * Override Method To Set view
     */
    override fun setView() {
    }

    /**
     * This is life cycle Method
     *
     * @param savedInstanceState
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.logo).visibility = View.VISIBLE
        // A missing extra reads as false, so no snackbar appears.
        val isSessionExitExpired: Boolean = intent.getBooleanExtra("sessionExpired", false)
        sharedPrefs?.clientType = "SSO"
        sharedPrefs?.sdkClient = "ATLAS"

        if (isSessionExitExpired) {
            showSnackBar("Your session has been expired. Please login again.")
        }
        // On recreation the fragment manager restores the shown fragment, so adding the login
        // fragment again would duplicate it.
        if (savedInstanceState == null) {
            navigateView(FragAndTag(LoginFragement(), "LoginData"), false)
        }
    }

    /**
     * Method To update Logo
     */
    fun updateLogo() {
        findViewById<ImageView>(R.id.logo).visibility = View.VISIBLE
    }

    /**
     * @param fragAndTag
     * @param isShowBack
     */
    private fun navigateView(fragAndTag: FragAndTag, isShowBack: Boolean) {
        setToolbarTitle(fragAndTag.tag, isShowBack)
        replaceFragment(fragAndTag.fragment, true, fragAndTag.tag, true, R.id.lnd_base_main_container)
    }

    /**
     * @param isSignUp
     * @param tag
     */
    internal fun navigateForgotPasswordView(isSignUp: Boolean, tag: String) {
        // The logo stays hidden on sign-up screens until Back returns to the login fragment.
        findViewById<ImageView>(R.id.logo).visibility = View.GONE
        this.isSignUp = isSignUp
        navigateView(FragAndTag(SignUpFragement(), tag), true)
    }

    /**
     * Shows the login screen again, reusing a previous instance when present.
     */
    internal fun navigateLoginView() {
        setToolbarTitle("", false)
        replaceFragmentWithPrevious(LoginFragement(), false, "LoginData", true, R.id.lnd_base_main_container)
    }

    /**
     * @param mobile
     * @param otp
     */
    internal fun navigateSetPasswordView(mobile: String, otp: String) {
        val setPasswordFragement = SetPasswordFragement()
        val bundle = Bundle()
        bundle.putString("mobile", mobile)
        bundle.putString("otp", otp)
        setPasswordFragement.arguments = bundle
        // The toolbar title is not updated here, unlike in navigateView.
        replaceFragment(setPasswordFragement, true, getString(R.string.lnd_recover), false, R.id.lnd_base_main_container)
    }

    internal fun navigateDashBoard() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("feature", Feature.HOME)
        intent.putExtra("backIconVisible", true)
        startActivity(intent)
        // Finishing removes the login screen, so Back from the dashboard does not return to it.
        finish()
    }

    override fun onBackPressed() {
        // The container is read after the pop, so it holds the fragment now visible.
        super.onBackPressed()
        val fragment = supportFragmentManager.findFragmentById(R.id.lnd_base_main_container)
        if (fragment is LoginFragement) {
            setToolbarTitle("", false)
            findViewById<ImageView>(R.id.logo).visibility = View.VISIBLE
        } else if (fragment != null) {
            // A fragment without a tag leaves the title unchanged.
            if (fragment.tag != null) {
                val tag: String = fragment.tag!!
                setToolbarTitle(tag, true)
            }
        }
    }
}
