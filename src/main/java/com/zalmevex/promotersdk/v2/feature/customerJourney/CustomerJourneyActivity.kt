/*
 * Takes the journey data from the intent, marks the done acquisitions and the first open one, then
 * waits for a row tap. A tap on the offered row opens a yes/no dialog: yes goes through an
 * optional app picker to submitAcquisition, and no goes to skipAcquisition. Both record
 * currentAcqId before sending. The view model's answers reach onStepDone, which moves the offer to
 * the acquisition the server names next or ends the journey. previousRuleFired carries the
 * server's last rule into the next request.
 */
package com.zalmevex.promotersdk.v2.feature.customerJourney

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.promotersdk.app.adapter.AcquitionROfferRecyclerViewAdapter
import com.zalmevex.promotersdk.app.adapter.AirtelAppsListwAdapter
import com.zalmevex.promotersdk.app.databinding.PromoterDialogAppsBinding
import com.zalmevex.promotersdk.app.databinding.PromoterDialogMitraResponseBinding
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentAcquisitionTypeBinding
import com.zalmevex.promotersdk.app.vo.AcquisitionVO
import com.zalmevex.promotersdk.app.vo.AirtelAppsVO
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnResponseVo
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.SalesAcqisitionPostRequest
import com.zalmevex.promotersdk.v2.base.BaseActivity
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.CustEngageEndJourneyDisplay
import com.zalmevex.promotersdk.v2.model.SkipSalesRequest

/**
 * One customer's sales journey (started from the home screen's MSISDN check): the acquisitions
 * in order, the offered one (checkedSet) taken with yes (sale) or no (skip), the ones already done
 * (oldCheckedSet) ticked; the server names the next acquisition after each step. End Journey
 * closes it. The apps picked for an app acquisition are in appIdsSet.
 */
class CustomerJourneyActivity : BaseActivity<PromoterFragmentAcquisitionTypeBinding>(),
    AcquitionROfferRecyclerViewAdapter.OnItemClickListener<Any> {

    /**
     * Holds at most one id, the acquisition on offer, kept as a string.
     */
    val checkedSet = HashSet<String>()
    /**
     * Grows as sales succeed; skipped acquisitions are not added.
     */
    val oldCheckedSet = HashSet<String>()
    /**
     * Toggled in the app picker and sent with each later sale request. It is not cleared after a
     * sale, so choices carry over to the next one.
     */
    val appIdsSet = HashSet<String>()

    private lateinit var viewModel: CustomerJourneyViewModel
    private lateinit var adapter: AcquitionROfferRecyclerViewAdapter
    private var imeiMsisdnResponseVo: IMEIMsisdnResponseVo? = null
    private var mLoginVo: LoginVO.LoginBody? = null
    private var msisdn: String? = null
    /**
     * Null for the first step; afterwards it holds the rule the server fired last.
     */
    private var previousRuleFired: String? = null
    /**
     * Set before each request so the sale observer knows which id to tick.
     */
    private var currentAcqId: Long = 0

    override fun getViewBinding() = PromoterFragmentAcquisitionTypeBinding.inflate(layoutInflater)

    override fun provideBaseModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each dependency is wrapped in lazy and handed on unforced, so the providers decide when
        // it is built.
        val updateNetworkModule = lazy { UpdateNetworkModule(this) }
        val customerJourneyImpl = lazy { CustomerJourneyImplProvider(updateNetworkModule).invoke() }
        val factory = ViewModelFactoryProvider(
            lazy { SalesAcquitionUseCaseProvider(customerJourneyImpl).invoke() },
            lazy { SaveMitraDataUseCaseProvider(customerJourneyImpl).invoke() },
            lazy { EndJourneyUseCaseProvider(customerJourneyImpl).invoke() },
            lazy { SkipSalesAcqUseCaseProvider(customerJourneyImpl).invoke() }
        ).invoke()
        viewModel = ViewModelProviders.of(this, factory).get(CustomerJourneyViewModel::class.java)
        observeError()

        // Without imeiMsisdnResponseVo the list below is empty and nothing can be offered.
        imeiMsisdnResponseVo = intent.getParcelableExtra("imeiMsisdnResponseVo")
        mLoginVo = intent.getSerializableExtra("bundle_login_vo") as LoginVO.LoginBody?
        msisdn = intent.getStringExtra("msisdn")
        setSupportActionBar(binding.customerJourneyToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)   // cj_toolbar_title shows the title
        binding.cjToolbarTitle.text = intent.getStringExtra("title")

        val acquisitions = imeiMsisdnResponseVo?.acqDetails ?: arrayListOf()
        // Example: acquisitions A (done), B and C give oldCheckedSet {A} and checkedSet {B}.
        acquisitions.filter { it.isDone }.forEach { oldCheckedSet.add(it.acqId.toString()) }
        // The journey starts at the first acquisition not yet done.
        acquisitions.firstOrNull { !it.isDone }?.let { checkedSet.add(it.acqId.toString()) }
        adapter = AcquitionROfferRecyclerViewAdapter(this, ArrayList<Any>(acquisitions))
        adapter.setOnItemClickListener(this)
        binding.rvAcquisitionType.layoutManager = LinearLayoutManager(this)
        binding.rvAcquisitionType.adapter = adapter
        binding.btnEndJourney.setOnClickListener {
            viewModel.endJourney(imeiMsisdnResponseVo?.saleEngagementId.toString())
        }

        viewModel.salesAcquition.observe(this, Observer {
            // The sale succeeded, so the id saved in submitAcquisition is ticked before the next
            // offer.
            oldCheckedSet.add(currentAcqId.toString())
            // A reply without custEngageEndJourneyVO passes null, which ends the journey.
            onStepDone(it.custEngageEndJourneyVO?.let { vo -> CustEngageEndJourneyDisplay().apply { update(vo) } }, it.message)
        })
        // A skip reply is already a display object and goes straight to onStepDone.
        viewModel.skipJourneyData.observe(this, Observer { onStepDone(it, it.msg) })
        viewModel.endJourneyData.observe(this, Observer { endJourney(it.msg) })
        viewModel.mitraDataInPromoter.observe(this, Observer { showToast(it.message) })
    }

    override fun onItemClick(view: View?, item: Any?, position: Int) {
        // Taps on anything but an AcquisitionVO are ignored.
        val acquisition = item as? AcquisitionVO ?: return
        // Only the acquisition offered now can be taken or skipped.
        if (!checkedSet.contains(acquisition.acqId.toString())) return
        val dialog = Dialog(this)
        val dialogBinding = PromoterDialogMitraResponseBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.header.text = acquisition.acquisitionName
        // The message tag wins; the description shows only when the tag is null.
        dialogBinding.msg.text = acquisition.acquisitionMessageTag ?: acquisition.acquisitionDescription
        dialogBinding.done.visibility = View.GONE
        dialogBinding.yes.setOnClickListener {
            dialog.dismiss()
            val apps = imeiMsisdnResponseVo?.airtelAppOptions
            // The app picker opens only when the journey data offers apps; otherwise the sale is
            // sent at once.
            if (apps.isNullOrEmpty()) submitAcquisition(acquisition) else chooseApps(acquisition, apps)
        }
        dialogBinding.no.setOnClickListener {
            dialog.dismiss()
            skipAcquisition(acquisition)
        }
        dialog.show()
    }

    private fun chooseApps(acquisition: AcquisitionVO, apps: List<AirtelAppsVO>) {
        val dialog = Dialog(this)
        val dialogBinding = PromoterDialogAppsBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.header.text = imeiMsisdnResponseVo?.airtelAppHeader
        val appsAdapter = AirtelAppsListwAdapter(apps, this)
        appsAdapter.setOnItemClickListener(AirtelAppsListwAdapter.OnItemClickListener<AirtelAppsVO> { _, app, _ ->
            if (!appIdsSet.remove(app.appId)) appIdsSet.add(app.appId)
            appsAdapter.notifyDataSetChanged()
        })
        dialogBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        dialogBinding.recyclerView.adapter = appsAdapter
        // Cancel sends nothing and the offer stays, so the row can be tapped again.
        dialogBinding.cancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.sendLink.setOnClickListener {
            dialog.dismiss()
            submitAcquisition(acquisition)
        }
        dialog.show()
    }

    private fun submitAcquisition(acquisition: AcquisitionVO) {
        currentAcqId = acquisition.acqId
        val request = SalesAcqisitionPostRequest()
        request.acqId = acquisition.acqId.toString()
        request.msisdn = msisdn
        request.userId = mLoginVo?.userDetail?.userID
        request.previousRuleFired = previousRuleFired
        // A missing engagement id is sent as 0 in a sale request.
        request.saleEngagementId = imeiMsisdnResponseVo?.saleEngagementId ?: 0
        request.myairtelSubList = ArrayList(appIdsSet)
        viewModel.salesAcqutionRequest(request)
    }

    private fun skipAcquisition(acquisition: AcquisitionVO) {
        currentAcqId = acquisition.acqId
        val request = SkipSalesRequest()
        request.acqId = acquisition.acqId
        request.msisdn = msisdn
        // The skip request takes a Long user id; a non-numeric id becomes null.
        request.userId = mLoginVo?.userDetail?.userID?.toLongOrNull()
        request.previousRuleFired = previousRuleFired
        request.saleEngagementId = imeiMsisdnResponseVo?.saleEngagementId
        viewModel.skipJourney(request)
    }

    /**
     * The server's answer to a step: the rule it fired goes with the next request, and nextAcq is
     * the acquisition offered next; none (0) ends the journey.
     */
    private fun onStepDone(next: CustEngageEndJourneyDisplay?, message: String?) {
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // Cleared first, so nothing stays on offer even when the journey ends below.
        checkedSet.clear()
        // Example: nextAcq 0 or a null answer ends the journey with its success message, while
        // nextAcq 42 puts acquisition 42 on offer.
        if (next == null || next.nextAcq == 0L) {
            endJourney(imeiMsisdnResponseVo?.custJourneySuccessMsg)
            return
        }
        previousRuleFired = next.currentRuleFired
        checkedSet.add(next.nextAcq.toString())
        adapter.notifyDataSetChanged()
    }

    private fun endJourney(message: String?) {
        message?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // RESULT_OK is set on every end, whether from End Journey or from the sequence running
        // out.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
