/*
 * Shows a paged list of modules for one tag and lets the user sort or filter what has been loaded.
 * initialize reads the tag, course id and routing flag from the arguments, builds the view model
 * through the companion's lazily made factory, subscribes to four LiveData streams and requests
 * the first page. A successful result goes to setAdpaterData, which appends to tempList and
 * sortedList and attaches a scroll listener that requests further pages. The sort and filter
 * dialog reports back through onActivityResult, which rebuilds sortedList from tempList, and
 * onResume patches a module whose status changed elsewhere. The adapter holds sortedList itself,
 * so each rebuild shows after notifyDataSetChanged.
 */
package com.zalmevex.agile.learning.view.coures

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.ResponseResource
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.EndlessRecyclerViewScrollListener
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.dashboard.DashboardRepository
import com.zalmevex.agile.learning.view.dashboard.DashboardViewModel
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.learning.view.dialog.FilterAndSortFragment
import kotlinx.android.synthetic.main.lnd_module_view.*

const val ARG_FILTER_SORT_TYPE = "ARG_FILTER_SORT_TYPE"
/**
 * Progress status values compared against ModuleData.progressStatus; getProgressStatus maps filter
 * choices 0 to 3 onto them.
 */
const val PROGRESS_EXPIRED = "EXPIRED"
const val PROGRESS_NOT_STARTED = "NOT_STARTED"
const val PROGRESS_IN_PROGRESS = "IN_PROGRESS"
const val PROGRESS_COMPLETED = "COMPLETED"
/**
 * Dialog titles; the dialog's result carries its title back as ARG_SCREEN_TITLE, and
 * onActivityResult uses it to tell a sort choice from a filter choice.
 */
const val FILTER_TITLE = "Filter"
const val SORT_TITLE = "Sort"

class CommanModuleFragement : BaseFragment(), View.OnClickListener {

    /**
     * Request code passed with setTargetFragment; onActivityResult ignores results with any other
     * code.
     */
    private val TARGET_FRAGMENT_REQUEST_CODE = 1
    /**
     * Intent extra key that holds the chosen option index in the dialog's result.
     */
    private val EXTRA_MESSAGE = "index"
    /**
     * Index of the active sort or filter option, or -1 when there is none; onActivityResult clears
     * one whenever it sets the other, so at most one is set.
     */
    private var sortIndex = -1
    private var filterIndex = -1

    private lateinit var llayoutManager: LinearLayoutManager
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private var adapterLatest: ViewAllModuleAdapter? = null
    private lateinit var token: String

    /**
     * tempList holds every module loaded so far, unsorted and unfiltered; sortedList is what the
     * adapter shows; notificationList holds the matches from a single page in notification mode.
     */
    var tempList = ArrayList<ModuleData>()
    var notificationList  = ArrayList<ModuleData>()
    var sortedList = ArrayList<ModuleData>()

    /**
     * courseId is only sent with requests for the courses tag.
     */
    var courseId = 0
    var limit = 10
    /**
     * Start of the next page request; it grows by 10 per extra page regardless of limit.
     */
    var offSet = 0
    /**
     * Turns true on the first extra page and stays true, so later results are appended and the
     * full-screen loader stays hidden.
     */
    var isLoadMore = false
    var tagName = ""
    lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Read from the arguments as the text "true" or "false"; it is set back to "false" once the
     * user sorts or filters.
     */
    var notificationRouting ="false"

    /**
     * Builds the network module, repository and factory once, from the context set by setActivity;
     * after a lazy value is made, later calls to setActivity do not change it.
     */
    companion object Injection {
        var instance: Context? = null
        fun setActivity(context: Context): Injection {
            instance = context
            return this
        }

        /**
         * instance must be set before the first access, or the !! throws; initialize calls
         * setActivity just before it reads viewModelFactory.
         */
        val service: NetworkModule by lazy {
            NetworkModule(instance!!)
        }

        val repository: DashboardRepository by lazy {
            DashboardRepository(service)
        }

        val viewModelFactory: CommanFactory by lazy {
            CommanFactory(repository)
        }
    }


    override fun getFragLayoutId() = R.layout.lnd_module_view

    override fun initialize(view: View, savedInstance: Bundle?) {

        // token is only assigned when a stored app token exists; the adapter reads it when the
        // first page arrives.
        sharedPrefs.appToken?.let { token = it }
        // A missing arguments bundle or tag throws here; a missing id gives 0 from getInt.
        tagName = arguments?.getString("tag")!!
        notificationRouting = arguments?.getString("notification_routing","false")!!
        courseId = arguments?.getInt("id")!!

        // The factory ignores the requested class, and the provider keeps one view model per
        // fragment scope.
        dashboardViewModel = ViewModelProviders.of(
            this@CommanModuleFragement,
            Injection.setActivity(activity!!.applicationContext).viewModelFactory
        ).get(DashboardViewModel::class.java)

        // When the screen is opened from a notification, the sort and filter bar is hidden.
        if(notificationRouting =="true")
            filter_view?.visibility = View.GONE
        else
            filter_view?.visibility = View.VISIBLE

        // Enables the menu callbacks below, which clear the menu and hide the toolbar.
        setHasOptionsMenu(true)
        llayoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        list.layoutManager = llayoutManager

        activity?.let {
            // Without a connection nothing is requested, no observers are attached and the sort
            // and filter buttons get no listener; only the snackbar appears.
            if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                // The request goes out before the observers attach; a LiveData hands its current
                // value to a new active observer, so an early result still reaches the handler.
                getModuleData(offSet, limit, tagName)
                addObserverLatest()
                addObserverInProgress()
                addObserverAllModules()
                addObserverCourses()
                sortClick.setOnClickListener(this)
                filterClick.setOnClickListener(this)
            } else showSnackBar(getString(R.string.lnd_no_internet_message))
        }

    }

    /**
     * Only the stream that matches tagName gets requests from this fragment, so the other three
     * observers have nothing to deliver from here.
     */
    private  fun addObserverLatest(){
        dashboardViewModel.latestData?.observe(
            viewLifecycleOwner,
            Observer { handleLatestResource(this, it) }
        )

    }

    private  fun addObserverInProgress(){
        dashboardViewModel.inProgressData?.observe(
            viewLifecycleOwner,
            Observer { handleInProgressResource(this, it) }
        )

    }

    private  fun addObserverAllModules(){
        dashboardViewModel.allModuleData?.observe(
            viewLifecycleOwner,
            Observer { handleAllModulesResource(this, it) }
        )

    }

    private  fun addObserverCourses(){
        dashboardViewModel.coursesModuleData?.observe(
            viewLifecycleOwner,
            Observer { handleCoursesResource(this, it) }
        )

    }


    /**
     * The request is chosen by the first of four tag strings contained in tag, checked in the
     * order latest, in progress, all modules, courses; a tag that matches none sends nothing. A
     * courses request adds the course id, e.g. offset 0, limit 10, courseId 5.
     */
    private fun getModuleData(offSet: Int, limit: Int, tag: String) {

        if (!isLoadMore) showProgressBar(loadingView)

        val queryMaps = HashMap<String, Int>()
        queryMaps["offset"] = offSet
        queryMaps["limit"] = limit

        if (tag.contains(getString(R.string.lnd_latest_mod_tag))) dashboardViewModel.getLatestData(queryMaps)
        else if (tag.contains(getString(R.string.lnd_inprogress_tag)))dashboardViewModel.getInProgressData(queryMaps)
        else if (tag.contains(getString(R.string.lnd_all_module_tag)))dashboardViewModel.getAllModuleData(queryMaps)
        else if (tag.contains(getString(R.string.lnd_courses_tag))) {
            queryMaps["courseId"] = courseId
            dashboardViewModel.getCoursesModuleData(queryMaps)
        }
    }

    /**
     * Returns null when the fragment has no context; otherwise returns the option labels that the
     * dialog lists next to the current index.
     */
    private fun getSortByList(): Array<String>? {
        var title: Array<String>? = null
        context?.let {
            title = it.resources?.getStringArray(R.array.lnd_module_sort_by)
        }
        return title

    }

    private fun getFilterByList(): Array<String>? {

        var title: Array<String>? = null
        context?.let {
            title = it.resources?.getStringArray(R.array.lnd_module_filter_by)
        }
        return title

    }

    /**
     * The page number from the listener is ignored; each call moves the offset 10 further, e.g. 0
     * then 10 then 20, while limit stays 10.
     */
    public fun loadNextDataFromApi(offset: Int) {
        showProgressBar(loadMoreView)
        isLoadMore = true
        offSet += 10
        getModuleData(offSet, limit, tagName)

    }

    /**
     * A failed first page goes to the shared error handler; a failed extra page only hides the
     * bottom loader and keeps the rows already shown.
     */
    private fun loadMoreError(meg: String, errorCode: Int?) {
        if (!isLoadMore) errorHandler(meg, errorCode)
        else hideProgressBar(loadMoreView)
    }

    /**
     * A null list throws at the !!, the catch swallows it, and only the loader is hidden.
     */
    private fun setAdpaterData(dataList: ArrayList<ModuleData>?) {
        try {

            hideProgressBar(loadingView)


            // A later page is appended to sortedList, which the adapter already holds, so a notify
            // is enough; the first page builds the adapter around sortedList.
            if (isLoadMore) {
                hideProgressBar(loadMoreView)
                setData(dataList!!)
                notifyDataSetChanged()
            } else {
                setData(dataList!!)
                adapterLatest = ViewAllModuleAdapter(sortedList, token)
                list.adapter = adapterLatest
            }

            // A load-more page keeps the current listener, which waits for the count to grow
            // (an empty page ends paging); a first page replaces it.
            if (::scrollListener.isInitialized) {
                if (isLoadMore) return
                list.removeOnScrollListener(scrollListener)
            }
            scrollListener = object : EndlessRecyclerViewScrollListener(llayoutManager) {
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    // No pages are fetched while a filter is active; a sort does not stop paging,
                    // and new rows are appended after the sorted ones in load order.
                    if( filterIndex == -1)
                    loadNextDataFromApi(page)
                }
            }

            list.addOnScrollListener(scrollListener)
        } catch (e: Exception) {
        }

    }

    private fun notifyDataSetChanged() {
        adapterLatest?.notifyDataSetChanged()
    }

    /**
     * Making this fragment the target with the request code routes the dialog's result to
     * onActivityResult; a null fragment, from a click on any other view, shows nothing.
     */
    private fun openSortingDialog(activity: FragmentActivity, fragment: FilterAndSortFragment?) {
        val ft: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
        fragment?.setTargetFragment(this, TARGET_FRAGMENT_REQUEST_CODE)
        fragment?.show(ft, "FilterAndSortFragment")
    }

    /**
     * Both buttons open the same dialog class, passing the title that later identifies the result
     * and the index that is currently chosen.
     */
    override fun onClick(v: View?) {
        var fragment: FilterAndSortFragment? = null
        when (v?.id) {

            R.id.sortClick -> {
                val sortList = getSortByList()
                fragment = FilterAndSortFragment.newInstance(SORT_TITLE, sortList, sortIndex)
            }


            R.id.filterClick -> {
                val sortList = getFilterByList()
                fragment = FilterAndSortFragment.newInstance(FILTER_TITLE, sortList, filterIndex)
            }
        }
        activity?.let {
            openSortingDialog(it, fragment)
        }
    }

    /**
     * The four stream handlers work the same way: a success casts result.resultData unchecked to a
     * module list and passes it to setAdpaterData; an error with a message goes to loadMoreError,
     * while an error without a message, or any other status, is ignored.
     */
    private fun handleAllModulesResource(fragement: CommanModuleFragement, resource: ResponseResource<*>) {
        when (resource.status) {
            StatusType.SUCCESS -> {

                // A null data or result gives a null list, which ends in setAdpaterData's catch.
                val response = resource.data as BaseResponse<*>?
                val ls = response?.result?.resultData as ArrayList<ModuleData>?
                fragement.setAdpaterData(ls)
            }
            StatusType.ERROR -> resource.message?.let { fragement.loadMoreError(it, resource.code) }
                ?: Unit

            else -> {
                Unit
            }
        }
    }

    private fun handleInProgressResource(fragement: CommanModuleFragement, resource: ResponseResource<*>) {
        when (resource.status) {
            StatusType.SUCCESS -> {

                val response = resource.data as BaseResponse<*>?
                val ls = response?.result?.resultData as ArrayList<ModuleData>?
                fragement.setAdpaterData(ls)
            }
            StatusType.ERROR -> resource.message?.let { fragement.loadMoreError(it, resource.code) }
                ?: Unit
            else -> {
                Unit
            }
        }
    }

    private fun handleCoursesResource(fragement: CommanModuleFragement, resource: ResponseResource<*>) {
        when (resource.status) {
            StatusType.SUCCESS -> {
                val response = resource.data as BaseResponse<*>?
                val ls = response?.result?.resultData as ArrayList<ModuleData>?
                fragement.setAdpaterData(ls)
            }
            StatusType.ERROR -> resource.message?.let { fragement.loadMoreError(it, resource.code) }
                ?: Unit
            else -> {
                Unit
            }
        }
    }

    private fun handleLatestResource(fragement: CommanModuleFragement, resource: ResponseResource<*>) {
        when (resource.status) {
            StatusType.SUCCESS -> {
                val response = resource.data as BaseResponse<*>?
                val ls = response?.result?.resultData as ArrayList<ModuleData>?
                fragement.setAdpaterData(ls)
            }
            StatusType.ERROR -> resource.message?.let { fragement.loadMoreError(it, resource.code) }
                ?: Unit
            else -> {
                Unit
            }
        }
    }

    /**
     * Only OK results with this request code and non-null data are read; any exception while
     * reading them is swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == TARGET_FRAGMENT_REQUEST_CODE) {
            if (data == null) return
            try {

                val index: Int = data.getIntExtra(EXTRA_MESSAGE, -1)
                val screenTitle: String? = data.getStringExtra("ARG_SCREEN_TITLE")

                // Each choice leaves notification mode, so later pages are no longer narrowed, and
                // the list is rebuilt from tempList; a sort therefore undoes a filter, e.g. filter
                // 2 keeps only COMPLETED rows, then sort 1 shows all modules by name.
                if (SORT_TITLE == screenTitle){
                    notificationRouting ="false"
                    filterIndex =-1
                    sortModuleData(index)
                    sortIndex = index
                }
                else if (FILTER_TITLE == screenTitle){
                    notificationRouting ="false"
                    sortIndex =-1
                    filterModuleData(index)
                    filterIndex = index
                }


            } catch (e: Exception) {
            }
        }
    }

    /**
     * Clears whatever items the host put in the menu, so this screen shows none.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        menu.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The host must be MainActivity, or this cast throws.
        val mainActivity = (activity as MainActivity)
        mainActivity.hideShowToolBar(false)

    }

    /**
     * Any index outside 0 to 3 returns null, which filterModuleData treats as no filter.
     */
    private fun getProgressStatus(index: Int): String? {
        return when (index) {
            0 -> PROGRESS_NOT_STARTED
            1 -> PROGRESS_IN_PROGRESS
            2 -> PROGRESS_COMPLETED
            3 -> PROGRESS_EXPIRED
            else -> {
                null
            }


        }
    }

    /**
     * 0 sorts by expiry date, 1 by module name and 2 by assignment date; any other index restores
     * load order. compareBy puts null keys first, and the sort is stable, so equal keys keep their
     * load order. Because the sort starts from tempList, rows hidden by an earlier filter come
     * back.
     */
    private fun sortModuleData(index: Int) {
        sortedList.clear()
        if(index ==0)
        sortedList.addAll(tempList.sortedWith(compareBy(ModuleData::expiryDate,ModuleData::expiryDate)).toList())
        else if(index == 1)
        sortedList.addAll(tempList.sortedWith(compareBy(ModuleData::moduleName,ModuleData::moduleName)).toList())
        else if(index ==2)
        sortedList.addAll(tempList.sortedWith(compareBy(ModuleData::assignmentDate,ModuleData::assignmentDate)).toList())
        else
        sortedList.addAll(tempList)
        notifyDataSetChanged()
        // Scrolls back to the top so the reordered list starts at its first row.
        list.smoothScrollToPosition(0);
    }

    private fun filterModuleData(index: Int) {
        sortedList.clear()
        val progressStatus = getProgressStatus(index)
        // For example, index 1 keeps only rows whose status equals IN_PROGRESS; a null status from
        // getProgressStatus copies all of tempList.
        if (progressStatus !== null) for (data in tempList) {
            if (data.progressStatus == progressStatus) sortedList.add(data)
        } else sortedList.addAll(tempList)
        notifyDataSetChanged()
        list.smoothScrollToPosition(0);
    }

    override fun onResume() {
        super.onResume()

        try {
            // With no sort or filter the matching row in sortedList is updated in place; in a
            // sorted or filtered view it is removed instead. tempList is then updated so a later
            // sort or filter sees the new status, and the host's setUpdatedStatusNull is called
            // after the notify.
            if (sharedPrefs.isStatusUpdated()) {
                notificationRouting ="false"
                if(sortIndex ==-1 && filterIndex ==-1){
                    for (data in  sortedList){
                        if(data.moduleId == sharedPrefs.moduleId)
                            data.progressStatus = sharedPrefs.updatedStatusValue
                    }
                }else {
                    // In a sorted or filtered view the updated module is dropped from the list
                    var data :ModuleData? = null
                    // If several rows share the module id, only the last one found is removed.
                    for (dataa in  sortedList){
                        if(dataa.moduleId == sharedPrefs.moduleId)
                            data = dataa
                    }
                    data?.let { sortedList.remove(it) }
                }

                for(data in tempList){
                    if(data.moduleId == sharedPrefs.moduleId)
                        data.progressStatus = sharedPrefs.updatedStatusValue
                }

                notifyDataSetChanged()
                (activity as MainActivity).setUpdatedStatusNull()
            }
        } catch (e: Exception) {
        }
    }
    // tempList collects every page loaded, so sort and filter work from all of them. In
    // notification mode only NOT_STARTED and IN_PROGRESS rows are shown, e.g. a page of
    // 10 with 3 COMPLETED adds 7.
    private fun setData(dataList: ArrayList<ModuleData>) {

        if(notificationRouting=="true"){
            notificationList.clear()
            for (data in dataList){
                if(data.progressStatus==PROGRESS_IN_PROGRESS || data.progressStatus==PROGRESS_NOT_STARTED){

                    notificationList.add(data)
                }

            }
            // notificationList is cleared for each page, so it only adds that page's matches.
            sortedList.addAll(notificationList)
        } else sortedList.addAll(dataList)
        tempList.addAll(dataList)
    }
}
