/*
 * The view model is built in onCreate from network, repository and use case objects, each forced
 * when the next is built. onViewCreated sets up the three lists and observes the view model with
 * the view's lifecycle. It then sends one request built from the arguments and the stored user id.
 * showPerformance fills the whole screen again from each result.
 */
package com.zalmevex.promotersdk.v2.feature.performance

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.promotersdk.app.UPPerformance.PerformanceDashRequestVO
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentPerformanceNewBinding
import com.zalmevex.promotersdk.v2.base.BaseFragment
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.PerformanceDetailDisplay
import com.zalmevex.promotersdk.v2.repository.impl.PerformanceRepositoryImp
import com.zalmevex.promotersdk.v2.usecase.PerformanceUseCase

/**
 * Performance dashboard of the user in the arguments ("user_id", "user_type"): store details,
 * total productivity, the KPI lists and the certificates earned.
 */
class PerformanceFragment :
    BaseFragment<PromoterFragmentPerformanceNewBinding>(PromoterFragmentPerformanceNewBinding::inflate) {

    private lateinit var viewModel: PerformanceViewModel

    companion object Injection {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PerformanceFragment {
            val fragment = PerformanceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun provideBaseModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each lazy is read through .value on the next line, so all three objects are built right
        // here.
        val updateNetworkModule = lazy { UpdateNetworkModule(requireActivity()) }
        val performanceRepository = lazy { PerformanceRepositoryImp(updateNetworkModule.value) }
        val performanceUseCase = lazy { PerformanceUseCase(performanceRepository.value) }
        viewModel = ViewModelProviders.of(this, PromoterPerformanceFactory(performanceUseCase.value))
            .get(PerformanceViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewGrossKpi.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.mRvBundleProd.layoutManager = LinearLayoutManager(requireContext())
        binding.certificateList.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // fragment and its view model remain.
        viewModel.performanceData.observe(viewLifecycleOwner, Observer { showPerformance(it) })

        // The request is sent on every onViewCreated, so a recreated view loads the data again.
        val request = PerformanceDashRequestVO()
        request.userId = arguments?.getString("user_id")
        request.userType = arguments?.getString("user_type")
        // userIdentifier is the logged-in user from preferences, separate from the user_id being
        // shown.
        request.userIdentifier = PreferenceManager.getUserId(requireActivity())
        viewModel.loadPerformanceData(request)
    }

    private fun showPerformance(data: PerformanceDetailDisplay) {
        // Users without a store name show their own name instead.
        binding.tvStoreName.text = data.storeName ?: data.userName
        binding.tvStoreMobileNo.text = data.mobileNumber
        binding.tvStoreAddress.text = data.storeAddress
        binding.mTvImpNote.text = data.messageText
        binding.tvProductivityName.text = data.totalProductivityName
        binding.tvProductivityCount.text = data.totalProductivityValue
        binding.tvProductivityDesc.text = data.totalProductivityDescription

        val grossKpis = data.cumulativeGrossKPIList.orEmpty()
        val kpis = data.performanceKPIList.orEmpty()
        // New adapters are made for each result, so each answer replaces the lists entirely.
        binding.recyclerViewGrossKpi.adapter = GrosKPIAdapter(grossKpis)
        binding.mRvBundleProd.adapter = GrosKPIAdapter(kpis)
        // The no-data label depends only on the two KPI lists, not on the certificates.
        binding.noData.visibility = if (grossKpis.isEmpty() && kpis.isEmpty()) View.VISIBLE else View.GONE

        // CertificateAdapter shows only the earned ones (status 1), so the section hides when none is.
        val certificates = data.certificationVOS.orEmpty()
        binding.certificateList.adapter = CertificateAdapter(certificates)
        binding.certificateListRoot.visibility =
            if (certificates.any { it.certificationStatus == 1 }) View.VISIBLE else View.GONE
    }
}
