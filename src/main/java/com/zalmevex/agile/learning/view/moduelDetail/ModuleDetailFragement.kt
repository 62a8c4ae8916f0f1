/*
 * Shows one learning module's detail screen: a header image sized to the screen, plus the title,
 * description, status and activity count taken from the "moduleData" argument. It then asks the
 * view model for the module's activities and lists them in a RecyclerView once the LiveData
 * reports success. It also works out the module's overall status from those activities and saves
 * it to shared preferences when it changes. Taps on the play icon or on a list row reach the host
 * activity through ActivityFragmentInterface.navigate. A row tap first passes a sequence-lock
 * check. The companion builds a NetworkModule, then a repository, then a view-model factory
 * lazily, and onCreate uses that factory before initialize touches the view model.
 */
package com.zalmevex.agile.learning.view.moduelDetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.exoplayer.PlayerInterface
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.dashboard.ActivityData
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.ActivityFragmentInterface
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.OnItemClickListener
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import kotlinx.android.synthetic.main.lnd_detail_view.*
import kotlin.math.roundToInt

const val ARG_POSITION = "position"

/**
 * Plays two roles for the list: it is the OnClickListener for the play icon and the
 * OnItemClickListener that row taps end up calling.
 */
class ModuleDetailFragement : BaseFragment(), View.OnClickListener, OnItemClickListener {
    /**
     * Scoped to the host activity in onCreate, so the activity and any other fragment of that
     * activity that asks the same provider share this instance, its activityList and its
     * currentPosition.
     */
    lateinit var moduleDetailViewModel: ModuleDetailViewModel
    /**
     * Assigned in onAttach from the host context, and used for all navigation out of this screen.
     */
    private lateinit var activityFragmentInterface: ActivityFragmentInterface
    private var playerInterface: PlayerInterface? = null
    /**
     * Set by the row-click handler to the tapped activity just as the row is chosen.
     */
    var currentActivityData: ActivityData? = null
    override fun getFragLayoutId() = R.layout.lnd_detail_view

    /**
     * The list is loaded and rows become clickable only when the device is online and the argument
     * is present; otherwise a no-internet snack bar is shown, and nothing at all happens if the
     * fragment has no activity.
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        (activity as ModuleDetailActivity).hideShowToolBar(true)
        setImageHegight()
        // getting data from parents
        moduleData = arguments?.getParcelable("moduleData")
        // A missing module counts as locked, so the unlock icon is shown only when lockSequence is
        // explicitly false.
        val flag = moduleData?.lockSequence ?: true
        if(!flag)
            statusIcon.setImageResource(R.drawable.lnd_unlock)

        moduleDetailViewModel.moduleData = moduleData
        activity?.let {
            if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                if (moduleData != null) {
                    setData(moduleData as ModuleData)
                    getModuleDetail((moduleData as ModuleData).moduleId)
                    // moduleDetailData is read with a safe call, so the observer is attached only
                    // if the view model already holds that LiveData after the request in the line
                    // above.
                    addObserverModuleDetail()
                    addOnItemClickListener(itemList, this)
                    return
                }
            }
            showSnackBar(getString(R.string.lnd_no_internet_message))
        }
    }

    /**
     * Sets both the top container and the image to 70% of the screen height; for example, a 2000
     * px screen gives 1400 px.
     */
    private fun setImageHegight() {
        val topView = this.topView.layoutParams
        topView.height = (Const.getScreenHeight() * 0.7).roundToInt()
        this.topView.layoutParams = topView

        val imageView = this.imageView.layoutParams
        imageView.height = (Const.getScreenHeight() * 0.7).roundToInt()
        this.imageView.layoutParams = imageView
    }


    private fun addObserverModuleDetail() {
        moduleDetailViewModel.moduleDetailData?.observe(
            viewLifecycleOwner,
            Observer { resource ->
                loadingView.hideProgressBar()
                val rView = itemList
                when (resource.status) {
                    StatusType.SUCCESS -> {
                        val result =
                            resource.data as BaseResponse<*>?
                        val list =
                            result?.result?.resultData as ArrayList<ActivityData>?

                        moduleDetailViewModel.activityList = list!!
                        with(rView) {
                            layoutManager =
                                LinearLayoutManager(
                                    activity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            // Sorts by ActivityData's natural ordering, which also reorders
                            // moduleDetailViewModel.activityList because it is the same list.
                            list.sort()
                            adapter =
                                ModuleListAdapter(
                                    list,
                                    moduleDetailViewModel.moduleStatus
                                )
                        }
                        // checking activity status to update activity count
                        if (status.text != getString(R.string.lnd_expired)) {
                            // This local status hides the status TextView only inside this block.
                            val status = checkActivityStatus(list)
                            updateStatus(status)
                        }
                    }

                    StatusType.ERROR -> {
                        resource.message?.let {
                            // Errors without a message are silently ignored, and statuses other
                            // than success and error do nothing.
                            errorHandler(it, resource.code)
                        }
                    }
                    else -> {
                    }

                }
            }
        )
    }

    /**
     * Only the play icon is handled: it opens the first activity (position 0) when online and a
     * non-empty list is loaded, and otherwise shows the default error.
     */
    override fun onClick(view: View?) {
        val id: Int? = view?.id
        val playIcon = R.id.playIcon
        if (id == playIcon) {
            activity?.let {
                if (NetworkInterceptor(it.applicationContext).isConnectionOn()) {
                    val list = moduleDetailViewModel.activityList
                    if (list != null && list.isNotEmpty()) {
                        activityFragmentInterface.navigate(0)
                        return
                    }
                }
                showSnackBar(getString(R.string.lnd_error_default))
            }
        }
    }


    private fun setData(it: ModuleData) {
        titleModule.text = it.moduleName
        it.description?.let {
            detail_text.text = it
        }
        // The backend may send the literal text "null", so it is treated like a missing value and
        // falls back to the not-started label.
        if (it.progressStatus != null && it.progressStatus != "null") {
            moduleDetailViewModel.moduleStatus = it.progressStatus
        } else {
            moduleDetailViewModel.moduleStatus = getString(R.string.lnd_not_started)
        }
        updateStatus(moduleDetailViewModel.moduleStatus)

        if (it.activityCount != null && it.activityCount != "null") {
            // Produces text such as "5 Activity"; the label keeps its layout text when the count
            // is missing.
            activityCount?.text = "${it.activityCount} Activity"
        }
        activity?.let { soruce ->
            val token = sharedPrefs.appToken
            // The thumbnail loads only when an app token is stored, since Const.loadImage is
            // passed that token.
            if (token != null) {
                Const.loadImage(soruce, it.thumbnail, token, imageView)
            }
        }
        // Registered only from initialize's online path, so the play icon has no listener when the
        // screen opened offline.
        playIcon.setOnClickListener(this)
    }

    private fun getModuleDetail(moduleId: Int?) {
        loadingView.showProgressBar()
        val map = HashMap<String, Int>()
        // The request map holds only moduleId, which must not be null.
        map["moduleId"] = moduleId!!
        moduleDetailViewModel.getModuleActivity(map)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.activityFragmentInterface = context as ActivityFragmentInterface
        } catch (e: Exception) {
            // Any failed cast of the host becomes an IllegalArgumentException, so the host
            // activity must implement ActivityFragmentInterface.
            throw IllegalArgumentException(this.activity?.localClassName + " must implement onSomeEventListener")
        }
    }


    companion object Injection {

        /**
         * Holds the application context rather than the activity, so this static field does not
         * keep a finished activity alive.
         */
        var instance: Context? = null

        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }

        /**
         * Lazy values are built once per process from the application context of the first
         * context passed to setActivity.
         * Later setActivity calls change instance but not service, repository or viewModelFactory.
         */
        val service: NetworkModule by lazy {
            // Throws if service is first read before setActivity has set instance.
            NetworkModule(instance!!)
        }

        val repository: ModuleDetailRepository by lazy {
            ModuleDetailRepository(
                service
            )
        }

        val viewModelFactory: ModuleFactory by lazy {
            ModuleFactory(
                repository
            )
        }

    }

    /**
     * Read by the row-click handler to decide whether the activity sequence is enforced.
     */
    var moduleData: ModuleData? = null

    /**
     * Stores a changed-status flag, the new status and the module id in shared preferences.
     */
    private fun setUpdatedStatus(status: String) {
        sharedPrefs.setUpdatedStatus(true)
        sharedPrefs.updatedStatusValue = status
        moduleData?.moduleId?.toInt()?.let {
            sharedPrefs.moduleId = it
        }
    }


    private fun updateStatus(progressStatus: String?) {
        // Shows the display text from Const.getStatusType; a null status clears the label.
        status.text = progressStatus?.let { Const.getStatusType(it) }
    }

    override fun onItemClicked(position: Int, view: View) {
        activityFragmentInterface.navigate(position)
    }

    /**
     * Row views get their click listeners as they attach and lose them on detach, so recycled
     * views never keep a stale handler.
     */
    private fun addOnItemClickListener(itemRecyclerView: RecyclerView, listener: OnItemClickListener) {
        itemRecyclerView.addOnChildAttachStateChangeListener(
                AddOnItemClickListener(
                        itemRecyclerView,
                        this,
                        listener
                )
        )
    }

    /**
     * @param items activities of the module
     *
     *  if status in any activity inprogress then overall status will be inProgress
     *  if all activity in completed state then status will be completed**/
    private fun checkActivityStatus(items: ArrayList<ActivityData>): String? {
        var initiated = 0
        var inProgress = 0
        items.forEach {
            when (it.activityProgressStatus) {
                getString(R.string.lnd_in_progress) -> {
                    return@forEach
                }
                getString(R.string.lnd_completed) -> inProgress += 1
                null, getString(R.string.lnd_not_started) -> initiated += 1
            }
        }

        val updateStatus = if (initiated == items.size) {
            getString(R.string.lnd_not_started)
        } else if (inProgress == items.size)
            getString(R.string.lnd_completed)
        else getString(R.string.lnd_in_progress)

        // The status is persisted only when the newly derived display text differs from what the
        // label currently shows.
        if (status.text != Const.getStatusType(updateStatus))
            setUpdatedStatus(updateStatus)
        //modifying activity count

        items.size.let { activityCount?.text = "${items.size} Activity" }
        return updateStatus
    }

    private class AddOnItemClickListener(
            val recyclerView: RecyclerView, val fragment: ModuleDetailFragement,
            val listener: OnItemClickListener
    ) : RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewAttachedToWindow(view: View) {
            view.setOnClickListener {
                onChildViewClicked(
                        recyclerView,
                        view,
                        fragment,
                        listener,
                        it
                )
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            view.setOnClickListener(null)
        }

        companion object {
            fun onChildViewClicked(
                    recyclerView: RecyclerView,
                    view: View,
                    fragment: ModuleDetailFragement,
                    listener: OnItemClickListener,
                    it: View
            ) {
                val holder = recyclerView.getChildViewHolder(view)
                val position = holder.adapterPosition
                // Positions can be NO_POSITION while the adapter is updating; such taps are
                // dropped.
                if (position == RecyclerView.NO_POSITION) return
                //if complete sequence is  true then follow the sequence
                fragment.moduleData?.let { module ->
                    if (module.lockSequence) {
                        // Position 0 has already returned above, so this is at least 0; tapping
                        // row 3, for example, checks row 2.
                        val prePosition = position - 1
                        val adapter = fragment.itemList.adapter as ModuleListAdapter
                        val adapterview = adapter.activityList
                        // an expired module or the first activity needs no sequence check
                        if (fragment.moduleDetailViewModel.moduleStatus.equals(
                            fragment.getString(
                                R.string.lnd_expired
                            ), true
                        )
                            || position == 0
                        ) {
                            fragment.moduleDetailViewModel.currentPosition = position
                            fragment.currentActivityData =
                                fragment.moduleDetailViewModel.activityList?.get(position)
                            listener.onItemClicked(holder.adapterPosition, view)
                            return
                        }
                        // The previous row must be completed, compared without regard to case;
                        // otherwise the locked-sequence snack bar is shown and no navigation
                        // happens.
                        if (adapterview?.get(prePosition)?.activityProgressStatus.equals(
                            "COMPLETED",
                            true
                        )
                        ) {
                            fragment.moduleDetailViewModel.currentPosition = position
                            fragment.currentActivityData =
                                fragment.moduleDetailViewModel.activityList?.get(position)
                            listener.onItemClicked(holder.adapterPosition, view)
                        } else {
                            fragment.showSnackBar(recyclerView.resources.getString(R.string.lnd_locked_sequence_error))
                        }
                    } else {
                        //return if complete sequence is false
                        fragment.currentActivityData =
                            fragment.moduleDetailViewModel.activityList?.get(position)
                        fragment.moduleDetailViewModel.currentPosition = position
                        listener.onItemClicked(holder.adapterPosition, view)
                        return
                    }
                } ?: run {
                    listener.onItemClicked(holder.adapterPosition, view)
                    fragment.currentActivityData =
                        fragment.moduleDetailViewModel.activityList?.get(position)
                    fragment.moduleDetailViewModel.currentPosition = position
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Injection.setActivity must run before viewModelFactory is first read, because the
            // lazy chain builds NetworkModule from the stored context.
            moduleDetailViewModel = ViewModelProviders.of(
                    it, Injection.setActivity(it).viewModelFactory
            ).get(ModuleDetailViewModel::class.java)
        }
    }
}
