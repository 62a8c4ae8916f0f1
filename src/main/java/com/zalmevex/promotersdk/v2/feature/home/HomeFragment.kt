/*
 * Runs the home screen of the promoter flow: it reads a customer number from a text field and
 * sends it down one of three request paths. Which path runs depends on flags in the login object
 * passed as arguments. Results come back through the HomeViewModel's LiveData observers, which
 * open the next activity, show a promotional dialog or fall back to plain number validation. The
 * same screen shows auto-scrolling banners driven by a Timer and a Handler, a priority list and
 * rank rows. Banner clicks are counted in a local Room table, and the counts are pushed to the
 * server once enough time has passed. onCreate must build viewModel before onActivityCreated loads
 * data and registers the observers.
 */
package com.zalmevex.promotersdk.v2.feature.home

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.zalmevex.promotersdk.app.AirtelThanksFullScreenActivity
import com.zalmevex.promotersdk.app.CustomerEngagement.SlidingBannerAdapter
import com.zalmevex.promotersdk.app.CustomerEngagement.onViewPagerItemClick
import com.zalmevex.promotersdk.app.adapter.PriorityAdapter
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.LogUtils
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentHomeBinding
import com.zalmevex.promotersdk.app.handset.HandSetActivity
import com.zalmevex.promotersdk.app.vo.BannerClickRequest
import com.zalmevex.promotersdk.app.vo.BannerMasterVO
import com.zalmevex.promotersdk.app.vo.IMEIMsisdnRequest
import com.zalmevex.promotersdk.app.vo.LoanImpressionRequest
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.OffersItem
import com.zalmevex.promotersdk.roomdb.AppDatabase
import com.zalmevex.promotersdk.roomdb.BannerClick
import com.zalmevex.promotersdk.v2.base.BaseFragment
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.DGEngagmentProductivityDisplay
import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponse
import com.zalmevex.promotersdk.v2.displaymodel.HandSetResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.IMEIMsisdnResponseDisplay
import com.zalmevex.promotersdk.v2.exception.ServerError
import com.zalmevex.promotersdk.v2.feature.customerJourney.CustomerJourneyActivity
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler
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
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * The fragment is its own TextWatcher, so edits to the number field reach afterTextChanged
 * directly; binding comes from BaseFragment through the inflate reference.
 */
class HomeFragment  : BaseFragment<PromoterFragmentHomeBinding>(PromoterFragmentHomeBinding::inflate), TextWatcher {

    /**
     * Latest text of the number field, written by afterTextChanged and read by every request
     * builder and by the handset bundle; it stays null until the first edit.
     */
    var str: String? = null
    /**
     * Set from arguments in onActivityCreated; many paths below dereference it with !!, so they
     * rely on that step having succeeded.
     */
    var mLoginVo: LoginVO.LoginBody? = null

    /**
     * Assigned in onCreate; provideBaseModel and every flow method read it, so none of them may
     * run earlier.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * One Timer serves the whole fragment life; a cancelled Timer rejects new schedules, so only
     * onDestroy cancels it while stopTask cancels single tasks.
     */
    private val timer = Timer()
    /**
     * Holds the running auto-scroll task so a restart can cancel it first.
     */
    private var mTimerTask: TimerTask? = null
    /**
     * Built with the looper of the thread that constructs the fragment, so timer ticks hop from
     * the Timer thread to that thread before touching the ViewPager.
     */
    val handler = Handler()
    /**
     * Banner count, used as the wrap bound for currentPage.
     */
    private var numPages = 0
    /**
     * Index of the next page the auto-scroll shows; the page-change listener also writes it.
     */
    var currentPage = 0

    /**
     * Copies loanFlow from the login object into the field; true runs the loan variant, while
     * false and null both run the normal check.
     */
    fun oldFlow() {
        loanflow = mLoginVo?.loanFlow
        if (loanflow != null) {
            if (loanflow!!) {
                new_MSISDN_Flow()
            } else normal_MSISDN_Flow()
        } else {
            normal_MSISDN_Flow()
        }
    }

    /**
     * Adds the user ID when one is present, hides the keyboard and sends the validation request
     * only if MainControler's GPS check passes; the reply reaches onImeiMsisdnResponse through the
     * valid-MSISDN observer.
     */
    fun normal_MSISDN_Flow() {
        // Without any typed text there is nothing to validate.
        if (str == null)
            return
        val request = IMEIMsisdnRequest()
        if (mLoginVo != null && mLoginVo!!.userDetail != null) {
            val id = if (mLoginVo != null && mLoginVo!!.userDetail != null)
                mLoginVo!!.userDetail.userID
            else null
            // A null user ID leaves the request without one rather than failing.
            if (id != null) {
                request.setUserId(mLoginVo!!.userDetail.userID)
            }
        }
        request.setMsisdn(str)
        CommonUtility.hideKeyboard(activity)
        // This local shadows the fragment's activity property for the rest of the method; the cast
        // requires the host to be MainControler.
        val activity = activity as MainControler
        // When the check returns false no request is sent and nothing else happens here.
        val status = activity.gpsEnablingCheck()
        if (status) {
            viewModel.validMSISDN(request)
        }
    }

    // Loan variant of the MSISDN check
    fun new_MSISDN_Flow() {
        // Unlike the normal check, this variant has no null check on str and no GPS check; its
        // reply is handled by the loan-flow observer, which ends in normal_MSISDN_Flow either
        // directly or after the popup.
        val request = IMEIMsisdnRequest()
        if (mLoginVo != null && mLoginVo!!.userDetail != null) {
            val id = if (mLoginVo != null && mLoginVo!!.userDetail != null)
                mLoginVo!!.userDetail.userID
            else null
            if (id != null) {
                request.setUserId(mLoginVo!!.userDetail.userID)
            }
        }
        request.setMsisdn(str)
        CommonUtility.hideKeyboard(activity)
        viewModel.loanFlow_MSISDN(request)
    }

    /**
     * Caches refreshed from mLoginVo on each qualifying edit; null is treated the same as false
     * everywhere they are read.
     */
    var loanflow: Boolean? = false
    var handsetFlow : Boolean? = false
    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Example: when the tenth digit of a valid number is typed and handsetFlow is true, the
     * handset request is sent; otherwise oldFlow chooses the loan or normal check. Each further
     * edit at 10 or more characters sends the requests again.
     */
    override fun afterTextChanged(s: Editable?) {
        str = s.toString()
        // The identity check makes sure the Editable belongs to the number field before acting on
        // it.
        if (binding.mEtMSISDN.editableText === s) {
            // The elvis operator binds tighter than >=, so a null length counts as 0; nine
            // characters skip everything, including the banner sync check.
            if (str?.length?:0 >= 10) {
                if (CommonUtility.isValidPhoneNumber(str)) {
                    if(mLoginVo != null){
                        loanflow  = mLoginVo?.loanFlow
                        handsetFlow = mLoginVo?.handsetFlow
                        if(handsetFlow != null){
                            if(handsetFlow!!){
                                handsetFlow()
                            }else{
                                oldFlow()
                            }
                        }else{
                            oldFlow()
                        }

                    }
                } else {
                    // An invalid number only gets an inline error and starts no request.
                    binding.mEtMSISDN.error = "invalid phone number"
                }
                // Runs for every input of 10 or more characters, whether or not it is valid.
                checkDataIntoDBAndTimeInterver()
            }
        }
    }

    /**
     * Sends promoterId and custMsisdn; both !! need a logged-in user and typed text. The reply
     * goes to the handset observer, which opens HandSetActivity when twoGSimCategory is true and
     * otherwise falls back to oldFlow.
     */
    fun handsetFlow() {
        CommonUtility.hideKeyboard(activity)
       var hashMap = HashMap<String,String>()
        hashMap["promoterId"] = mLoginVo!!.userDetail.userID
        hashMap["custMsisdn"] = str!!
        viewModel.getHandsetFlow(hashMap)

    }

    /**
     * Loads the stored click record for the numeric user ID and pushes its count once
     * timeDifference says the interval has passed. Any exception, such as a non-numeric ID or an
     * unparsable date, is logged and dropped.
     */
    private fun checkDataIntoDBAndTimeInterver() {
        try {
            val s:String? = if (mLoginVo != null && mLoginVo!!.userDetail != null) {
                mLoginVo!!.userDetail.userID
            } else {
                null
            }
            // A null or empty ID becomes "", which skips the database work entirely.
            val userId: String = if (!TextUtils.isEmpty(s)) {
                mLoginVo!!.userDetail.userID
            } else {
                ""
            }
            if (!TextUtils.isEmpty(userId)) {
                val numericUserId = userId.toLong()
                val bannerClick: BannerClick? =
                    AppDatabase.getAppDatabase(activity).bannerClickDao().getBannerClickData(numericUserId)
                if (bannerClick != null) {
                    val date = Date()
                    // The pattern matches getCurrentDate, which produced the stored dateTime in
                    // updateDataIntoTable.
                    val date1 =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(bannerClick.dateTime)
                    // The current time is passed first, so the difference grows positive as time
                    // passes since the stored click.
                    val checkTime = timeDifference(date, date1)
                    if (checkTime) {
                        putBannerCountOnServer(numericUserId)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.logE(TAG, "Click DumpBanner Method $e.message")
        }
    }

    /**
     * Re-reads the row and sends its user ID, its count and the login's systemDate (or "" when
     * that is null); once the server replies, the click-banner observer deletes the table so
     * counting starts afresh.
     */
    private fun putBannerCountOnServer(numericUserId: Long) {
        val bannerClick: BannerClick? =
            AppDatabase.getAppDatabase(activity).bannerClickDao().getBannerClickData(numericUserId)
        if (bannerClick != null) {
            val bannerClickRequest = BannerClickRequest()
            bannerClickRequest.setUserId(bannerClick.userId)
            bannerClickRequest.setClickCount(bannerClick.count)
            bannerClickRequest.setDate(mLoginVo?.systemDate ?: "")
            viewModel.clickBanner(bannerClickRequest)
        }
    }

    // True once at least 10 minutes have passed between the two dates
    fun timeDifference(startDate: Date, endDate: Date): Boolean {
        // Example: 3,700,000 ms gives 0 days, then 1 hour with 100,000 ms left, then 1 minute and
        // 40 seconds; hours >= 1 makes the result true. 599,000 ms gives 9 minutes and 59 seconds,
        // so the result is false.
        var different = startDate.time - endDate.time
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        val elapsedDays = different / daysInMilli
        different = different % daysInMilli
        val elapsedHours = different / hoursInMilli
        different = different % hoursInMilli
        val elapsedMinutes = different / minutesInMilli
        different = different % minutesInMilli
        val elapsedSeconds = different / secondsInMilli
        // Writes the breakdown to standard output only; the return value does not depend on it.
        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n", elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds)
        return elapsedDays >= 1L || elapsedHours >= 1L || elapsedMinutes >= 10L
    }

    /**
     * Uses the default locale and time zone; the result is the text that
     * checkDataIntoDBAndTimeInterver later parses back.
     */
    private fun getCurrentDate(): String {
        val date = Date()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(date)
    }

    /**
     * A count of 0 inserts a row with count 1 and the current time. A count of 1 increments the
     * count but keeps the stored dateTime, so the interval is measured from the first click since
     * the last sync. Any other count writes nothing and returns false.
     */
    private fun updateDataIntoTable(user_id: Long): Boolean {
        val count =
            AppDatabase.getAppDatabase(activity).bannerClickDao().checkUserId(user_id)
        if (count == 0) {
            val bannerClick = BannerClick()
            bannerClick.setUserId(user_id)
            bannerClick.setCount(1)
            bannerClick.setDateTime(getCurrentDate())
            AppDatabase.getAppDatabase(activity).bannerClickDao().insertAll(bannerClick)
            return true
        } else if (count == 1) {
            val bannerClick: BannerClick =
                AppDatabase.getAppDatabase(activity).bannerClickDao().getBannerClickData(user_id)
            // For example, a stored count of 4 is written back as 5.
            val plusOne = bannerClick.count + 1
            AppDatabase.getAppDatabase(activity).bannerClickDao().updateBannerTable(
                plusOne,
                bannerClick.userId,
                bannerClick.dateTime
            )
            return true
        }
        return false
    }

    /**
     * A click opens the full-screen activity with the banner's URLs and records the click locally;
     * a touch-down pauses auto-scroll and a touch-up restarts it. Any exception during setup is
     * logged and the banner area is left as it was.
     */
    private fun multiImageIntoBanner(vo: DGEngagmentProductivityDisplay?) {
        if (vo==null){
            return
        }
        try {

            val bannerMasterList = ArrayList<BannerMasterVO>()
            bannerMasterList.addAll(vo.bannerMasterVOS)
            val mAdapter: SlidingBannerAdapter =
                SlidingBannerAdapter(requireActivity(), bannerMasterList, object : onViewPagerItemClick {
                    override fun onItemClick(bannerMasterVO: BannerMasterVO) {
                        val intent =
                            Intent(activity, AirtelThanksFullScreenActivity::class.java)
                        intent.putExtra("fullImageURL", bannerMasterVO.fullImageURL)
                        intent.putExtra("webViewUrl", bannerMasterVO.webViewUrl)
                        intent.putExtra("type", "acquisition")
                        activity!!.startActivity(intent)
                        activity!!.overridePendingTransition(
                            com.zalmevex.promotersdk.app.R.anim.promoter_trans_zoom_enter,
                            com.zalmevex.promotersdk.app.R.anim.promoter_trans_zoom_exit
                        )
                        if (!TextUtils.isEmpty(mLoginVo!!.userDetail.userID)) {
                            updateDataIntoTable(mLoginVo!!.userDetail.userID.toLong())
                        }
                    }

                    override fun onTouchListener(event: MotionEvent) {
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            stopTask()
                        } else if (event.action == MotionEvent.ACTION_UP) {
                            startTimerTask(binding.viewPagerHomeFragment)
                        }
                    }
                })
            // The adapter must be attached before the indicator binds to the pager.
            binding.viewPagerHomeFragment.adapter = mAdapter
            binding.pageIndicatorHomeFragment.setViewPager(binding.viewPagerHomeFragment)
            binding.pageIndicatorHomeFragment.fillColor = -0xbbbc
            binding.pageIndicatorHomeFragment.strokeColor = -0x1000000
            val density = resources.displayMetrics.density
            // The radius is in pixels, so 5 dp is scaled by density: 3.0 gives 15 px.
            binding.pageIndicatorHomeFragment.radius = 5 * density
            // Must be set before the timer starts, because the first tick compares currentPage
            // against it.
            numPages = bannerMasterList.size
            startTimerTask(binding.viewPagerHomeFragment)

            binding.pageIndicatorHomeFragment.setOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(pos: Int) {}
                override fun onPageScrolled(pos: Int, arg1: Float, arg2: Int) {}
                // A manual swipe moves currentPage, so auto-scroll continues from the page the
                // user left.
                override fun onPageSelected(pos: Int) {
                    currentPage = pos
                }
            })
        }catch (e:Exception){
            LogUtils.logE(TAG, "multiImageIntoBanner $e")
       }
    }

    /**
     * Stops only the current task; the Timer itself stays usable for the next schedule.
     */
    fun stopTask() {
        if (mTimerTask != null)
        mTimerTask!!.cancel()
    }

    /**
     * With 3 banners and no swipes, the ticks show pages 0, 1 and 2; then currentPage equals 3, is
     * reset to 0 and page 0 shows again.
     */
    fun startTimerTask(mPager: ViewPager) {
        stopTask()
        val Update = Runnable {
            if (currentPage == numPages) {
                currentPage = 0
            }
            // The post-increment passes the current index and then moves the counter on to the
            // next tick's page.
            mPager.setCurrentItem(currentPage++, true)
        }
        val task = object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own thread, so the page change is posted
                // to the handler rather than done here.
                handler.post(Update)
            }
        }
        // Keeping this reference lets stopTask cancel exactly this task on touch or view
        // destruction.
        mTimerTask = task
        // First tick after 500 ms, then one every 3000 ms. The earlier task was cancelled above,
        // so mTimerTask is the only one running.
        timer.schedule(task, 500L, 3000L)
    }

    /**
     * The rank container is only made visible here, never hidden, so an empty list leaves it as
     * the layout defines it.
     */
    private fun bindDGRanks(dgEngagmentDisplay: DGEngagmentProductivityDisplay) {
        val mUserScoreList = dgEngagmentDisplay.userScoreVO
        if (mUserScoreList.size > 0) {
            binding.llRankContainer.visibility = View.VISIBLE
        }
        binding.mDGRank.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.mDGRank.setLayoutManager(layoutManager)
        val mAdapter = RecyclerViewAdapter(mUserScoreList, RecyclerViewAdapter.DG_RANKS, activity)
        binding.mDGRank.setAdapter(mAdapter)
        binding.mTvHeader.text = dgEngagmentDisplay.heading?:""
        binding.mTvSubHeader.text = dgEngagmentDisplay.subHeading?:""
        val rankMap = dgEngagmentDisplay.rankMap
        if (rankMap != null) {
            val currentRank: HashMap<String, String>? =
                rankMap["Current Rank"] as HashMap<String, String>?
            if (currentRank != null) {
                for ((key, value) in currentRank) {
                    binding.mTvCurrentLabel.text = key
                    binding.mTvCurrentValue.text = value
                }
            }
            val lastMonthRank: HashMap<String, String>? =
                rankMap["LM Rank"] as HashMap<String, String>?
            if (lastMonthRank != null) {
                for ((key, value) in lastMonthRank) {
                    binding.mTvLMLabel.text = key
                    binding.mTvLMValue.text = value
                }
            }
        }
    }


    /**
     * A null list leaves the priority list as laid out; a non-null list, even an empty one, makes
     * it visible and renders the HTML note string as spannable text.
     */
    private fun bindPriorities(list: List<OffersItem>?) {
        if (list != null) {
            binding.tvPriorityNoteHomeFragment.setText(Html.fromHtml(getString(com.zalmevex.promotersdk.app.R.string.promoter_priority_notes)),
                TextView.BufferType.SPANNABLE)
            binding.mRvPriorities.visibility = View.VISIBLE
            binding.mRvPriorities.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.mRvPriorities.setLayoutManager(layoutManager)
            val mAdapter = PriorityAdapter(list, activity)
            binding.mRvPriorities.setAdapter(mAdapter)
        }
    }

    /**
     * Needs mLoginVo and str to be set; the display fields are copied into a parcelable
     * HandSetResponse, and the whole bundle travels as one extra named "bundle".
     */
    private fun callHandsetFlow(handsetResponseDisplay: HandSetResponseDisplay){
        var bundle = Bundle()
        bundle.putString("userId",mLoginVo!!.userDetail.userID)
        bundle.putString("msisdn",str!!)
        bundle.putString("title",handsetResponseDisplay.twoGHandSetTiteString1)
        bundle.putParcelable("bundle_Handset_vo", HandSetResponse(handsetResponseDisplay.offerPitch,
                handsetResponseDisplay.skipReasons, handsetResponseDisplay.twoGHandSetTiteString1,
                handsetResponseDisplay.twoGHandSetTiteString2, handsetResponseDisplay.twoGHandSetTiteString3,
                handsetResponseDisplay.smartPhonesDetails, handsetResponseDisplay.twoGSimCategory))
        val intent = Intent(activity, HandSetActivity::class.java)
        intent.putExtra("bundle",bundle)
        this.requireActivity().startActivity(intent)
    }

    /**
     * A null display does nothing. Otherwise acqDetails is dereferenced with !!, the operator
     * label is set only when that list is non-empty, and onClick then decides whether to navigate.
     */
    private fun onImeiMsisdnResponse(display: IMEIMsisdnResponseDisplay?){
        if (display != null) {
            binding.mTvOperatorType.visibility = View.VISIBLE
            // After these two writes the label view ends up GONE, whatever text it gets below.
            binding.mTvOperatorType.visibility = View.GONE
            val acqDetails = display.acqDetails!!
            if (acqDetails.size > 0) {
                // toString lets a numeric or a text operatorType match alike, e.g. 2 becomes "2";
                // unknown values give an empty label.
                val operatorType = display.operatorType.toString()
                val result = when (operatorType) {
                    "1" -> "Non-Airtel MSISDN"
                    "2" -> "Airtel Non-U SIM MSISDN"
                    "3" -> "Airtel U SIM MSISDN"
                    else -> ""
                }
                binding.mTvOperatorType.text = result
            }
            onClick(display)
        }

    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and are
     * added again by the next onActivityCreated.
     */
    private fun observeData() {
        viewModel.getPriorityDetail().observe(viewLifecycleOwner, Observer {
            it?.let {
                // Banners, priorities and ranks are all refreshed from the same priority payload.
                multiImageIntoBanner(it)
                bindPriorities(it.priorityVO)
                bindDGRanks(it)
            }
        })

        viewModel.getLoanImpressionDetails().observe(viewLifecycleOwner, Observer {
        })

        viewModel.getLoanFlowMSISDNDetails().observe(viewLifecycleOwner, Observer {
            it?.let {
                // A skipflow of 0 shows the popup, whose buttons both continue with
                // normal_MSISDN_Flow; any other value goes there directly.
                if (it.skipflow == 0) {
                    showPopupRemainder(
                        it.loanFlowResponseVo?.flashPromotionalTitle,
                        it.loanFlowResponseVo?.flashPromotionalMessage,
                        it.loanFlowResponseVo?.flashPromotionalImageUrl,
                        it.loanFlowResponseVo?.impressionId
                    )
                } else {
                    normal_MSISDN_Flow()
                }
            }
        })

        viewModel.getHandSetFlowDetails().observe(viewLifecycleOwner, Observer {
            it?.let {
                // A null category is handled as false and falls back to oldFlow.
                if(it.twoGSimCategory != null && it.twoGSimCategory!!){
                    callHandsetFlow(it)
                 }else{
                    //Loan Flow
                    oldFlow()
                }
            }
        })
        viewModel.getValidMSISDNDetails().observe(viewLifecycleOwner, Observer {
            // Plain let passes null through; onImeiMsisdnResponse ignores a null value.
            it.let {
                onImeiMsisdnResponse(it)
            }
        })

        viewModel.getClickBannerDetail().observe(viewLifecycleOwner, Observer {
            it?.let {
                // Once the server has the counts, the local rows are dropped so the next click
                // inserts a fresh row with a new start time.
                AppDatabase.getAppDatabase(activity).bannerClickDao().deleteTable()
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
         onViewStatus(it)
        })
    }

    /**
     * Runs only while the fragment is attached and its activity is not finishing. Either button
     * dismisses the dialog, records the impression as "1" for positive or "0" for negative when an
     * ID exists, and then continues with the normal check.
     */
    private fun showPopupRemainder(
        title: String?,
        msg: String?,
        imageurl: String?,
        impression: String?
    ) {
        if (activity != null && !requireActivity().isFinishing) {
            val alertDialog = Dialog(requireActivity(), android.R.style.Theme_Dialog)
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog.setTitle(null)
            val window = alertDialog.window
            val wlp = window?.attributes
            wlp?.windowAnimations =
                com.zalmevex.promotersdk.app.R.style.promoter_grow_anim
            alertDialog.setContentView(
                com.zalmevex.promotersdk.app.R.layout.promoter_loan_dialog_cashback
            )
            // The trim removes leading and trailing characters at or below a space, control
            // characters included, before the HTML is parsed.
            if (title != null) (alertDialog.findViewById(com.zalmevex.promotersdk.app.R.id.header) as TextView).text =
                Html.fromHtml(title.trim { it <= ' ' })
            if (msg != null) {
                (alertDialog.findViewById(com.zalmevex.promotersdk.app.R.id.msg) as TextView).text =
                    Html.fromHtml(msg)
                (alertDialog.findViewById(com.zalmevex.promotersdk.app.R.id.msg) as TextView).movementMethod =
                    ScrollingMovementMethod()
            }

            val imageView =
                alertDialog.findViewById<View>(com.zalmevex.promotersdk.app.R.id.promotionalImage) as ImageView
            // The remote image loads only for a valid URL while the network is available;
            // otherwise a fixed drawable is shown.
            if (imageurl != null && URLUtil.isValidUrl(imageurl) && CommonUtility.isNetworkAvailable(
                    requireActivity()
                )
            ) {
                Glide.with(requireActivity()).load(imageurl)
                    .fitCenter()
                    .placeholder(com.zalmevex.promotersdk.app.R.color.promoter_imagePlaceholder)
                    .error(com.zalmevex.promotersdk.app.R.color.promoter_imagePlaceholder)
                    .into(imageView)
            } else {
                imageView.setImageResource(com.zalmevex.promotersdk.app.R.drawable.promoter_broadband)
            }
            alertDialog.findViewById<View>(com.zalmevex.promotersdk.app.R.id.postive).setOnClickListener {
                alertDialog.dismiss()
                impression?.let {
                    captureImpression("1", impression)
                }
                normal_MSISDN_Flow()
            }
            alertDialog.findViewById<View>(com.zalmevex.promotersdk.app.R.id.negative).setOnClickListener {
                alertDialog.dismiss()
                impression?.let {
                    captureImpression("0", impression)
                }
                normal_MSISDN_Flow()
            }
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Since the dialog cannot be cancelled, only the two buttons close it, so the normal
            // check always follows.
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    /**
     * The status string comes from the popup buttons; the user ID is included only when present.
     */
    fun captureImpression(status: String, impressionId: String) {
        /*Capturing response on impression */
        val requestBody = LoanImpressionRequest()
        if (mLoginVo != null && mLoginVo!!.userDetail != null) {
            val id =
                if (mLoginVo != null && mLoginVo!!.userDetail != null) mLoginVo!!.userDetail.userID else null
            if (id != null) {
                requestBody.setUserId(mLoginVo!!.userDetail.userID)
            }
        }
        requestBody.setStatus(status)
        requestBody.setImpressionId(impressionId)
        viewModel.updateLoanImpression(requestBody)
    }

    /**
     * Returns the lateinit view model, so it may only be called after onCreate.
     */
    override fun provideBaseModel(): BaseViewModel {

        return viewModel
    }

    /**
     * Wires the dependencies by hand: network module, repository, nine use cases, factory. Each
     * lazy is forced at once by .value in the factory call, so everything is built here.
     * ViewModelProviders scopes the model to this fragment and reuses an existing one across
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            val updateNetworkModule = lazy { UpdateNetworkModule(requireActivity()) }
            val homeRepositoryImpl = lazy { HomeRepositoryImpl(requireActivity(), updateNetworkModule.value) }
            val priorityDetailsUseCase = lazy { PriorityDetailsUseCase(homeRepositoryImpl.value) }
            val validMSISDNUseCase = lazy { ValidMSISDNUseCase(homeRepositoryImpl.value) }
            val loanImpressionUseCase = lazy { LoanImpressionUseCase(homeRepositoryImpl.value) }
            val loanFlowMSISDNUseCase = lazy { LoanFlow_MSISDNUseCase(homeRepositoryImpl.value) }
            val skipRequestUseCase = lazy { SkipRequest_UseCase(homeRepositoryImpl.value) }
            val submitHandsetRequestUseCase = lazy { SubmitHandsetRequest_UseCase(homeRepositoryImpl.value) }
            val submitQRRequestUserCase = lazy { SubmitQRRequest_UseCase(homeRepositoryImpl.value) }
            val clickBannerClickUserCase = lazy { ClickBannerClickUserCase(homeRepositoryImpl.value) }
            val handSetFlowUseCase = lazy { HandSetFlowUseCase(homeRepositoryImpl.value) }

            viewModel =
                ViewModelProviders.of(this, HomeFragFactory(priorityDetailsUseCase.value,validMSISDNUseCase.value,loanImpressionUseCase.value,loanFlowMSISDNUseCase.value,skipRequestUseCase.value,submitHandsetRequestUseCase.value,submitQRRequestUserCase.value,clickBannerClickUserCase.value,handSetFlowUseCase.value)).get(
                    HomeViewModel::class.java)

    }

    override fun onResume() {
        super.onResume()
        // The companion flag is shared by all instances; it is consumed once and then oldFlow
        // reruns with the current text.
        if (checkReVisited) {
            checkReVisited = false
            oldFlow()
        }
    }

    override fun onDestroyView() {
        // Cancelling the task and clearing queued posts keeps a late tick from paging a view that
        // is gone.
        stopTask()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelling the Timer ends its background thread.
        timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // productId lives in the companion, so this resets it for every instance each time a view
        // is created.
        productId = ""
        binding.mEtMSISDN.addTextChangedListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        try {
            // The login object must be stored under "bundle_login_vo"; any exception here is
            // swallowed, and then no data is loaded and no observers are registered.
            mLoginVo = requireArguments().getSerializable("bundle_login_vo") as LoginVO.LoginBody
            if (mLoginVo != null) {
                viewModel.loadPriorityDetials(mLoginVo!!.userDetail.userID)
                observeData()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Only ServerError failures reach the user, and at most one every three seconds.
     */
    private fun onViewStatus(status: ViewStatus?) {
        if (status is ViewStatus.FAIL) {
            if (status.failure is ServerError ) {
              if (avoidcallback()) {
                  CommonUtility.showErrorMessage(status.failure.message, activity)
              }
            }
        }
    }


    /**
     * The window is kept in the companion, so it is shared across instances. Example: an error at
     * t=0 is shown and sets the limit to 3000; one at t=1000 returns false; one at t=3500 is
     * shown.
     */
    fun avoidcallback():Boolean{
            if (lastCallbackMillis < System.currentTimeMillis()) {
                lastCallbackMillis = System.currentTimeMillis() + 3000
                return true
            }

        return false
    }

    fun onClick(it: IMEIMsisdnResponseDisplay?) {

        // When the response passes nullChecker and has acquisition details,
        // CustomerJourneyActivity opens; otherwise the field text is checked and the first failing
        // rule sets an error and takes focus.
        if (CommonUtility.nullChecker(it)) {

            val acqDetails = it?.acqDetails
            if (acqDetails != null && acqDetails.size > 0) {
                val intent = Intent(activity, CustomerJourneyActivity::class.java)
                intent.putExtra("imeiMsisdnResponseVo", it?.imeiMsisdnResponseVo)
                intent.putExtra("bundle_login_vo", mLoginVo)
                intent.putExtra("msisdn", binding.mEtMSISDN.text.toString())
                intent.putExtra("title", it?.headerText)
                // Request code 1023; the result comes back through onActivityResult.
                startActivityForResult(intent, 1023)
            }
        }
        else {
            val getNumber = binding.mEtMSISDN.text.toString()

            if (TextUtils.isEmpty(getNumber)) {
                binding.mEtMSISDN.error = "Enter Msisdn"
                binding.mEtMSISDN.requestFocus()
                return
            }
            if (getNumber.length < 10) {
                binding.mEtMSISDN.error = "Enter 10 digits"
                binding.mEtMSISDN.requestFocus()
                return
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code; 1024 tells MainControler to show
        // its parent fragment at index 0 named "Home".
        if (resultCode == 1024) {
            val activity = activity as MainControler
            activity.navigateParentFragment(0, "Home")
        }
    }

    /**
     * These values belong to the class rather than an instance, so they survive fragment
     * recreation within the process.
     */
    companion object {
        private const val TAG = "HomeFragment"
        @JvmStatic
        private var lastCallbackMillis: Long = 0
        @JvmStatic
        var productId = ""
        @JvmStatic
        var checkReVisited = false
        /**
         * The bundle must carry "bundle_login_vo", which onActivityCreated reads.
         */
        fun newInstance(bundle: Bundle?): HomeFragment {
            val homeFragment = HomeFragment()
            homeFragment.arguments = bundle
            return homeFragment
        }
    }
}
