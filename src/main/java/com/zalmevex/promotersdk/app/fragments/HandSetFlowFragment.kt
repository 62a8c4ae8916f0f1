/*
 * Shows a two-column grid of handset entries and two header texts, all taken from a
 * HandSetResponse passed in the fragment's arguments. onCreate builds a HomeViewModel through
 * HomeFragFactory from nine use cases that share one HomeRepositoryImpl, then reads the parcelable
 * stored under "bundle_Handset_vo". onActivityCreated later fills the grid and headers from that
 * value, so handsetData must be set in onCreate before the data getter is read.
 */
package com.zalmevex.promotersdk.app.fragments

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmevex.promotersdk.app.databinding.PromoterHandsetFragmentBinding
import com.zalmevex.promotersdk.app.handset.HandsetAdapter
import com.zalmevex.promotersdk.v2.base.BaseFragment
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.HandSetDetailModel
import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponse
import com.zalmevex.promotersdk.v2.feature.home.HomeFragFactory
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

class HandSetFlowFragment :
    BaseFragment<PromoterHandsetFragmentBinding>(PromoterHandsetFragmentBinding::inflate) {

    /**
     * Set only in onCreate from the arguments; stays null if the key is absent or reading it
     * throws.
     */
    private var handsetData: HandSetResponse? = null
    private var handsetAdapter: HandsetAdapter? = null
    private lateinit var viewModel: HomeViewModel
    /**
     * Each read builds a fresh copy of smartPhonesDetails, so the adapter holds its own list; the
     * !! throws NullPointerException when handsetData or its smartPhonesDetails is null.
     */
    val data: MutableList<HandSetDetailModel>
        get() {
            val data = mutableListOf<HandSetDetailModel>()
            data.addAll(handsetData?.smartPhonesDetails!!)
            return data
        }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): HandSetFlowFragment {
            val handSetFlowFragment = HandSetFlowFragment()
            handSetFlowFragment.arguments = args
            return handSetFlowFragment
        }
    }

    fun loadHandSetData() {
        // Span count 2 lays entries out in pairs, so six entries fill three rows.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        handsetAdapter = HandsetAdapter(data, requireActivity())
        binding.recyclerView.adapter = handsetAdapter
    }

    fun loadHeaderData() {
        // If handsetData is null, the safe call yields null and each header is set to null text.
        binding.header1.text = handsetData?.twoGHandSetTiteString2
        binding.header2.text = handsetData?.twoGHandSetTiteString3
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreate, so handsetData has already been read from the arguments.
        loadHandSetData()
        loadHeaderData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // add use cases
        val updateNetworkModule by lazy { UpdateNetworkModule(requireActivity()) }
        val homeRepositoryImpl by lazy {
            HomeRepositoryImpl(
                requireActivity(), updateNetworkModule
            )
        }

        val priorityDetailsUseCase by lazy { PriorityDetailsUseCase(homeRepositoryImpl) }

        val validMSIDNUseCase by lazy { ValidMSISDNUseCase(homeRepositoryImpl) }

        val loanImpressionUseCase by lazy { LoanImpressionUseCase(homeRepositoryImpl) }

        val loanFlow_MSISDNUseCase by lazy { LoanFlow_MSISDNUseCase(homeRepositoryImpl) }

        val skipRequest_UseCase by lazy { SkipRequest_UseCase(homeRepositoryImpl) }

        val submitHandsetRequest_UseCase by lazy { SubmitHandsetRequest_UseCase(homeRepositoryImpl) }

        val submitQRRequest_UseCase by lazy { SubmitQRRequest_UseCase(homeRepositoryImpl) }

        val clickBannerClickUserCase by lazy { ClickBannerClickUserCase(homeRepositoryImpl) }

        val handSetFlowUseCase by lazy { HandSetFlowUseCase(homeRepositoryImpl) }

        // The view model is scoped to this fragment; on recreation the stored instance is returned
        // and the factory goes unused, though its use cases are still built.
        viewModel = ViewModelProviders.of(
            this, HomeFragFactory(
                priorityDetailsUseCase,
                validMSIDNUseCase,
                loanImpressionUseCase,
                loanFlow_MSISDNUseCase,
                skipRequest_UseCase,
                submitHandsetRequest_UseCase,
                submitQRRequest_UseCase,
                clickBannerClickUserCase,
                handSetFlowUseCase
            )
        ).get<HomeViewModel>(HomeViewModel::class.java)

        // Any exception while reading the parcelable is logged and swallowed, leaving handsetData
        // null.
        try {
            handsetData = arguments?.getParcelable<HandSetResponse>("bundle_Handset_vo")
        } catch (e: Exception) {
            Log.e("gettingerror", "$e")
        }

    }

    /**
     * Returns the lateinit view model, so calling this before onCreate throws.
     */
    override fun provideBaseModel(): HomeViewModel = viewModel

}
