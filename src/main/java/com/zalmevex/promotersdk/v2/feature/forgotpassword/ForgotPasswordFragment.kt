/*
 * Drives a password-reset screen for the mobile number passed in the fragment arguments. onCreate
 * builds the view model through ForgetFactory and reads the number, and onCreateView binds the
 * label, three input fields and two buttons. onActivityCreated registers the observers before
 * asking the view model to send an OTP, so the reply can update the label. The update button
 * checks the input locally and only then asks the view model to change the password. A successful
 * result clears the fields and shows an alert.
 */
package com.zalmevex.promotersdk.v2.feature.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders

import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentForgotPasswordBinding
import com.zalmevex.promotersdk.v2.base.BaseFragment
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.repository.impl.UserRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdatePasswordUseCase
import com.zalmevex.promotersdk.v2.util.CopyPasteDisableAction
import com.telvatro.alarmlocationtracker.util.empty

class ForgotPasswordFragment :
    BaseFragment<PromoterFragmentForgotPasswordBinding>(PromoterFragmentForgotPasswordBinding::inflate),
    View.OnClickListener {

    /**
     * The view references below stay null until findViewById runs from onCreateView.
     */
    private var mTvOtpSentLabel: TextView? = null
    private var mEtOtp: EditText? = null
    private var mEtNewPass: EditText? = null
    private var mEtCnfPass: EditText? = null
    private var mBtnLogin: Button? = null
    private var mBtnUpdate: Button? = null
    /**
     * Read in onCreate, which runs before onCreateView, so the number is set by the time the label
     * text is built.
     */
    private var mMobileNumber: String? = null
    private lateinit var viewModel: ForgotPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val updateNetworkModule by lazy {
            UpdateNetworkModule(requireActivity())
        }
        val userRepositoryImpl by lazy {
            UserRepositoryImpl(requireActivity(), updateNetworkModule)
        }
        val sendOtpUseCase by lazy {
            SendOtpUseCase(userRepositoryImpl)
        }
        val updatePasswordUseCase by lazy {
            UpdatePasswordUseCase(userRepositoryImpl)
        }
        val viewmodelfactory by lazy {
            ForgetFactory(sendOtpUseCase, updatePasswordUseCase)
        }
        // ViewModelProviders keeps the view model scoped to this fragment, so the factory only
        // builds a new one when none is stored yet.
        viewModel = ViewModelProviders.of(
            this,
            viewmodelfactory
        )[ForgotPasswordViewModel::class.java]
        // requireArguments throws if no bundle was set, so the fragment must be created through
        // newInstance or given arguments some other way.
        mMobileNumber = requireArguments().getString("mobile_number")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = super.onCreateView(inflater, container, savedInstanceState)
        findViewById(rootView)
        return rootView
    }

    private fun findViewById(rootView: View) {
        // Builds the label as the OTP-sent text, a space, then the number, for example "<label>
        // 9876543210".
        mTvOtpSentLabel = rootView.findViewById<View>(R.id.tv_otp_sent) as TextView

        mTvOtpSentLabel?.text =
            baseActivity.resources.getString(R.string.promoter_label_otp_sent) + " " + mMobileNumber

        // Each of the three fields is emptied whenever the view is created.
        mEtOtp = rootView.findViewById(R.id.et_otp)
        mEtOtp!!.setText("")

        mEtNewPass = rootView.findViewById<View>(R.id.et_new_pass) as EditText
        mEtNewPass!!.setText("")

        mEtCnfPass = rootView.findViewById<View>(R.id.et_cnf_pass) as EditText
        mEtCnfPass!!.setText("")

        // One CopyPasteDisableAction instance is shared by all three fields.
        val action = CopyPasteDisableAction()
        mEtOtp!!.customSelectionActionModeCallback = action
        mEtNewPass!!.customSelectionActionModeCallback = action
        mEtCnfPass!!.customSelectionActionModeCallback = action

        mBtnLogin = rootView.findViewById<View>(R.id.btn_login) as Button
        mBtnLogin!!.setOnClickListener(this)

        mBtnUpdate = rootView.findViewById<View>(R.id.btn_update) as Button
        mBtnUpdate!!.setOnClickListener(this)
    }

    fun observeData() {
        // viewLifecycleOwner exists here because this runs from onActivityCreated, after
        // onCreateView. Observers are removed when the view is destroyed.
        viewModel.sendOtp.observe(viewLifecycleOwner) { display ->
            display?.let { mTvOtpSentLabel?.text = it.message }
        }
        // A non-null result counts as success. The fields are cleared, then the returned message
        // is shown in an alert.
        viewModel.updatedPassword.observe(viewLifecycleOwner) { display ->
            display?.let {
                mEtOtp?.setText("")
                mEtNewPass?.setText("")
                mEtCnfPass?.setText("")
                CommonUtility.createAlertFromFragment(
                    this,
                    resources.getString(R.string.promoter_succesful),
                    it.message, true, ""
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeData()
        // Observers are registered first, so the reply to this request reaches the label. A
        // missing number is sent as String.empty().
        viewModel.sendOtp(mMobileNumber ?: String.empty())
    }

    override fun onClick(v: View) {
        when (v.id) {

            // The login screen opened this one onto the back stack, so popping it goes back there.
            R.id.btn_login -> parentFragmentManager.popBackStack()

            // The checks run in order, and the first one that fails shows a toast and stops. For
            // example, an empty OTP is reported even when the passwords also differ. The request
            // goes out only when all three checks pass.
            R.id.btn_update -> {
                // If mEtOtp is null, this check is skipped and validation moves on to the password
                // rules.
                if (mEtOtp != null && mEtOtp!!.text != null && mEtOtp!!.text.length == 0) {
                    Toast.makeText(
                        activity,
                        getString(R.string.promoter_please_enter_otp),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!CommonUtility.isValidPassword(mEtNewPass?.text.toString())) {
                    Toast.makeText(
                        activity,
                        "Please enter password having total 8 character including character,number and special character",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (mEtNewPass?.text?.toString() != mEtCnfPass?.text?.toString()) {
                    Toast.makeText(
                        activity,
                        getString(R.string.promoter_confirm_password_doest_not_match),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The confirmation text is sent along with the new password, even though it
                    // already matched it above.
                    viewModel.updatePassword(
                        mMobileNumber ?: String.empty(), mEtNewPass?.text.toString(),
                        mEtCnfPass?.text.toString(), mEtOtp?.text.toString()
                    )

                }
            }
        }

    }

    /**
     * viewModel is lateinit, so calling this before onCreate has run throws.
     */
    override fun provideBaseModel(): BaseViewModel? {
        return viewModel
    }

    companion object {
        /**
         * The bundle should carry the number under "mobile_number", the key onCreate reads.
         */
        fun newInstance(bundle: Bundle): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
