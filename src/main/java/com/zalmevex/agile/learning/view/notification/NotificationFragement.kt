/*
 * Shows a paged list of notifications. On setup it gets a ViewModel through a lazily built chain
 * held in the companion, attaches a RecyclerView with an endless-scroll listener, and requests the
 * first page. Each page is requested through the ViewModel with offset and limit parameters, and a
 * LiveData observer appends the results to notificationData, the same list the adapter displays.
 * filterIndex and oldDataSkip are shared by the scroll listener, resetData and the observer, and
 * they decide whether more pages are requested and whether a response is appended or dropped.
 * setActivity must run before any lazy companion value is read, because service dereferences
 * instance.
 */
package com.zalmevex.agile.learning.view.notification

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.profile.ProfileData
import com.zalmevex.agile.learning.util.ApiConstants
import com.zalmevex.agile.learning.util.EndlessRecyclerViewScrollListener
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.hideRecycleView
import com.zalmevex.agile.learning.util.hideTextView
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.util.showRecycleView
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.learning.view.dashboard.NotificationFactory
import com.google.gson.Gson

class NotificationFragement : BaseFragment() {

    // -1 while more pages may be loaded; 2 once an empty page has been received
    private var filterIndex: Int = -1
    // false right after a reset, so the next response is not appended to the list
    private var oldDataSkip = true
    /**
     * The adapter gets this same list instance, so appending here or clearing it in resetData
     * changes what is displayed once the adapter is notified.
     */
    var notificationData: ArrayList<NotificationModuleData> = arrayListOf()

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private var notificationAdapter: NotificationAdapter? = null
    /**
     * Grows by 10 for each extra page, matching the "limit" parameter; for example, the third page
     * is requested with offset 20.
     */
    private var offSet = 0
    private lateinit var layoutManagerr: LinearLayoutManager
    lateinit var notificationViewModel: NotificationViewModel
    /**
     * Assigned only when appToken is non-null, so it stays uninitialized otherwise.
     */
    private lateinit var token: String

    override fun getFragLayoutId(): Int =
        R.layout.lnd_notification_fragment

    /**
     * The ViewModel must exist before addRecyclerView runs, because that call ends in resetData
     * and getModuleData, which use notificationViewModel.
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        sharedPrefs.appToken?.let {
            token = it
        }

        // setActivity stores the application context and returns the companion. Its factory is
        // built on first access and then reused.
        notificationViewModel = ViewModelProviders.of(
            this,
            setActivity(activity!!).viewModelFactory
        ).get(NotificationViewModel::class.java)

        setHasOptionsMenu(true)
        addRecyclerView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as? MainActivity)?.hideShowToolBar(true)
    }

    /**
     * If the list already has items, they are cleared and oldDataSkip becomes false, so the
     * observer drops the next non-empty response instead of appending it. With an empty list,
     * responses are appended directly.
     */
    private fun resetData() {
        offSet = 0
        filterIndex = -1
        if (notificationData.size > 0) {
            oldDataSkip = false
            notificationData.clear()
            notificationAdapter?.notifyDataSetChanged()
        } else {
            oldDataSkip = true
        }
        getModuleData(offSet)
        // The observer is registered after the request is issued. Each call to resetData registers
        // another observer on the same LiveData.
        addObserver()
    }

    private fun addObserver() {
        notificationViewModel.notificationData.observe(
            viewLifecycleOwner,
            Observer { resource ->
                requireView().findViewById<ProgressBar>(R.id.loadingView).hideProgressBar()

                // Responses that arrive while the connection check fails are ignored, apart from
                // hiding the progress bar.
                if (NetworkInterceptor(activity!!).isConnectionOn()) {
                    when (resource.status) {
                        StatusType.SUCCESS -> {
                            // The no-data view appears only when the page is empty and totalcount
                            // is 0. An empty later page with a nonzero total leaves the list
                            // visible.
                            if (resource.data?.result?.data != null && (resource.data?.result?.data as ArrayList<NotificationModuleData>?)?.size == 0 && resource.data?.result?.totalcount == 0) {
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).hideRecycleView(
                                    requireView().findViewById(R.id.no_data)
                                )
                            } else {
                                requireView().findViewById<RecyclerView>(R.id.recyclerView).showRecycleView(
                                    requireView().findViewById(R.id.no_data)
                                )
                            }

                            val recyclerView: RecyclerView =
                                requireView().findViewById(R.id.recyclerView)

                            if (resource.data?.result?.data != null) {
                                val notificationData =
                                    resource.data?.result!!.data as ArrayList<NotificationModuleData>

                                // An empty page sets filterIndex to 2, which stops onLoadMore from
                                // requesting more pages until resetData sets it back to -1.
                                if (notificationData.size == 0) {
                                    filterIndex = 2
                                    oldDataSkip = true
                                    return@Observer
                                }
                            }
                            // Items are appended only when oldDataSkip is true. Otherwise this
                            // response is discarded and the flag is set back so the following
                            // response is appended.
                            if (oldDataSkip) {
                                filterIndex = -1
                                if (resource.data?.result?.data != null) {
                                    val notificationData =
                                        resource.data?.result!!.data as ArrayList<NotificationModuleData>
                                    this.notificationData.addAll(notificationData)
                                    recyclerView.adapter?.notifyDataSetChanged()
                                }
                                Log.e("OkHttp", "--base--=" + this.notificationData.size)
                            } else
                                oldDataSkip = true
                        }

                        StatusType.ERROR -> {
                            // An error that arrives while a response is being skipped only
                            // restores the flag and shows nothing.
                            if (!oldDataSkip) {
                                oldDataSkip = true
                                return@Observer
                            }
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).hideRecycleView(
                                requireView().findViewById(R.id.no_data)
                            )
                            // The server message is forwarded only for the FORCE_UPDATE code.
                            // Every other code reaches errorHandler with an empty message.
                            val message = when (resource.code) {
                                ApiConstants.FORCE_UPDATE -> {
                                    resource.message
                                }
                                else -> {
                                    ""
                                }
                            }
                            errorHandler(message, resource.code)
                        }
                        else -> {
                        }
                    }
                }
            }
        )
    }

    private fun addRecyclerView() {
        layoutManagerr = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManagerr
        notificationAdapter =
            NotificationAdapter(notificationData, this, activity!!)
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
            notificationAdapter
        scrollListener = object : EndlessRecyclerViewScrollListener(
            layoutManagerr
        ) {
            // A new page is fetched only while filterIndex is -1. After an empty page has set it
            // to 2, scrolling requests nothing more.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                if (filterIndex == -1) {
                    offSet += 10
                    getModuleData(offSet)
                }
            }
        }
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(
            scrollListener
        )
        // The first request is made only after the layout manager, adapter and scroll listener are
        // attached.
        resetData()
    }


    /**
     * Does nothing when the fragment is detached. Without a connection, it shows a snackbar and
     * sends no request.
     */
    private fun getModuleData(offSet: Int) {
        if (activity != null) {
            if (NetworkInterceptor(activity!!).isConnectionOn()) {
                requireView().findViewById<TextView>(R.id.no_data).hideTextView()
                requireView().findViewById<ProgressBar>(R.id.loadingView).showProgressBar()

                val params = HashMap<String, String>()
                params["offset"] = offSet.toString()
                params["limit"] = "10"
                // The stored profile JSON is parsed for userId. If profileData is null, let yields
                // null and toString sends the text "null".
                params["userId"] = sharedPrefs.profileData?.let {
                    Gson().fromJson(it, ProfileData::class.java).userId
                }.toString()
                params["application"] = sharedPrefs?.sdkClient!!
                notificationViewModel.getNotificationData(params)
            } else {
                showSnackBar(getString(R.string.lnd_no_internet_message))
            }
        }
    }


    /**
     * Each lazy value is created once and kept in static fields. Later setActivity calls update
     * instance but do not rebuild an existing service, repository or factory.
     */
    companion object Injection {

        /**
         * Holds the application context of the last context passed to setActivity in a static field.
         */
        var instance: Context? = null

        val service: NetworkModule by lazy {
            NetworkModule(instance!!)
        }

        val repository: NotificationRepository by lazy {
            NotificationRepository(service)
        }

        val viewModelFactory: NotificationFactory by lazy {
            NotificationFactory(repository)
        }

        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }
    }
}
