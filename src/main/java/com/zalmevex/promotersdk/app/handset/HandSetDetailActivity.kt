/*
 * Shows one handset offer passed in the launching intent's "bundle" extra: it fills labels with
 * the handset's name, colour, prices, specs and the offer pitch, and loads its image with Glide
 * when the URL is valid and a network is available. A HomeViewModel is built from a chain of lazy
 * use cases that share one HomeRepositoryImpl, which in turn shares one UpdateNetworkModule.
 * Tapping the positive button sends every handset field, plus the user id and msisdn, to the view
 * model. It then records the product id on HomeFragment and closes both this screen and
 * HandSetActivity. All setup runs inside one try block, so any exception ends setup at that point
 * with no further action.
 */
package com.zalmevex.promotersdk.app.handset

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.databinding.PromoterHandsetDetailActivityBinding
import com.zalmevex.promotersdk.app.vo.SubmitHandsetDetailRequest
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.HandSetDetailModel
import com.zalmevex.promotersdk.v2.feature.home.HomeFragFactory
import com.zalmevex.promotersdk.v2.feature.home.HomeFragment
import com.zalmevex.promotersdk.v2.feature.home.HomeViewModel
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
import com.bumptech.glide.Glide

class HandSetDetailActivity : BaseActivity<PromoterHandsetDetailActivityBinding>() {

    /**
     * Lazy, so nothing in this chain is created until the view model factory is built in onCreate;
     * after that the same instances are reused.
     */
    private val updateNetworkModule by lazy { UpdateNetworkModule(this) }
    /**
     * A single repository instance is handed to every use case below.
     */
    private val homeRepositoryImpl by lazy { HomeRepositoryImpl(this, updateNetworkModule) }
    private val priorityDetailsUseCase by lazy { PriorityDetailsUseCase(homeRepositoryImpl) }
    private val validMSISDNUseCase by lazy { ValidMSISDNUseCase(homeRepositoryImpl) }
    private val loanImpressionUseCase by lazy { LoanImpressionUseCase(homeRepositoryImpl) }
    private val loanflowMsisdnusecase by lazy { LoanFlow_MSISDNUseCase(homeRepositoryImpl) }
    private val skipRequest_UseCase by lazy { SkipRequest_UseCase(homeRepositoryImpl) }
    private val submitHandsetRequest_UseCase by lazy { SubmitHandsetRequest_UseCase(homeRepositoryImpl) }
    private val submitQRRequest_UseCase by lazy { SubmitQRRequest_UseCase(homeRepositoryImpl) }
    private val clickBannerClickUserCase by lazy { ClickBannerClickUserCase(homeRepositoryImpl) }
    private val handSetFlowUseCase by lazy { HandSetFlowUseCase(homeRepositoryImpl) }

    /**
     * Filled from the intent bundle in onCreate; stays null if the bundle or its
     * "bundle_Handset_vo" entry is absent.
     */
    private var mHandSetDetailModel: HandSetDetailModel? = null
    private var msisdn: String? = null
    private var mUserId: String? = null
    private lateinit var viewModel: HomeViewModel
    private var offerPitch: String = ""
    private var mBundle: Bundle? = null
    /**
     * Tracks whether header5 and border are currently visible; starts false and is flipped by each
     * hideView tap.
     */
    private var hide = false

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
            mBundle = intent.getBundleExtra("bundle")
            msisdn = mBundle?.getString("msisdn")
            mUserId = mBundle?.getString("userId")
            mHandSetDetailModel =
                mBundle?.getParcelable("bundle_Handset_vo")
            // The !! throws if the bundle or its "OfferPitch" entry is missing. The outer catch
            // then swallows it, so the view model, labels and click listeners below are never set
            // up.
            offerPitch = mBundle?.getString("OfferPitch")!!
            // ViewModelProviders returns the existing HomeViewModel for this activity when one
            // survives a configuration change, so the factory is only used the first time. This
            // assignment must happen before provideBaseModel reads the lateinit field.
            viewModel = ViewModelProviders.of(this, HomeFragFactory(priorityDetailsUseCase,
                validMSISDNUseCase,
                loanImpressionUseCase,
                loanflowMsisdnusecase,
                skipRequest_UseCase,
                submitHandsetRequest_UseCase,
                submitQRRequest_UseCase,
                clickBannerClickUserCase,handSetFlowUseCase)).get(HomeViewModel::class.java)

            // Nullable values are concatenated as text, so a product name "X" with a null model
            // renders as "X null".
            binding.phoneName.text = mHandSetDetailModel?.productName + " " + mHandSetDetailModel?.productModel
            binding.color.text = "(" + mHandSetDetailModel?.productColor + ")"
            binding.price.text = "₹" + mHandSetDetailModel?.productActualPrice
            // The offer price goes into discountPrice and is shown struck through.
            binding.discountPrice.text = "₹" + mHandSetDetailModel?.productOfferPrice
            // Strike-through is added to the flags already on the paint.
            binding.discountPrice.paintFlags = binding.discountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.offer.text = mHandSetDetailModel?.discount
            binding.cameraDetail.text = mHandSetDetailModel?.cameraDetails
            binding.ramDetail.text = mHandSetDetailModel?.ramDetails
            binding.internalStorageDetail.text = mHandSetDetailModel?.inbuiltStorage
            binding.batteryDetail.text = mHandSetDetailModel?.batteryPower
            binding.screenType.text = mHandSetDetailModel?.screen
            binding.warrenty.text = mHandSetDetailModel?.warranty
            binding.offerPitchDetail.text = offerPitch
            // isValidUrl returns false for a null or malformed URL, which sends that case to the
            // plain background-colour fallback.
            if (URLUtil.isValidUrl(mHandSetDetailModel?.productImageurl) && CommonUtility.isNetworkAvailable(
                    this
                )
            ) {
                val requestManager = Glide.with(this)
                requestManager
                    .load(mHandSetDetailModel?.productImageurl)
                    .fitCenter()
                    .placeholder(R.color.promoter_new_app_bg)
                    .error(R.color.promoter_new_app_bg)
                    .into(binding.thumbnail)
            } else {
                binding.thumbnail.setImageResource(R.color.promoter_new_app_bg)
            }

            // Alternates between hiding and showing header5 with its border; the first tap shows
            // them, because hide starts false.
            binding.hideView.setOnClickListener {
                if (hide) {
                    hide = false
                    binding.header5.visibility = View.GONE
                    binding.border.visibility = View.GONE
                } else {
                    hide = true
                    binding.header5.visibility = View.VISIBLE
                    binding.border.visibility = View.VISIBLE
                }

            }
            // Routes through the back dispatcher, so this button behaves the same as the system
            // back action.
            binding.crossButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            binding.postive.setOnClickListener {
                try {
                    // The request carries every handset field in a fixed positional order after
                    // the id, user id and msisdn. Any change to SubmitHandsetDetailRequest's
                    // constructor must keep this order.
                    viewModel.submitHandsetDetails(
                        SubmitHandsetDetailRequest(
                            mHandSetDetailModel?.id,
                            mUserId,
                            msisdn,
                            mHandSetDetailModel?.batteryPower,
                            mHandSetDetailModel?.cameraDetails,
                            mHandSetDetailModel?.discount,
                            mHandSetDetailModel?.inbuiltStorage,
                            mHandSetDetailModel?.productActualPrice,
                            mHandSetDetailModel?.productImageurl,
                            mHandSetDetailModel?.productName,
                            mHandSetDetailModel?.productOfferPrice,
                            mHandSetDetailModel?.ramDetails,
                            mHandSetDetailModel?.screen,
                            mHandSetDetailModel?.warranty,
                            mHandSetDetailModel?.productModel,
                            mHandSetDetailModel?.productColor
                        )
                    )

                    // The !! throws when the id is null, which skips only this assignment; the
                    // finally block still runs.
                    HomeFragment.productId = mHandSetDetailModel?.id!!
                }catch (e : Exception){
                }finally {
                    // The finally block runs whether or not the submit succeeded, so a tap always
                    // closes the screen.
                    HomeFragment.checkReVisited = true
                    // Also finishes the activity reachable through HandSetActivity.instance, so
                    // both screens close together.
                    HandSetActivity.instance.finish()
                    finish()
                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Reading viewModel here throws if it is called before onCreate has assigned the lateinit
     * field.
     */
    override fun provideBaseModel() = viewModel
    override fun getViewBinding() = PromoterHandsetDetailActivityBinding.inflate(layoutInflater)


}
