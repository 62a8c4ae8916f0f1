/*
 * Change-password screen: a submit tap runs three validations in turn and builds a ChangePassword
 * from the old and new fields. When a connection is available, it shows a loading view and asks
 * ProfileViewModel to send the request. An observer on the view model's result hides the loading
 * view and reports the outcome in a snackbar. The companion object lazily builds the chain of
 * NetworkModule, ProfileRepository and factory once, from a context cached by setActivity, and
 * setActivity must run before any of them is first read.
 */
package com.zalmevex.agile.learning.view.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.profile.ChangePassword
import com.zalmevex.agile.learning.util.ValidationUtil
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.widget.CustomTextView
import com.google.android.material.textfield.TextInputEditText

class ChangePasswordFragement : BaseFragment(), View.OnClickListener {
    lateinit var profileViewModel: ProfileViewModel
    var param: HashMap<String, String>
    override fun getFragLayoutId(): Int {
        return R.layout.lnd_change_password
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // setActivity is chained first so instance is set before the first read of
        // viewModelFactory triggers the lazy repository and NetworkModule, whose construction
        // reads instance!!.
        profileViewModel = Injection.setActivity(activity!!).viewModelFactory.let {
            ViewModelProviders.of(this, it).get(ProfileViewModel::class.java)
        }
        requireView().findViewById<CustomTextView>(R.id.submit).setOnClickListener(this)
        // Registered here so the observer exists before the first submit can emit a result.
        addObserverChangePassword()
    }


    override fun onClick(v: View?) {
        // Each check gates the next: old password, then new password, then new against confirm;
        // any failure ends the tap without sending a request.
        if (ValidationUtil.isValidPassword(requireView().findViewById(R.id.oldPasssword), true)) {
            if (ValidationUtil.isValidPassword(requireView().findViewById(R.id.newPassword), false))
                if (ValidationUtil.matchConfirmPassword(requireView().findViewById(R.id.newPassword), requireView().findViewById(R.id.confirmPassword))) {
                    val changePassword = ChangePassword(requireView().findViewById<TextInputEditText>(R.id.oldPasssword).text.toString(), requireView().findViewById<TextInputEditText>(R.id.newPassword).text.toString())
                    // With no activity attached nothing is sent; when offline, only a snackbar
                    // appears and the loading view is never shown.
                    activity?.let {
                        if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                            showProgressBar(requireView().findViewById(R.id.loadingView))
                            profileViewModel.changePassword(changePassword)
                        } else showSnackBar(getString(R.string.lnd_no_internet_message))
                    }
                }
        }
    }

    private fun addObserverChangePassword() {
        // The safe call skips registration when changePassword is null; viewLifecycleOwner
        // detaches the observer when the fragment's view is destroyed.
        profileViewModel.changePassword?.observe(viewLifecycleOwner, Observer {
            // Hidden for every emitted status, so statuses other than SUCCESS and ERROR only end
            // the loading view.
            hideProgressBar(requireView().findViewById(R.id.loadingView))
            when (it.status) {
                StatusType.SUCCESS -> {
                    (it.data as BaseResponse<*>?)?.let {
                        it.result?.let { result ->
                            result.message?.let { message ->
                                showSnackBar(message)
                            }
                        }
                    }
                    // All three fields are cleared on success, even when the response carried no
                    // message.
                    requireView().findViewById<TextInputEditText>(R.id.oldPasssword).setText("")
                    requireView().findViewById<TextInputEditText>(R.id.newPassword).setText("")
                    requireView().findViewById<TextInputEditText>(R.id.confirmPassword).setText("")
                }
                StatusType.ERROR -> {
                    it.message?.let {
                          showSnackBar(it)
                    }
                }
                else -> {
                }
            }
        })
    }


    companion object Injection {
        /**
         * Application context cached by setActivity; only the service initializer reads it.
         */
        var instance: Context? = null

        val repository: ProfileRepository by lazy {
            ProfileRepository(this.service)
        }

        /**
         * Built once per process from the context cached at first access; later setActivity calls
         * do not rebuild it.
         */
        val service: NetworkModule by lazy {
            NetworkModule(instance!!)
        }

        fun setActivity(context: Context) = this.also {
            this.instance = context.applicationContext
        }

        val viewModelFactory: ChangePasswordFactory by lazy {
            ChangePasswordFactory(this.repository)
        }

    }
    init {
        this.param = HashMap()
    }
}
