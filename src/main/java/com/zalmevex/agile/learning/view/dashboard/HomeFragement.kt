/*
 * Fills a home dashboard from four view-model requests (prime carousel, latest modules,
 * in-progress modules and courses) plus a shared failure counter. onCreate gets the view model
 * through the companion's lazily built factory chain and registers one observer per LiveData.
 * getCompleteData checks connectivity, resets the counter to 0, starts the loading placeholders
 * and fires all four requests. Each handle*Result method swaps the placeholder for content on
 * success, or hides the section and bumps the counter on error. Four errors since the last reset
 * show the retry button, and the course list can replace or append its rows depending on
 * isLoadMore.
 */
package com.zalmevex.agile.learning.view.dashboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.CourseData
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.ApiConstants
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.EndlessRecyclerViewScrollListener
import com.zalmevex.agile.learning.util.Logger
import com.zalmevex.agile.learning.util.ZoomOutPageTransformer
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.comman.MainPagerAdapter
import com.zalmevex.agile.learning.view.comman.onPageSelected
import com.zalmevex.agile.learning.view.home.InProgressModuleAdapter
import com.zalmevex.agile.learning.view.home.LatestModuleAdapter
import com.zalmevex.agile.learning.view.home.ParentAdapter
import com.zalmevex.agile.learning.view.notification.NotificationActivity
import com.zalmevex.agile.learning.view.performance.PerformanceFragment
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.android.synthetic.main.lnd_home_view.*
import kotlin.math.roundToInt

/**
 * Home screen: shows the prime carousel and the latest, in-progress and course lists.
 */
class HomeFragement : BaseFragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Layout resource given to BaseFragment; the synthetic view references used below (pager,
     * courseList, retry, dots and others) come from this layout.
     */
    override fun getFragLayoutId(): Int = R.layout.lnd_home_view
    /**
     * Assigned in onCreate; every observer and fetch method reads it, so it must be set before any
     * of them run.
     */
    lateinit var dashboardViewModel: DashboardViewModel
    /**
     * True only while an extra page of courses is awaited; handleCoursesResult reads it to choose
     * append or replace, then sets it back to false on both success and error.
     */
    var isLoadMore = false
    private lateinit var llayoutManager: LinearLayoutManager
    /**
     * Grows by 3 on each loadNextDataFromApi call.
     */
    var offSet = 0
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private lateinit var shimmerCourseModule: ShimmerFrameLayout

    private lateinit var shimmerLatestModule: ShimmerFrameLayout

    private lateinit var shimmerProgressModule: ShimmerFrameLayout
    /**
     * Taken from sharedPrefs.appToken in initialize when non-null; the list adapters receive it
     * with !!, and the pager adapter is only built when it is non-null.
     */
    private var token: String? = null
    /**
     * Backing list shared with ParentAdapter: cleared and refilled for a first page, appended for
     * a load-more page.
     */
    var courseData = ArrayList<CourseData>()

    override fun initialize(view: View, bundle: Bundle?) {
        (activity as MainActivity).hideShowToolBar(true)
        // Sizes the carousel before any data arrives, so the layout does not jump when pages are
        // added.
        setPagerHegight()
        val alterInstance = sharedPrefs.appToken
        if (alterInstance != null) {
            token = alterInstance
        }
        setHasOptionsMenu(true)
        setListeners()
        // Must run before getCompleteData, because the fetch methods start animations on these
        // lateinit shimmer fields and would throw UninitializedPropertyAccessException otherwise.
        initialiseShimmer(view)
        getCompleteData()
        refreshView.setOnRefreshListener(this)
        retry.setOnClickListener(this)
        llayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        courseList.layoutManager = llayoutManager

        scrollListener = object : EndlessRecyclerViewScrollListener(llayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            }

        }
        courseList.addOnScrollListener(scrollListener)
    }

    /**
     * Shows the load-more spinner and sets isLoadMore, so the courses result is appended to
     * courseData instead of replacing it; the spinner is hidden again in handleCoursesResult on
     * success.
     */
    fun loadNextDataFromApi(offset: Int) {
        showProgressBar(loadMoreView)
        isLoadMore = true
        offSet += 3
        getCoursesData(offset)
    }

    override fun onClick(v: View?) {
        (activity as MainActivity).setUpdatedStatusNull()
        when (v?.id) {
            R.id.view_latest_module -> {
                (activity as MainActivity).addBundleData(getString(R.string.lnd_latest_module))
            }
            R.id.view_progress_module -> {
                (activity as MainActivity).addBundleData(getString(R.string.lnd_inprogress_tag))
            }

            R.id.actionPerformance -> (activity as MainActivity).navigateModuleList(
                PerformanceFragment.newInstance(), getString(R.string.lnd_performance_tag2)
            )

            R.id.notification -> {
                // Opens the notification screen only when a connection is available; otherwise the
                // same no-internet snackbar as getCompleteData is shown.
                if (NetworkInterceptor(activity!!).isConnectionOn()) {
                    startActivity(Intent(activity, NotificationActivity::class.java))
                } else {
                    val message = getString(R.string.lnd_no_internet_message)
                    showSnackBar(message)
                }
            }
            // Re-runs the full four-request load, which also resets the failure counter and hides
            // the retry button again.
            R.id.retry -> getCompleteData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setActivity stores the application context and returns the companion. Because the
        // factory is lazy and lives in the companion, the first access builds factory, repository
        // and service once, and later fragments reuse them.
        val mFactory: HomeFactory = Injection.setActivity(activity!!).viewModelFactory
        // Scoping to this fragment means the view model, and its LiveData values, survive
        // configuration changes of this fragment.
        dashboardViewModel = ViewModelProviders.of(this, mFactory).get(DashboardViewModel::class.java)
        // Observers are added in onCreate with the fragment as lifecycle owner, so each is added
        // once per fragment instance; a null LiveData is simply not observed.
        addObserverPrime()
        addObserverLatest()
        addObserverInProgress()
        addObserverCourses()
        addObserverFailure()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as MainActivity).hideShowToolBar(true)
    }

    override fun onRefresh() {
        getCompleteData()
        // The refresh spinner is stopped at once; loading is shown instead by the shimmer
        // placeholders and the carousel progress bar.
        refreshView.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Refetches on return only when the stored status says something changed.
        if (sharedPrefs.isStatusUpdated())
            getCompleteData()
    }

    fun retryHideShow(isShow: Boolean) {
        if (isShow) {
            retry.visibility = View.VISIBLE
        } else {
            retry.visibility = View.GONE
        }
    }

    private fun addObserverCourses() {
        dashboardViewModel.coursesData?.observe(this, Observer { resource: ResponseResource<*> -> handleCoursesResult(resource) })
    }

    private fun addObserverFailure() {
        dashboardViewModel.failureCount?.observe(
            this,
            Observer<Int> { resource: Int? -> handleFailureCount(resource) })
    }

    private fun addObserverInProgress() {
        dashboardViewModel.inProgressData?.observe(this, Observer { resource: ResponseResource<*> -> handleInProgressResult(resource) })
    }

    private fun addObserverLatest() {
        dashboardViewModel.latestData?.observe(this, Observer { resource: ResponseResource<*> -> handleLatestResult(resource) })
    }

    private fun addObserverPrime() {
        dashboardViewModel.moduleData?.observe(this, Observer { resource: ResponseResource<*> -> handlePrimeResult(resource) })
    }

    private fun getCompleteData() {
        // Does nothing when the fragment is not attached to an activity.
        activity?.let {
            if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                pager.visibility = View.VISIBLE
                retryHideShow(false)
                // The counter restarts at 0 for every full load, so the retry threshold counts
                // only this round's errors.
                dashboardViewModel.failureCount!!.setValue(0)
                getPrimeContentData()
                getLatestData()
                getInProgressData()

                // Offset 0 with isLoadMore still false makes the handler replace the course list
                // rather than append.
                getCoursesData(0)
            } else {
                val message = getString(R.string.lnd_no_internet_message)
                showSnackBar(message)
            }
        }
    }

    private fun getCoursesData(offset: Int) {
        Logger.verbose("Success Courese API CALL")
        shimmerCourseModule.startShimmerAnimation()
        // Request asks for rows starting at offset, at most 10 of them.
        var params = HashMap<String, Int>()
        params.put("offset", offset)
        params.put("limit", 10)
        dashboardViewModel.getCoursesData(params)
    }

    private fun getInProgressData() {

        shimmerProgressModule.startShimmerAnimation()
        var params = HashMap<String, Int>()
        params.put("offset", 0)
        params.put("limit", 10)
        dashboardViewModel.getInProgressData(params)
    }

    private fun getLatestData() {
        shimmerLatestModule.startShimmerAnimation()
        var params = HashMap<String, Int>()
        params.put("offset", 0)
        params.put("limit", 10)
        dashboardViewModel.getLatestData(params)
    }

    private fun getPrimeContentData() {
        showProgressBar(loadingView1)
        var params = HashMap<String, Int>()
        params.put("offset", 0)
        params.put("limit", 10)
        dashboardViewModel.getPrimeData(params)
    }

    private fun handleCoursesResult(resource: ResponseResource<*>) {
        // Statuses other than SUCCESS and ERROR are ignored, so the shimmer keeps running until a
        // final result arrives.
        when (resource.status) {
            StatusType.SUCCESS -> {
                Logger.verbose("Success Courese")
                retryHideShow(false)
                var responseData = resource.data as BaseResponse<ArrayList<CourseData>>?
                val coursesRv = courseList
                showShimmerModule(shimmerCourseModule, group3)
                // Example: a first load of 10 courses clears courseData and builds a new
                // ParentAdapter over those 10; a load-more page of 10 then appends to the same
                // list, giving 20, and notifyDataSetChanged redraws it.
                if (isLoadMore) {
                    hideProgressBar(loadMoreView)
                    responseData = resource.data as BaseResponse<ArrayList<CourseData>>?
                    responseData?.result?.resultData?.let { setCourseList(it) }
                    coursesRv.adapter?.notifyDataSetChanged()
                } else {
                    courseData.clear()
                    responseData = resource.data as BaseResponse<ArrayList<CourseData>>?
                    responseData?.result?.resultData?.let { courseData.addAll(it) }
                    coursesRv.adapter = ParentAdapter(courseData, token!!)
                }
                isLoadMore = false
            }
            StatusType.ERROR -> {
                Logger.verbose("Success Courese Failure")
                isLoadMore = false
                hideListData(shimmerCourseModule, group3, resource.code, resource.message)
            }
            else -> {
            }//ignore
        }
    }

    private fun handleFailureCount(resource: Int?) {
        if (resource != null) {
            // Example: prime, latest, in-progress and courses all fail, so the counter goes 1, 2,
            // 3, 4 and only then is retry shown. Resetting to 0 re-triggers this observer with 0,
            // which does nothing.
            if (resource == 4) {
                retryHideShow(true)
                dashboardViewModel.failureCount!!.setValue(0)
            }
        }
    }

    private fun handleInProgressResult(resource: ResponseResource<*>) {
        when (resource.status) {
            StatusType.SUCCESS -> {
                retryHideShow(false)
                val responseData = resource.data as BaseResponse<ArrayList<ModuleData>>?
                val progressRv = progressList
                showShimmerModule(shimmerProgressModule, group2)
                // The layout manager is set here rather than in initialize, giving the in-progress
                // row a horizontal scroll on every successful result.
                progressRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                progressRv.adapter = responseData?.result?.resultData?.let { InProgressModuleAdapter(it, token!!) }
            }
            StatusType.ERROR -> hideListData(shimmerProgressModule, group2, resource.code, resource.message)
            else -> {
            }//ignore
        }
    }

    private fun handleLatestResult(resource: ResponseResource<*>) {
        when (resource.status) {
            StatusType.SUCCESS -> {
                retryHideShow(false)
                val responseData = resource.data as BaseResponse<ArrayList<ModuleData>>?
                val latestRv = latestList
                showShimmerModule(shimmerLatestModule, group1)
                // Same horizontal setup as the in-progress row; a null resultData leaves the list
                // without an adapter.
                latestRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                latestRv.adapter = responseData?.result?.resultData?.let { LatestModuleAdapter(it, token!!) }
            }
            StatusType.ERROR -> {
                hideListData(shimmerLatestModule, group1, resource.code, resource.message)
            }
            else -> {
            }//ignore
        }
    }

    private fun handlePrimeResult(resource: ResponseResource<*>) {
        // Hidden for every status, including ones the when below ignores.
        hideProgressBar(loadingView1)
        when (resource.status) {

            StatusType.SUCCESS -> {
                retryHideShow(false)

                val coursesRv = courseList
                val data = (resource.data as BaseResponse<ArrayList<ModuleData>>?)?.result?.resultData
                setViewPagerAdapter(data)
            }
            StatusType.ERROR -> {
                // The carousel has no shimmer or group, so it counts its own failure and hides the
                // pager here instead of calling hideListData.
                increaseFailureCounter()
                (view?.findViewById(R.id.pager) as ViewPager).visibility = View.GONE
                // The server message is passed on only for the FORCE_UPDATE code; any other error
                // passes an empty string.
                errorHandler(if (resource.code == ApiConstants.FORCE_UPDATE) resource.message else "", resource.code)
            }
            else -> {
            }//ignore
        }
    }

    /**
     * Error counterpart of showShimmerModule: counts the failure, stops and hides the placeholder,
     * hides the section's group and hands errorHandler the message only for FORCE_UPDATE.
     */
    private fun hideListData(shimmerProgress: ShimmerFrameLayout?, group: Group?, code: Int?, meg: String?) {
        increaseFailureCounter()
        shimmerProgress?.stopShimmerAnimation()
        shimmerProgress?.visibility = View.GONE
        group?.visibility = View.GONE
        mesaage = if (code == ApiConstants.FORCE_UPDATE) meg else ""
        errorHandler(mesaage, code)
    }

    private fun increaseFailureCounter() {
        if (dashboardViewModel.failureCount != null)
            // A null current value counts as 0, so the first failure stores 1; setValue needs the
            // main thread, which the observer callbacks calling this already run on.
            dashboardViewModel.failureCount!!.setValue(dashboardViewModel.failureCount?.value?.plus(1) ?: 1)
    }

    private fun initialiseShimmer(view: View) {
        shimmerLatestModule = view.findViewById(R.id.shimmer_latest_module) as ShimmerFrameLayout
        shimmerCourseModule = view.findViewById(R.id.shimmer_course_module) as ShimmerFrameLayout
        shimmerProgressModule = view.findViewById(R.id.shimmer_progress_module) as ShimmerFrameLayout
    }

    private fun setCourseList(courseList: ArrayList<CourseData>) {
        courseData.addAll(courseList)
    }

    private fun setListeners() {
        view_latest_module.setOnClickListener(this)
        view_progress_module.setOnClickListener(this)
        actionPerformance.setOnClickListener(this)
        notification.setOnClickListener(this)
    }

    /**
     * Sets the carousel height to 70% of the screen height.
     */
    private fun setPagerHegight() {
        // Example: a screen height of 1920 gives 1920 × 0.7 = 1344 for the pager height.
        val layoutParams = pager.layoutParams
        layoutParams.height = (Const.getScreenHeight() * 0.7).roundToInt()
        pager.layoutParams = layoutParams
    }

    private fun setViewPagerAdapter(data: ArrayList<ModuleData>?) {
        // The adapter stays null when either the data or the token is null.
        pager.adapter = data?.let { token?.let { it1 -> MainPagerAdapter(it, it1) } }
        pager.setPageTransformer(true, ZoomOutPageTransformer())
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        pager.offscreenPageLimit = 3
        dots.attachViewPager(pager)
        // The dot tint is reapplied each time a page is selected.
        pager.onPageSelected {
            dots.setDotTint(Color.RED)
            dots.setDotTintRes(R.color.lnd_red)
        }
    }

    /**
     * Success counterpart of hideListData: stops and hides the placeholder and shows the section's
     * group.
     */
    private fun showShimmerModule(shimmerModule: ShimmerFrameLayout, group: Group?) {
        shimmerModule.stopShimmerAnimation()
        shimmerModule.visibility = View.GONE
        group?.visibility = View.VISIBLE
    }

    /**
     * Lazily builds the network module, repository and view model factory for the dashboard.
     */
    companion object Injection {
        /**
         * Holds the application context from setActivity; service reads it with !! on first
         * access, so setActivity must run before viewModelFactory is first read.
         */
        var instance: Context? = null
        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }

        /**
         * Each link of the chain (factory, repository, service) is built on first access and then
         * kept for the life of the process.
         */
        val viewModelFactory: HomeFactory by lazy {
            HomeFactory(repository)
        }

        val repository: DashboardRepository by lazy {
            DashboardRepository(service)
        }
        val service: NetworkModule by lazy {

            NetworkModule(instance!!)
        }
    }

    var limit = 10
    /**
     * Holds the last message hideListData passed to errorHandler.
     */
    var mesaage: String? = ""


}
