/*
 * Drives a login screen where a radio group picks the login mode and a click handler validates the
 * identifier and password, checks connectivity, encrypts the password and asks the view model to
 * log in. initialize observes the view model's live data. A success result stores the token and
 * user id in shared preferences and opens the dashboard; an error goes to errorHandler. The
 * companion object builds the network module, repository and factory lazily, so setActivity must
 * run before viewModelFactory is first read. The radio handler sets userTypeLogin, clientType and
 * selectedId, which onClick reads later.
 */
package com.zalmevex.agile.learning.view.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginParam
import com.zalmevex.agile.learning.security.encrypt
import com.zalmevex.agile.learning.util.ValidationUtil
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.widget.CustomTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

class LoginFragement : BaseFragment(), View.OnClickListener {

    /**
     * Follow injection pattern for getting loginViewModel object to reduce boiler plat codes.
     *
     */
    companion object Injection {
        /**
         * Holds the application context and lives in the companion object, so it outlasts any
         * single fragment instance.
         */
        var instance: Context? = null

        val repository: LoginRepository by lazy { LoginRepository(service) }

        /**
         * Built on first access and dereferences instance with !!, so it throws if setActivity has
         * not run yet.
         */
        val service: NetworkModule by lazy { NetworkModule(instance!!) }

        /**
         * Once created, this factory and its repository are reused by every later fragment
         * instance. Later setActivity calls do not rebuild them.
         */
        val viewModelFactory: LoginFactory by lazy { LoginFactory(repository) }


        /**
         * Returns the companion itself so the caller can chain straight to viewModelFactory. It
         * keeps the application context rather than the activity.
         */
        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }
    }

    /**
     * Hides the fragment's instance of keyboard.
     *
     */
    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    /**
     * Observe viewModal Live Data
     *
     */
    private fun addObserver() {
        // Observes with viewLifecycleOwner, so updates stop when the fragment's view is destroyed.
        // If liveData is null, nothing is observed and no result is ever handled.
        loginViewModel.liveData?.observe(viewLifecycleOwner, Observer { resource ->
            val progressBar: ProgressBar = requireView().findViewById(R.id.loadingView)
            // Hidden for every status, before the result is examined.
            progressBar.hideProgressBar()
            when (resource.status) {
                StatusType.SUCCESS ->
                {
                    val data = resource.data as LoginData?
                    //put the entry into shared pref
                    sharedPrefs.setUserLogIn(true)
                    // Joins token type and access token with no separator, so "Bearer" and "abc"
                    // give "Bearerabc".
                    sharedPrefs.appToken = data?.tokenType + data?.accessToken
                    // The !! throws if data, tokenData or userId is null, and navigation then
                    // never happens.
                    sharedPrefs.loginUserID = data?.tokenData?.userId!!

                    // navigate to dash board fragment
                    (activity as LoginActivity).navigateDashBoard()
                }
                // Any status other than SUCCESS or ERROR does nothing.
                StatusType.ERROR ->
                    errorHandler(resource.message, resource.code)
                else -> {
                }
            }
        })
    }

    /**
     * Login view modal object to get access view modal functions and objects
     *
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Specify client type
     *
     */
    var clientType = "DB"

    /**
     * Specify login type
     *
     */
    private var userTypeLogin = "0"

    /**
     * Default radio button selection
     *
     */
    var selectedId:Int = R.id.mobNumber

    /**
     * Captured from the user id field on each login click.
     */
    var userName: String = ""

    /**
     * Captured from the password field on each login click.
     */
    var userPassword: String = ""


    /**
     * Fragment Layout id
     *
     * @return
     */
    override fun getFragLayoutId(): Int =
        R.layout.lnd_login

    /**
     * method to initialize the fragment base abstract method
     *
     * @param view view holder reference
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // setActivity must run here, before the lazy factory is first read.
        loginViewModel = ViewModelProviders
                .of(this, Injection.setActivity(activity!!).viewModelFactory)
                .get(LoginViewModel::class.java)
        // Registered after loginViewModel is assigned, because addObserver reads it.
        addObserver()

        requireView().findViewById<CustomTextView>(R.id.login).setOnClickListener(this)
        // to handle view on login mode type
        requireView().findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            //Remove the error messages
            val headerGroup: Group = requireView().findViewById(R.id.group)
            // Made visible on every mode change. Only the olmId branch hides it again.
            headerGroup.visibility = View.VISIBLE

            //store olm flag on sharedpreference for editing required field in signup and coming soon page
            sharedPrefs.setOLMUser(false)
            clientType = "DB"
            selectedId = checkedId
            // Shows the error on the enclosing TextInputLayout when the field sits inside one,
            // otherwise on the field itself.
            if (requireView().findViewById<TextInputEditText>(R.id.userId).parent.parent is TextInputLayout) {
                (requireView().findViewById<TextInputEditText>(R.id.userId).parent.parent as TextInputLayout).error = null
            } else {
                requireView().findViewById<TextInputEditText>(R.id.userId).error = null
            }
            // Both fields are emptied on every mode switch, so values typed in one mode never
            // carry over.
            requireView().findViewById<TextInputEditText>(R.id.userId).text?.clear()
            requireView().findViewById<TextInputEditText>(R.id.password).text?.clear()
            // mobNumber maps to "0" with DB, userName to "1" with DB, and olmId to "0" with LDAP.
            // An unmatched id keeps the earlier userTypeLogin.
            when (checkedId) {
                R.id.mobNumber -> {
                    requireView().findViewById<TextInputLayout>(R.id.nameHeader).hint = getString(R.string.lnd_mobile_number)
                    userTypeLogin = "0"
                }
                R.id.userName -> {
                    requireView().findViewById<TextInputLayout>(R.id.nameHeader).hint = getString(R.string.lnd_user_name)
                    userTypeLogin = "1"
                }
                // Uses "0", so onClick checks an olmId entry through validateUserId with
                // selectedId, like a mobile number.
                R.id.olmId -> {
                    userTypeLogin = "0"
                    requireView().findViewById<TextInputLayout>(R.id.nameHeader).hint = getString(R.string.lnd_old_id)
                    headerGroup.visibility = View.GONE
                    clientType = "LDAP"
                    //store olm flag on sharedpreference for editing required field in signup and coming soon page
                    sharedPrefs.setOLMUser(true)
                }
            }
        }
        requireView().findViewById<CustomTextView>(R.id.recoveryPassword).setOnClickListener(this)
        requireView().findViewById<CustomTextView>(R.id.signUp).setOnClickListener(this)

        // update the logo
        (activity as LoginActivity).updateLogo()

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login -> {

                hideKeyboard()

                userName = requireView().findViewById<TextInputEditText>(R.id.userId).text.toString()
                userPassword = requireView().findViewById<TextInputEditText>(R.id.password).text.toString()


                // userTypeLogin picks the check: "1" uses the user name rule, "0" uses
                // validateUserId for the selected radio. The password is checked only after the
                // identifier passes.
                if ((userTypeLogin == "1"
                                && ValidationUtil.isValidUserNamewithView(userName, requireView().findViewById(R.id.userId)))
                        || (userTypeLogin == "0" && ValidationUtil.validateUserId(selectedId, requireView().findViewById(R.id.userId), activity))) {
                    if (ValidationUtil.isValidPassword(requireView().findViewById(R.id.password), true)) {
                        activity?.let {
                            // When there is no connection, a snackbar is shown and no request is
                            // made.
                            if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                                val progressBar: ProgressBar = requireView().findViewById(R.id.loadingView)
                                // Hidden again by the observer when a result arrives.
                                progressBar.showProgressBar()
                                // hide keyboard for the current instance
                                hideKeyboard()

                                // Any exception from encryption or from starting the login is only
                                // logged.
                                try {
                                    val encryptedPassword = encrypt(activity!!, userPassword)
                                    // Sends fixed "password" and "LP_USER" values, with clientType
                                    // taken from the current radio choice.
                                    val loginParam = LoginParam(userName, encryptedPassword, "password", "LP_USER", clientType)
                                    loginViewModel.doLogin(loginParam)
                                } catch (ex: Exception) {
                                    Timber.e(ex)
                                }
                            } else {
                                showSnackBar(getString(R.string.lnd_no_internet_message))
                            }
                        }

                    }
                }
            }
            // Recovery and sign-up share one navigation method. The boolean is false here and true
            // for sign-up.
            R.id.recoveryPassword -> {
                (activity as LoginActivity).navigateForgotPasswordView(false, getString(R.string.lnd_recover))
            }
            R.id.signUp -> {
                (activity as LoginActivity).navigateForgotPasswordView(true, getString(R.string.lnd_sign_up))
            }
        }
    }
}
