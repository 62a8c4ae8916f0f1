/*
 * Runs a two-step phone verification screen: the user enters a mobile number and requests an OTP,
 * then types the OTP, which is checked once it reaches six characters. initialize builds the
 * SignupViewModel through the companion's lazy factory chain, then wires the button, the text
 * watchers and the LiveData observers. It must run before onClick or the watchers, since both use
 * signupViewModel. onClick sends a Mobile request, and the getOtpData observer reveals the hidden
 * group on success. The OTP watcher sends ValidateOtp, and the validateOtpData observer passes the
 * mobile number and OTP to LoginActivity.navigateSetPasswordView.
 */
package com.zalmevex.agile.learning.view.signup

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.signup.Mobile
import com.zalmevex.agile.learning.models.signup.ValidateOtp
import com.zalmevex.agile.learning.util.ValidationUtil
import com.zalmevex.agile.learning.util.hideKeyboard
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.login.LoginActivity
import com.zalmevex.agile.learning.widget.ButtonWidget
import com.google.android.material.textfield.TextInputEditText

class SignUpFragement : BaseFragment(), View.OnClickListener {

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; if
     * getOtpData is null, nothing is observed.
     */
    private fun addObserverGetOtp() {
        signupViewModel.getOtpData?.observe(viewLifecycleOwner) { resource ->
            requireView().findViewById<ProgressBar>(R.id.loadingView).hideProgressBar()
            when (resource.status) {
                StatusType.SUCCESS -> {
                    val result = resource.data?.result
                    // The group starts GONE in initialize and becomes visible only after a
                    // successful OTP request.
                    requireView().findViewById<Group>(R.id.group).visibility = View.VISIBLE
                    result?.message?.let { showSnackBar(it) }
                }
                StatusType.ERROR -> {
                    errorHandler(resource.message, resource.code)
                }
                else -> {
                }
            }
        }
    }

    private fun addObserverValidateOtp() {
        signupViewModel.validateOtpData?.observe(viewLifecycleOwner) { resource ->
            requireView().findViewById<ProgressBar>(R.id.loadingView).hideProgressBar()
            when (resource.status) {
                StatusType.SUCCESS -> {
                    val result = resource.data?.result
                    result?.message?.let { showSnackBar(it) }
                    // The host must be a LoginActivity, because the cast throws otherwise. The
                    // mobile number and OTP are re-read from the fields when the response arrives,
                    // not taken from the request.
                    val activity = this.activity as LoginActivity
                    val mobile = requireView().findViewById<TextInputEditText>(R.id.mobileNumber).text.toString()
                    val otp = requireView().findViewById<TextInputEditText>(R.id.otp).text.toString()
                    activity.navigateSetPasswordView(mobile,otp)
                }
                StatusType.ERROR -> {
                    errorHandler(resource.message, resource.code)
                }
                else -> {
                }
            }
        }
    }

    override fun getFragLayoutId(): Int {
        return R.layout.lnd_forgot_password
    }
    /**
     * Assigned in initialize; as a lateinit property, any read before that throws.
     */
    lateinit var signupViewModel: SignupViewModel

    // Lazily built dependencies for the sign-up view model, bound to the first context set.
    companion object Injection {
        /**
         * Stores the application context. service dereferences it with !! on first access, so
         * setActivity must run before service, repository or viewModelFactory is read.
         */
        var instance : Context? = null
        val service: NetworkModule by lazy { NetworkModule(instance!!) }
        val repository: SignupRepository by lazy { SignupRepository(service) }
        val viewModelFactory: SignupFactory by lazy { SignupFactory(repository) }

        /**
         * Returns the companion itself so the call can be chained. Later calls replace instance,
         * but they cannot rebuild lazies that are already initialised.
         */
        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }
    }

    override fun initialize(view: View, bundle: Bundle?) {
        // activity!! requires the fragment to be attached. ViewModelProviders reuses an existing
        // SignupViewModel for this fragment instead of calling the factory again.
        val factory = Injection.setActivity(activity!!).viewModelFactory
        signupViewModel = ViewModelProviders.of(this, factory).get(SignupViewModel::class.java)

        requireView().findViewById<Group>(R.id.group).visibility = View.GONE
        requireView().findViewById<ButtonWidget>(R.id.getOtp).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.mobileNumber).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the view model's mobileNumber in step with every edit; a null Editable is
                // stored as an empty string.
                signupViewModel.mobileNumber = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // A null value disables the button.
        signupViewModel.isFormValid.observe(viewLifecycleOwner) { isFormValid ->
            requireView().findViewById<ButtonWidget>(R.id.getOtp).isEnabled = isFormValid ?: false
        }
        addObserverGetOtp()
        addObserverValidateOtp()
        // The lambda does nothing; attaching the watcher matters because its onTextChanged starts
        // OTP validation.
        requireView().findViewById<EditText>(R.id.otp).afterTextChanged{
           //Do nothing
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.getOtp -> {
                hideKeyboard()
                // An invalid number only shows a message, and the progress bar is never shown.
                if (ValidationUtil.isValidNumber(requireView().findViewById<View>(R.id.mobileNumber))) {
                    requireView().findViewById<ProgressBar>(R.id.loadingView).showProgressBar()
                    val activity = this.activity as LoginActivity
                    // Sign-up sends an empty second field, and any other flow sends
                    // RECOVER_PASSWORD.
                    val loginData = if (activity.isSignUp) {
                        val mobileet = requireView().findViewById<TextInputEditText>(R.id.mobileNumber)
                        Mobile(mobileet.text.toString(), "")
                    } else {
                        val mobileet = requireView().findViewById<TextInputEditText>(R.id.mobileNumber)
                        Mobile(mobileet.text.toString(), "RECOVER_PASSWORD")
                    }
                    // When offline, the bar is hidden at once and no request is made.
                    this.activity?.let {
                        if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                            signupViewModel.getOtp(loginData)
                        } else {
                            requireView().findViewById<ProgressBar>(R.id.loadingView).hideProgressBar()
                            showSnackBar(getString(R.string.lnd_no_internet_message))
                        }
                    }
                } else {
                    showSnackBar(getString(R.string.lnd_valid_num))
                }
            }
        }
    }

    /**
     * Declared inside the fragment so its watcher can use requireView, activity and
     * signupViewModel. The callback receives the text after each edit, while onTextChanged does
     * the validation.
     */
    fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Kotlin's toString on a null Editable yields the text "null" instead of throwing.
                afterTextChanged.invoke(editable.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A complete six-digit OTP is validated right away
                if (s != null && s.length == 6) {
                    this@afterTextChanged.hideKeyboard()
                    requireView().findViewById<ProgressBar>(R.id.loadingView).showProgressBar()
                    // Both values come from the fields, so only the length of s is used.
                    val apiParam = ValidateOtp(requireView().findViewById<TextInputEditText>(R.id.mobileNumber).text.toString(),requireView().findViewById<TextInputEditText>(R.id.otp).text.toString())
                    activity?.let {
                        if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                            signupViewModel.validateOtp(apiParam)
                        } else {
                            requireView().findViewById<ProgressBar>(R.id.loadingView).hideProgressBar()
                            showSnackBar(getString(R.string.lnd_no_internet_message))
                        }
                    }
                }
            }

        })
    }
}
