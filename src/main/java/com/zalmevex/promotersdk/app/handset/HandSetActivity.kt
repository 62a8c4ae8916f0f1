/*
 * Hosts the handset flow screen: onCreate reads a "bundle" extra from the launching intent, keeps
 * the msisdn, user id and a HandSetResponse from it, builds a HomeViewModel through a factory, and
 * shows HandSetFlowFragment with the same bundle. Every back press, from the system or the toolbar
 * arrow, opens a bottom sheet that lists the response's skip reasons. Confirming the sheet sends a
 * SkipRequest through the view model and finishes the activity. callProductDetailPage forwards the
 * stored msisdn, user id and offer pitch to HandSetDetailActivity, using the same bundle layout
 * that onCreate reads.
 */
package com.zalmevex.promotersdk.app.handset

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.databinding.PromoterHandsetactivityBinding
import com.zalmevex.promotersdk.app.fragments.HandSetFlowFragment
import com.zalmevex.promotersdk.app.vo.SkipRequest
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.HandSetDetailModel
import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponse
import com.zalmevex.promotersdk.v2.displaymodel.HandSetSkipModel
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
import com.google.android.material.bottomsheet.BottomSheetDialog

class HandSetActivity : BaseActivity<PromoterHandsetactivityBinding>() {
    /**
     * This is the extra read in onCreate and handed unchanged to HandSetFlowFragment. It stays
     * null when the intent has no "bundle" extra, and every read from it below then yields null.
     */
    private var mBundle: Bundle? = null
    /**
     * msisdn and mUserId are copied from the bundle once, then reused by submitSkipDetails and
     * callProductDetailPage.
     */
    private var msisdn: String? = null
    /**
     * This response supplies the skip reasons shown in the back-press sheet and the OfferPitch
     * passed on to the detail screen.
     */
    private var mHandSetResponse: HandSetResponse? = null
    private var mUserId: String? = null
    /**
     * This is assigned only as the last step of onCreate's try block. Reading it through
     * provideBaseModel or submitSkipDetails before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: HomeViewModel

    override fun getViewBinding(): PromoterHandsetactivityBinding {
        return PromoterHandsetactivityBinding.inflate(layoutInflater)
    }

    /**
     * The starting value is an instance built by the constructor. onCreate replaces it with the
     * live activity, and onDestroy restores such a built instance.
     */
    companion object {
        @JvmStatic
        var instance: HandSetActivity = HandSetActivity()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            // Each new instance overwrites this static reference, so it points at the most
            // recently created HandSetActivity until that one is destroyed.
            instance = this
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
            mBundle = intent?.getBundleExtra("bundle")
            setSupportActionBar(binding.toolbar)
            msisdn = mBundle?.getString("msisdn")
            mUserId = mBundle?.getString("userId")
            // The non-null assertions depend on setSupportActionBar having installed the toolbar
            // on the line above.
            this.supportActionBar!!.title = mBundle?.getString("title")
            this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            this.supportActionBar!!.setDisplayShowHomeEnabled(true)
            // The up arrow goes into the back dispatcher, so it shows the same skip sheet as the
            // system back button.
            binding.toolbar.setNavigationOnClickListener { handleNavigationClick(it) }
            mHandSetResponse = mBundle?.getParcelable("bundle_Handset_vo")

            val updateNetworkModule by lazy { UpdateNetworkModule(this) }
            val homeRepositoryImpl by lazy { HomeRepositoryImpl(this, updateNetworkModule) }
            val priorityDetailsUseCase by lazy { PriorityDetailsUseCase(homeRepositoryImpl) }
            val validMSISDNUseCase by lazy { ValidMSISDNUseCase(homeRepositoryImpl) }
            val loanImpressionUseCase by lazy { LoanImpressionUseCase(homeRepositoryImpl) }
            val loanflowMsisdnusecase by lazy { LoanFlow_MSISDNUseCase(homeRepositoryImpl) }
            val skipRequest_UseCase by lazy { SkipRequest_UseCase(homeRepositoryImpl) }
            val submitHandsetRequest_UseCase by lazy { SubmitHandsetRequest_UseCase(homeRepositoryImpl) }
            val submitQRRequest_UseCase by lazy { SubmitQRRequest_UseCase(homeRepositoryImpl) }
            val clickBannerClickUserCase by lazy { ClickBannerClickUserCase(homeRepositoryImpl) }
            val handSetFlowUseCase by lazy { HandSetFlowUseCase(homeRepositoryImpl) }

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
            // The factory is consulted only when no HomeViewModel is already stored for this
            // activity. A recreated activity therefore gets the existing instance back.
            viewModel =
                ViewModelProviders.of(this, viewmodelfactory).get(HomeViewModel::class.java)
        } catch (e: Exception) {

        }
        // This call sits outside the try, so the fragment is shown even if setup above threw. It
        // is a replace that is not added to the back stack.
        replaceFragment(
            HandSetFlowFragment.newInstance(mBundle),
            false,
            "HandSetFlowFragment",
            true,
            R.id.content_frame
        )

        handleBackPress()
    }

    private fun handleBackPress() {
        // The callback is enabled from the start and bound to this activity's lifecycle. It takes
        // every back press, so leaving the screen goes only through confirmSkip.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val bottomFragment =
                        BottomSheetDialog(this@HandSetActivity, R.style.promoter_BottomSheets)
                    // With cancel disabled, outside taps and back cannot close the sheet; only the
                    // cross or the positive button can.
                    bottomFragment.setCancelable(false)
                    bottomFragment.setContentView(R.layout.promoter_skiplayout)
                    val ok: Button? = bottomFragment.findViewById(R.id.postive)
                    val cancel: ImageView? = bottomFragment.findViewById(R.id.cross_button)
                    val skipList = bottomFragment.findViewById<RecyclerView>(R.id.skipList)!!
                    skipList.layoutManager = LinearLayoutManager(
                        this@HandSetActivity,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    // Each back press reads data again, so a new list of unselected reasons is
                    // built every time the sheet opens.
                    skipList.adapter = SkipAdapter(data)
                    bottomFragment.show()
                    cancel?.setOnClickListener {
                        closeDialog(bottomFragment)
                    }
                    ok?.setOnClickListener {
                        confirmSkip(bottomFragment)
                    }
                }
            }
        )
    }

    private fun handleNavigationClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun closeDialog(bottomFragment: BottomSheetDialog) {
        bottomFragment.dismiss()

    }

    /**
     * The order matters: the flag is set and the skip request is queued while the activity is
     * still alive, then the sheet is dismissed before finish so it does not outlive the window.
     */
    private fun confirmSkip(bottomFragment: BottomSheetDialog) {
        HomeFragment.checkReVisited = true
        submitSkipDetails()
        bottomFragment.dismiss()
        finish()


    }


    /**
     * This returns true after dispatching, so the up action is reported as handled by the back
     * callback.
     */
    override fun onSupportNavigateUp(): Boolean = true.also {
        onBackPressedDispatcher.onBackPressed()


    }


    override fun onDestroy() {
        // The reset happens only when the static still points at this object. That way a newer
        // HandSetActivity registered meanwhile is not replaced.
        if (instance === this) {
            instance = HandSetActivity()
        }
        super.onDestroy()
    }

    override fun provideBaseModel(): BaseViewModel? {
        return viewModel
    }

    /**
     * When isReplace is true, whatever is in the container is removed first; otherwise the
     * fragment is stacked on top. The tag names both the fragment and the back-stack entry.
     */
    fun replaceFragment(
        fragment: Fragment,
        isAddToBackStack: Boolean,
        tag: String,
        isReplace: Boolean,
        container: Int
    ) {
        val ft = supportFragmentManager.beginTransaction()
        if (isReplace) {
            ft.replace(container, fragment, tag)
        } else {
            ft.add(container, fragment, tag)
        }
        if (isAddToBackStack) {
            ft.addToBackStack(tag)
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        ft.commit()
    }

    fun submitSkipDetails() {
        // The reason is whatever SkipAdapter.skipReason holds at the moment confirm is pressed,
        // not a value passed in from the sheet.
        val skipReq = SkipRequest(mUserId, SkipAdapter.skipReason, msisdn)
        viewModel.skipFlow(skipReq)
    }

    val data: List<HandSetSkipModel>
        get() {
            // One unselected entry is created per reason, in order. For example, three reasons
            // give three entries, each with false. A null response or a null reason list gives an
            // empty list.
            var skipReasonList = mutableListOf<HandSetSkipModel>()
            mHandSetResponse?.skipReasons?.forEachIndexed { index, _ ->
                skipReasonList.add(
                    HandSetSkipModel(
                        false,
                        mHandSetResponse?.skipReasons?.get(index)
                    )
                )
            }
            return skipReasonList
        }

    fun callProductDetailPage(handSetDetailModel: HandSetDetailModel) {
        // The bundle keys match those read in onCreate, so HandSetDetailActivity can read the same
        // layout. The detail model goes under "bundle_Handset_vo" in place of the response.
        val intent = Bundle().apply {
            putString("msisdn", msisdn)
            putString("userId", mUserId)
            putString("OfferPitch", mHandSetResponse?.OfferPitch)
            putParcelable("bundle_Handset_vo", handSetDetailModel)
        }
        val intent1 = Intent(this, HandSetDetailActivity::class.java)
        intent1.putExtra("bundle", intent)
        startActivity(intent1)
    }
}
