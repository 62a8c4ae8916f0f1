/*
 * A login fragment that lets the user choose between a new and an existing account, then validates
 * the entered user ID and passes it, with a new-user flag, to the host SdkLoginActivity. Its
 * companion object lazily builds a NetworkModule, LoginRepository and LoginFactory chain from a
 * stored application context. initialize uses that chain to obtain the SdkLoginViewModel. The
 * radio group listener keeps isNewUser, the field hint and the group's visibility in step with the
 * chosen option, and clears both inputs on every change.
 */
package com.zalmevex.agile.sdk.login

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.util.ValidationUtil
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.widget.CustomTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class LoginFragement : BaseFragment(), View.OnClickListener {

    // Lazily built dependencies for the login view model
    companion object Injection {
        /**
         * Must be set through setActivity before service is first read, or the non-null assertion
         * in the lazy block throws.
         */
        var instance: Context? = null
        /**
         * Each lazy value is built once per process from the first stored context, so later
         * setActivity calls don't rebuild the chain.
         */
        val service: NetworkModule by lazy {
            NetworkModule(instance!!)
        }
        val repository: LoginRepository by lazy {
            LoginRepository(
                service
            )
        }
        val viewModelFactory: LoginFactory by lazy {
            LoginFactory(
                repository
            )
        }

        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }
    }

    /**
     * Starts as "1", so submitting before any radio change sends the new-user flag; "0" marks an
     * existing user.
     */
    private var isNewUser: String = "1"
    var selectedId = R.id.userId

    lateinit var sdkLoginViewModel: SdkLoginViewModel

    override fun getFragLayoutId(): Int {
        return R.layout.lnd_promoter_login
    }

    private fun forgotPassword() {
        (activity as SdkLoginActivity).forgotPasswordValidation()
    }

    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {

        // setActivity runs before viewModelFactory is read, which keeps the ordering the
        // companion's lazy values need.
        sdkLoginViewModel = ViewModelProviders.of(
            this,
            Injection.setActivity(activity!!).viewModelFactory
        )[SdkLoginViewModel::class.java]
        this.view!!.findViewById<CustomTextView>(R.id.submit).setOnClickListener(this)
        this.view!!.findViewById<RadioGroup>(R.id.radioGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                this.view!!.findViewById<Group>(R.id.group).visibility = View.VISIBLE
                sharedPrefs.setOLMUser(false)
                selectedId = checkedId
                this.view?.findViewById<TextInputEditText>(R.id.userId)?.text?.clear()
                this.view?.findViewById<TextInputEditText>(R.id.password)?.text?.clear()
                when (checkedId) {
                    R.id.newUser -> {
                        isNewUser = "1"
                        this.view!!.findViewById<TextInputLayout>(R.id.nameHeader).hint =
                            getString(R.string.lnd_create_user)
                        // The group is made visible above for any choice and hidden again here, so
                        // it stays visible only for an existing user.
                        this.view!!.findViewById<Group>(R.id.group).visibility = View.GONE
                    }
                    R.id.exitUser -> {
                        isNewUser = "0"
                        this.view!!.findViewById<TextInputLayout>(R.id.nameHeader).hint =
                            getString(R.string.lnd_enter_user)
                    }
                }
            }
    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.submit -> {
                hideKeyboard()
                // Skips validation when the fragment has no view or the layout has no userId
                // field.
                if (view?.findViewById<View>(R.id.userId) != null)
                    // The host activity must be an SdkLoginActivity, or this cast throws a
                    // ClassCastException.
                    if (ValidationUtil.isValidUserNamewithView(view?.findViewById(R.id.userId)!!, this.view?.findViewById(R.id.userId)!!)) {
                        (activity as SdkLoginActivity).validateToken(
                            ValidationUtil.getStringText(
                                view?.findViewById(R.id.userId)
                            ), isNewUser
                        )
                    }
            }
        }
    }

}
