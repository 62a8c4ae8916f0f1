/*
 * Logs a user in from details a host app passes in the intent's "data" extra, then opens the
 * dashboard. onCreate copies that extra into the mobNumber, userName and sdkClientToken fields and
 * shared preferences, gets the view model through the companion's lazily built factory, subscribes
 * to its login and forgot-password LiveData, and starts a login when a user name arrived.
 * validateToken and forgotPasswordValidation show the spinner and call the view model, and the
 * observers hide it again. A successful login stores the token and user id, then navigateDashBoard
 * forwards the intent extras to MainActivity and finishes.
 */
package com.zalmevex.agile.sdk.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.Feature
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.FragAndTag
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.forgot.ForgotData
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginSdkParam
import com.zalmevex.agile.learning.network.BaseRepository
import com.zalmevex.agile.learning.util.hideKeyboard
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseActivity
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.sdk.login.lib.LoginDataModel
import timber.log.Timber

class SdkLoginActivity : BaseActivity() {
    lateinit var sdkLoginViewModel: SdkLoginViewModel
    var mobNumber: String? = null
    var userName: String? = null
    /**
     * Stays "0" in this class and is what onCreate passes to validateToken.
     */
    var isNewUser: String = "0"
    /**
     * Kept as "none" unless the extra supplies a token, and saved as the promoter token in
     * navigateDashBoard either way.
     */
    var sdkClientToken: String = "none"
    /**
     * Replaced by intent.extras in onCreate, so every launch extra, not only notification data, is
     * later copied onto the dashboard intent.
     */
    var notificationBundle: Bundle? = Bundle()

    /**
     * The three lazy values are chained, so first reading viewModelFactory builds repository and
     * service too; service dereferences instance with !!, so setActivity must run before that
     * first read. Lazy values are computed once, so later activity instances reuse the same
     * objects.
     */
    companion object Injection {
        var instance: Context? = null
        val service by lazy {
            NetworkModule(instance!!)
        }
        val repository by lazy {
            LoginRepository(service)
        }
        val viewModelFactory by lazy {
            LoginFactory(repository)
        }

        fun setActivity(context: Context): Injection {
            // The application context is stored, so this long-lived companion does not hold on to
            // an activity.
            instance = context.applicationContext
            return this
        }
    }

    override fun getLayoutId(): Int = R.layout.lnd_sdk_login_activity

    override fun setView() {
        /*do nothing*/
    }

    /**
     * After the default back handling, the toolbar title is cleared and the logo is shown again if
     * the current layout contains it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setToolbarTitle("", false)
        val imageView = findViewById<ImageView>(R.id.logo)
        if (imageView != null) {
            imageView.visibility = View.VISIBLE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = findViewById<ImageView>(R.id.logo)
        if (imageView != null) {
            imageView.visibility = View.VISIBLE
        }
        val isSessionExpired = intent.getBooleanExtra("sessionExpired", false)
        // The safe cast yields null when the extra is missing or of another type; the fields then
        // keep their defaults and, with userName still null, no automatic login starts.
        val loginDataModel: LoginDataModel? = intent.getParcelableExtra<Parcelable>("data") as? LoginDataModel
        notificationBundle = intent.extras
        if (loginDataModel != null) {
            mobNumber = loginDataModel.mobileNumber
            userName = loginDataModel.userName
            sdkClientToken = loginDataModel.token
            sharedPrefs.sdkClient = loginDataModel.sdk_client
            sharedPrefs.clientType = loginDataModel.client_type
        }

        // finish() only asks for the activity to close, so the rest of onCreate still runs below.
        if (isSessionExpired) {
            finish()
            showSnackBar("Your session has been expired. Please login again.")
        }
        sdkLoginViewModel =
            ViewModelProviders.of(this, Injection.setActivity(this).viewModelFactory)
                .get(SdkLoginViewModel::class.java)

        // Observers are attached before the request below starts, so its result reaches
        // onLoginResult.
        addObserver()
        if (userName != null) {
            // The empty string becomes the userName of the request; the parameter shadows the
            // field of the same name.
            validateToken("", isNewUser)
        }
    }

    private fun addObserver() {
        // Both LiveData properties are nullable; if one is null, nothing observes that result.
        sdkLoginViewModel.liveData?.observe(this, Observer {
            onLoginResult(this, it)
        })
        sdkLoginViewModel.forgotLiveData?.observe(this, Observer {
            onForgotResult(this, it)
        })
    }

    /**
     * The spinner is hidden for every status, LOADING included.
     */
    private fun onForgotResult(activity: SdkLoginActivity, it: ResponseResource<*>) {
        val loadingView: ProgressBar = activity.findViewById(R.id.loadingView)
        loadingView.hideProgressBar()
        when (it.status) {
            StatusType.LOADING -> {
            }
            StatusType.ERROR -> {
                activity.errorHandler(it.message, it.code)
            }
            StatusType.SUCCESS -> {
                val data: ForgotData? = it.data as ForgotData?
                activity.showSnackBar(data?.result?.message)
            }
            else -> {
            }
        }
    }

    private fun onLoginResult(activity: SdkLoginActivity, it: ResponseResource<*>) {
        val loadingView: ProgressBar = activity.findViewById(R.id.loadingView)
        loadingView.hideProgressBar()
        when (it.status) {
            StatusType.LOADING -> {
                /* do nothing*/
            }
            StatusType.ERROR -> {
                // A failure whose message contains "SIGNUP_REQUIRED" swaps in the login fragment
                // and shows the repository's pending user message instead of the general error
                // handling.
                if (it.message?.contains("SIGNUP_REQUIRED") == true) {
                    val loginFragment =
                        FragAndTag(
                            LoginFragement(),
                            "LoginSdk"
                        )
                    activity.navigateView(loginFragment, false)
                    val message = BaseRepository.userMessage
                    if (message != null) {
                        activity.showSnackBar(message)
                    }

                } else {
                    activity.errorHandler(it.message, it.code)
                }
            }
            StatusType.SUCCESS -> {
                val data: LoginData? = it.data as LoginData?
                activity.sharedPrefs.setUserLogIn(true)
                // The two parts are joined as they are: tokenType "Bearer " and accessToken "xyz"
                // give "Bearer xyz", so any separator has to come from tokenType.
                activity.sharedPrefs.appToken = data?.tokenType + data?.accessToken
                activity.sharedPrefs.loginUserID = data?.tokenData?.userId!!
                activity.navigateDashBoard()
            }
            else -> {
            }
        }
    }

    /**
     * Runs from navigateDashBoard, and only asks the view model to check the user when the device
     * is online and a token has been saved.
     */
    private fun markUserAttendence() {
        if (NetworkInterceptor(this).isConnectionOn()) {
            if (sharedPrefs.appToken != null) {
                sdkLoginViewModel.checkActiveUser()
            }
        }
    }

    /**
     * The fragment replaces whatever is in the main container and is not added to the back stack.
     */
    private fun navigateView(
        tag: FragAndTag,
        isDisplayArrow: Boolean
    ) {
        super.replaceFragment(
            fragment = tag.fragment,
            isAddToBackStack = false,
            isReplace = true,
            tag = tag.tag,
            container = R.id.lnd_base_main_container
        )
    }

    /**
     * Saves the promoter details first, so preferences are written before the dashboard starts.
     */
    internal fun navigateDashBoard() {
        if (mobNumber != null) sharedPrefs.setPromoterPhoneNumber(mobNumber!!)
        if (userName != null) sharedPrefs.setPromoterUserName(userName!!)
        sharedPrefs.setPromoterPromoterToken(sdkClientToken)
        markUserAttendence()
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("feature", Feature.HOME)
        intent.putExtra("backIconVisible", true)
        if (notificationBundle != null) {
            // putExtras merges the bundle into the intent, so a bundle key such as "feature"
            // overwrites the value set just above.
            intent.putExtras(notificationBundle!!)
        }
        startActivity(intent)
        // The login screen is closed, so back from the dashboard does not return to it.
        finish()
    }

    fun forgotPasswordValidation() {
        // Does nothing when no mobile number came in the launch data.
        if (mobNumber != null) {
            if (NetworkInterceptor(applicationContext).isConnectionOn()) {
                val loadingView: ProgressBar = findViewById(R.id.loadingView)
                loadingView.showProgressBar()
                hideKeyboard(this)
                try {
                    sdkLoginViewModel.forgotSdkUser(mobNumber!!)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            } else {
                showSnackBar(getString(R.string.lnd_no_internet_message))
            }
        }
    }

    /**
     * The arguments shadow the fields of the same names; the request combines them with the token,
     * mobile number and the client values saved from the launch data.
     */
    fun validateToken(
        userName: String,
        isNewUser: String
    ) {
        if (NetworkInterceptor(applicationContext).isConnectionOn()) {
            val loadingView: ProgressBar = findViewById(R.id.loadingView)
            loadingView.showProgressBar()
            hideKeyboard(this)
            try {
                // The !! here throw a NullPointerException if the client type, SDK client or
                // mobile number is null; the catch logs it, hides the spinner and tells the user,
                // and no request is sent.
                val inputObject =
                    LoginSdkParam(
                        userName, "password",
                        "LP_USER", sharedPrefs.clientType!!, isNewUser, sdkClientToken,
                        sharedPrefs.sdkClient!!, mobNumber!!
                    )
                sdkLoginViewModel.doSdkLogin(inputObject)
            } catch (e: Exception) {
                Timber.e(e)
                loadingView.hideProgressBar()
                showSnackBar("Unable to login. Please try again.")
            }
        } else {
            showSnackBar(getString(R.string.lnd_no_internet_message))
        }
    }
}
