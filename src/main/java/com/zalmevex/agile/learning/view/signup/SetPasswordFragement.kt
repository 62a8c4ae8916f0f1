/*
 * Finishes signup or password reset: it collects a password and its confirmation, plus a user name
 * when the hosting LoginActivity is in signup mode, and sends them with the mobile number and otp
 * from the fragment arguments. initialize reads the mode, shows or hides the name field, builds
 * the view model through the companion's lazy chain and registers the result observer. onClick
 * validates the input, then startSignUp builds UserData and calls signup or forgotPassword. The
 * observer hides the progress bar, shows any message and, on success, sends the activity back to
 * its login view.
 */
package com.zalmevex.agile.learning.view.signup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.signup.UserData
import com.zalmevex.agile.learning.util.ValidationUtil
import com.zalmevex.agile.learning.util.hideKeyboard
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.login.LoginActivity
import com.zalmevex.agile.learning.widget.CustomTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class SetPasswordFragement : BaseFragment(), View.OnClickListener {

    var isSignup:Boolean = false
    lateinit var signupViewModel: SignupViewModel
    var userData : UserData? = null
    var mobile: String = ""
    var otp: String = ""


    // Lazily builds the signup dependencies from the context given to setActivity.
    companion object Injection{
        /**
         * Must be set before service is first read, because the lazy initializer dereferences it
         * with !!. After the first read, all three lazy values stay cached for the companion's
         * lifetime.
         */
        var instance: Context? = null
        val service : NetworkModule by lazy {
            NetworkModule(instance!!)
        }
        val repository : SignupRepository by lazy {
            SignupRepository((service))
        }
        val viewModelFactory : SignupFactory by lazy {
            SignupFactory((repository))
        }
        /**
         * Stores the application context rather than the given one. Returns the companion so the
         * caller can chain straight to viewModelFactory.
         */
        fun setActivity(context: Context): Injection {
            this.instance = context.applicationContext
            return Injection
        }
    }
    override fun getFragLayoutId(): Int {
        return R.layout.lnd_set_password
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The host must be a LoginActivity, otherwise this cast throws.
        isSignup = ((activity) as LoginActivity).isSignUp
        if (isSignup){
            requireView().findViewById<TextInputLayout>(R.id.nameHeader).setVisibility(View.VISIBLE)
        }else{
            requireView().findViewById<TextInputLayout>(R.id.nameHeader).setVisibility(View.GONE)
        }
        // Both "mobile" and "otp" must be in the arguments; a missing one throws here.
        mobile = arguments?.getString("mobile")!!;
        otp = arguments?.getString("otp")!!
        // setActivity runs before viewModelFactory is read, so the lazy chain finds a non-null
        // context.
        signupViewModel = ViewModelProviders.of(this, Injection.setActivity(
            activity!!
        ).viewModelFactory).get(SignupViewModel::class.java)
        requireView().findViewById<CustomTextView>(R.id.submit).setOnClickListener(this)
        addObserverSign()
    }

    private fun addObserverSign() {
        // The progress bar is hidden for every emitted status, including the ignored ones in the
        // else branch.
        signupViewModel?.signupData?.observe(viewLifecycleOwner, Observer { resource ->
            requireView().findViewById<ProgressBar>(R.id.loadingView).hideProgressBar()
            when(resource.status){
                StatusType.ERROR ->  {
                    resource.message?.let {
                        showSnackBar(it)
                    }
                }
                StatusType.SUCCESS ->  {
                    // Navigation happens on every success. The snack bar is shown only when the
                    // response, its result and its message are all non-null.
                    val response : BaseResponse<*>? = resource.data as BaseResponse<*>?
                    response?.result?.let {
                        it.message?.let { message ->
                            showSnackBar(message)
                        }
                    }
                    ((activity)as LoginActivity).navigateLoginView()
                }
                else -> {}
            }
        })
    }
    /**
     * In signup mode the user name must pass validation before the password checks run. In reset
     * mode only the password checks apply.
     */
    override fun onClick(v: View?) {
        if(isSignup){
            if(ValidationUtil.isValidUserName(requireView().findViewById(R.id.userName), isSignup)){
                startSignUp()
            }
        }else{
            startSignUp()
        }

    }

    private fun startSignUp() {
        // Because of &&, the confirmation match is checked only when the password itself is valid.
        if(ValidationUtil.isValidPassword(requireView().findViewById(R.id.password), false)
            && ValidationUtil.matchConfirmPassword(requireView().findViewById(R.id.password),
                requireView().findViewById(R.id.confirmPassword))){
            if(isSignup){
                userData = UserData(requireView().findViewById<TextInputEditText>(R.id.userName).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.password).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.confirmPassword).text.toString(),
                    mobile,
                    otp)
            }else{
                // A password reset sends an empty name.
                userData = UserData("",
                    requireView().findViewById<TextInputEditText>(R.id.password).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.confirmPassword).text.toString(),
                    mobile,
                    otp)
            }
            activity?.let {
                // When there is no connection, only a message is shown and no request is made. The
                // progress bar appears only when a request is actually sent.
                if(NetworkInterceptor(it.applicationContext).isConnectionOn()){
                    requireView().findViewById<ProgressBar>(R.id.loadingView).showProgressBar()
                    hideKeyboard()
                    if(isSignup){
                        // userData was assigned just above in both branches, so the !! cannot fail
                        // here.
                        signupViewModel?.signup(userData!!)
                    }else {
                        signupViewModel?.forgotPassword(userData!!)
                    }
                }else{
                    showSnackBar(getString(R.string.lnd_no_internet_message))
                }
            }
        }
    }


}
