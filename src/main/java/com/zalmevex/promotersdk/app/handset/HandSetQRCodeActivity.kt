/*
 * Reads a code either from the camera through ZXingScannerView or from a typed text field, and
 * submits it to HomeViewModel.submitQRDetails together with the user id and MSISDN from the
 * launching intent and HomeFragment.productId. onCreate builds the view model from a repository,
 * use cases and a factory that all share one HomeRepositoryImpl. It then attaches the scanner
 * view, wires the submit button and starts observing the loader status. The camera runs only
 * between onResume and onPause, and the view model's status decides whether the screen closes or
 * stays open with an error message.
 */
package com.zalmevex.promotersdk.app.handset

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProviders

import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.databinding.PromoterHandsetQrcodeActivityBinding
import com.zalmevex.promotersdk.app.vo.SubmitQRDetailRequest
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.feature.home.HomeFragFactory
import com.zalmevex.promotersdk.v2.feature.home.HomeFragment
import com.zalmevex.promotersdk.v2.feature.home.HomeViewModel
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.repository.impl.HomeRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.ClickBannerClickUserCase
import com.zalmevex.promotersdk.v2.usecase.HandSetFlowUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanFlow_MSISDNUseCase
import com.zalmevex.promotersdk.v2.usecase.LoanImpressionUseCase
import com.zalmevex.promotersdk.v2.usecase.PriorityDetailsUseCase
import com.zalmevex.promotersdk.v2.usecase.SkipRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitHandsetRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.SubmitQRRequest_UseCase
import com.zalmevex.promotersdk.v2.usecase.ValidMSISDNUseCase
import com.google.zxing.Result

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Acts as the scanner's ResultHandler, so decoded codes reach handleResult once onResume has
 * registered this activity.
 */
class HandSetQRCodeActivity : BaseActivity<PromoterHandsetQrcodeActivityBinding>(),
    ZXingScannerView.ResultHandler {

    /**
     * Assigned in onCreate and used by onPause and onResume to stop and start the camera.
     */
    private lateinit var mScannerView: ZXingScannerView

    var mBundle: Bundle? = null

    /**
     * Both values come from the intent extras "userId" and "mMsisdn", stay null when those extras
     * are absent, and are copied into every submitted request.
     */
    private var mUserId: String? = null
    private var msisdn: String? = null


    /**
     * Set in onCreate before loadObserver reads it, and returned as the base model by
     * provideBaseModel.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Only a result with non-null text is shown in a long toast and then submitted, so an empty
     * scan callback sends nothing.
     */
    override fun handleResult(result: Result?) {
        if (result != null && result.text != null) {
            Toast.makeText(this, result.text, Toast.LENGTH_LONG).show()
            uploadQRDetails(result.text)
        }
    }

    fun loadObserver() {
        // The observer is bound to this activity's lifecycle. A SUCCESS closes the screen after
        // any submission, whether scanned or typed, while a FAIL keeps it open so another code can
        // be tried.
        viewModel.getLoaderStatus().observe(this, {
            if (it != null) {
                when (it) {
                    is ViewStatus.LOADING -> this.showProgress()
                    is ViewStatus.SUCCESS -> {
                        this.hideProgress()
                        this.finish()
                    }
                    is ViewStatus.FAIL -> {
                        this.hideProgress()
                        this.showToast(it.failure.message)
                    }
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {

            // Each lazy is built on first read. Passing viewmodelfactory to ViewModelProviders
            // reads it, which builds the whole chain at that point, with all nine use cases
            // sharing one repository.
            val updateNetworkModule: UpdateNetworkModule by lazy {
                UpdateNetworkModule(this)
            }
            val homeRepositoryImpl by lazy {
                HomeRepositoryImpl(this, updateNetworkModule)
            }
            val priorityDetailsUseCase by lazy {
                PriorityDetailsUseCase(homeRepositoryImpl)
            }
            val validMSISDNUseCase by lazy {
                ValidMSISDNUseCase(homeRepositoryImpl)
            }
            val loanImpressionUseCase by lazy {
                LoanImpressionUseCase(homeRepositoryImpl)
            }
            val loanflowMsisdnusecase by lazy {
                LoanFlow_MSISDNUseCase(homeRepositoryImpl)
            }
            val skipRequest_UseCase by lazy {
                SkipRequest_UseCase(homeRepositoryImpl)
            }
            val submitHandsetRequest_UseCase by lazy {
                SubmitHandsetRequest_UseCase(homeRepositoryImpl)
            }
            val submitQRRequest_UseCase by lazy {
                SubmitQRRequest_UseCase(homeRepositoryImpl)
            }
            val clickBannerClickUserCase by lazy {
                ClickBannerClickUserCase(homeRepositoryImpl)
            }
            val handSetFlowUseCase by lazy {
                HandSetFlowUseCase(homeRepositoryImpl)
            }
            val viewmodelfactory by lazy {
                HomeFragFactory(
                    priorityDetailsUseCase,
                    validMSISDNUseCase,
                    loanImpressionUseCase,
                    loanflowMsisdnusecase,
                    skipRequest_UseCase,
                    submitHandsetRequest_UseCase,
                    submitQRRequest_UseCase,
                    clickBannerClickUserCase,
                    handSetFlowUseCase
                )
            }
            // ViewModelProviders hands back the HomeViewModel already held for this activity, if
            // there is one, and calls the factory only when none exists.
            viewModel = ViewModelProviders.of(
                this, viewmodelfactory
            ).get(
                HomeViewModel::class.java
            )

            this.msisdn = this.intent?.extras?.getString("mMsisdn")
            this.mUserId = this.intent?.extras?.getString("userId")

            // Overrides the view-finder hook so the scanner draws a CodiViewFinderView tinted with
            // the viewfinder_mask colour instead of its default finder.
            mScannerView = object : ZXingScannerView(this) {
                override fun createViewFinderView(context: Context?): IViewFinder {
                    val view = CodiViewFinderView(context)
                    view.setMaskColor(resources.getColor(R.color.viewfinder_mask))
                    return view
                }
            }
            // The scanner fills contentFrame, and the following setters shape its square finder,
            // laser and border.
            binding.contentFrame.addView(mScannerView)
            mScannerView.setIsBorderCornerRounded(false)
            mScannerView.setSquareViewFinder(true)
            mScannerView.setLaserEnabled(true)
            mScannerView.setBorderCornerRadius(100)
            mScannerView.setBorderLineLength(30)
            mScannerView.setBorderStrokeWidth(10)

            binding.submitDetails.setOnClickListener {
                // The typed value is accepted when it is non-null and has at least one character;
                // a value of only spaces still passes and is submitted as typed.
                if (binding.promoterBottomsheetMainView.beneficiaryName.text != null && binding.promoterBottomsheetMainView.beneficiaryName.text.length > 0) {
                    uploadQRDetails(binding.promoterBottomsheetMainView.beneficiaryName.text.toString())
                } else {
                    Toast.makeText(
                        this, "Please Enter Handset IMEI Number", Toast.LENGTH_LONG
                    ).show()
                }
            }

            loadObserver()
        } catch (e: Exception) {
        }

    }

    override fun getViewBinding(): PromoterHandsetQrcodeActivityBinding =
        PromoterHandsetQrcodeActivityBinding.inflate(layoutInflater)

    /**
     * Reads the lateinit viewModel, so it must be called only after onCreate has assigned it.
     */
    override fun provideBaseModel(): HomeViewModel = viewModel


    override fun onPause() {
        super.onPause()
        // Releasing the camera here and reopening it in onResume keeps it held only while the
        // screen is in the foreground.
        mScannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again before every startCamera, so results after a resume are still
        // delivered here.
        mScannerView.setResultHandler(this)
        mScannerView.startCamera()

    }

    /**
     * The request combines the stored user id and MSISDN (either may be null), the given code, and
     * HomeFragment.productId as it is at the moment of the call.
     */
    fun uploadQRDetails(qrcode: String) {
        val qrDetail = SubmitQRDetailRequest(
            mUserId,
            msisdn,
            qrcode,
            HomeFragment.productId
        )
        viewModel.submitQRDetails(qrDetail)
    }

}
