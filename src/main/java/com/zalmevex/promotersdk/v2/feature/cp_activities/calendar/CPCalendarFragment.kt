/*
 * Shows a promoter's camping locations on a calendar of the months built by getMonths(2), loaded
 * from the gateway over Volley, and lets the user add, edit or delete them. initViews wires the
 * adapters and listeners and then calls fetchData, whose GET result reaches apiResponseListener;
 * that listener rebuilds calendarView.monthList and attaches each location to the prop list of its
 * day. Tapping a day shows its locations and, for today or later, the add action. Add and edit
 * open CpLocationAssignmentFragment once location providers are on, while delete sends its own
 * request, and a successful delete reruns fetchData. Both requests share apiResponseListener and
 * are told apart by taskName, which equals the response VO class name that also keys the progress
 * sheet.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.databinding.PromoterFragmentCpCalendarBinding
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest
import com.zalmevex.promotersdk.app.network.VolleySingleton
import com.zalmevex.promotersdk.app.network.factory.PayloadType
import com.zalmevex.promotersdk.app.otp.GatewayConstants
import com.zalmevex.promotersdk.v2.feature.cp_activities.BaseFragment
import com.zalmevex.promotersdk.v2.feature.cp_activities.CPCalendarEventListener
import com.zalmevex.promotersdk.v2.feature.cp_activities.CpLocationAssignmentFragment
import com.zalmevex.promotersdk.v2.feature.cp_activities.DayClickListener
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationResponseVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.DeleteResponseVO
import com.zalmevex.promotersdk.v2.model.cp_activities.HierarchyData
import com.zalmevex.promotersdk.v2.util.ApiResponseListener
import com.zalmevex.promotersdk.v2.util.CustomException
import com.zalmevex.promotersdk.v2.util.DialogHandler
import com.zalmevex.promotersdk.v2.util.ProgressSheetHandler
import com.zalmevex.promotersdk.v2.util.ResponseResource
import com.zalmevex.promotersdk.v2.util.getMonths
import com.zalmevex.promotersdk.v2.util.getPresentDay
import com.zalmevex.promotersdk.v2.util.toggleVisibility
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyLog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject

/**
 * userId and promoter are lateinit and are assigned only in getInstance, so an instance built any
 * other way throws on first use in fetchData.
 */
class CPCalendarFragment : BaseFragment<PromoterFragmentCpCalendarBinding>() {

    /**
     * Holds selectedDate, which the add button reads, and is redrawn after each day tap.
     */
    private lateinit var cpSingleDayAdapter: CPSingleDayAdapter
    lateinit var cpCalendarLocationAdapter: CPCalendarLocationAdapter

    /**
     * Sent to getRequest as the caller's identity, while promoter.userID selects whose locations
     * are read or written.
     */
    lateinit var userId: String
    /**
     * Only forwarded to CpLocationAssignmentFragment, defaulting to "CP" when getInstance is not
     * used.
     */
    var promoterType: String = "CP"
    lateinit var promoter: HierarchyData

    companion object {
        fun getInstance(
            userId: String,
            promoter: HierarchyData,
            promoterType: String
        ): CPCalendarFragment {
            val fragment = CPCalendarFragment()
            fragment.userId = userId
            fragment.promoter = promoter
            fragment.promoterType = promoterType
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): PromoterFragmentCpCalendarBinding {
        return PromoterFragmentCpCalendarBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * The listener properties below are initialised when the fragment is constructed, so they are
     * already non-null here even though they are declared later in the class.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A CustomException from getBaseActivity only costs the title and a toast, and setup
        // continues.
        try {
            getBaseActivity().toolbar?.title = "Activity Calendar"
        } catch (e: CustomException) {
            val msg = e.message
            if (activity != null) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }

        cpSingleDayAdapter = CPSingleDayAdapter(requireActivity(), dayClickListener)
        binding.calendarView.dayAdapter = cpSingleDayAdapter

        binding.rvLocations.layoutManager = LinearLayoutManager(requireActivity())
        cpCalendarLocationAdapter = CPCalendarLocationAdapter(activityClickListener)
        binding.rvLocations.adapter = cpCalendarLocationAdapter
        binding.rvLocations.addItemDecoration(DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL))
        binding.calendarView.calendarEventListener = cpCalendarEventListener
        // Does nothing until a day has been selected, because selectedDate is null until then.
        binding.tvAddLocation.setOnClickListener {
            cpSingleDayAdapter.selectedDate?.let {
                activityClickListener.onAdd(it)
            }
        }
        // Stays hidden until a tapped day passes the today-or-later check in dayClickListener.
        binding.tvAddLocation.toggleVisibility(false)

        fetchData()
    }

    fun fetchData() {
        // Hidden because the month list is about to be rebuilt, so any earlier selection no longer
        // applies.
        binding.tvAddLocation.toggleVisibility(false)

        val payload = "users/" + promoter.userID + "/campingLocations"
        val request = GatewayConstants.getRequest(
            PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(
                requireActivity()
            ), userId, CampingLocationResponseVO::class.java, payload, 0
        )

        val volleyRequest = PromoterBodyRequest<JSONObject>(request, apiResponseListener)
        // Uses a 50000 ms timeout with Volley's default retry count and backoff multiplier.
        volleyRequest.retryPolicy = DefaultRetryPolicy(
            50000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        VolleyLog.DEBUG = true
        // The sheet is keyed by the class name, and apiResponseListener dismisses it with
        // response.taskName.
        ProgressSheetHandler.getDefault()
            .showProgressDialog(requireActivity(), CampingLocationResponseVO::class.java.name)
        VolleySingleton.getInstance().requestQueue.add(volleyRequest)
    }

    private val dayClickListener = object : DayClickListener {
        override fun onDayClick(day: CalDayVO?) {
            // The three-part check below passes for a later year, for the same or a later month
            // with the same or a later date, or for a later month. For example, if today is date
            // 15 of month 2, then date 20 of month 2 passes the second clause, date 3 of month 3
            // passes the third, and date 3 of month 2 fails all three.
            val currentDay = Calendar.getInstance().getPresentDay()
            // Adding is only offered for today or a later day
            binding.tvAddLocation.toggleVisibility(day != null && (day.year > currentDay.year || day.year >= currentDay.year && day.month >= currentDay.month && day.date >= currentDay.date || day.year >= currentDay.year && day.month > currentDay.month))
            val locationList = day?.prop
            // A deselected day, or one with no locations, clears the list. A qualifying empty day
            // skips the list and goes straight to onAdd, so the assignment screen opens on the
            // first tap.
            if (day == null || locationList == null) {
                cpCalendarLocationAdapter.locationList = null
                cpSingleDayAdapter.notifyDataSetChanged()
                if (day != null && (day.year > currentDay.year || day.year >= currentDay.year && day.month >= currentDay.month && day.date >= currentDay.date || day.year >= currentDay.year && day.month > currentDay.month)) activityClickListener.onAdd(
                    day
                )
                return
            }
            cpCalendarLocationAdapter.locationList = locationList
            binding.tvAddLocation.toggleVisibility(
                day.year > currentDay.year || day.year >= currentDay.year && day.month >= currentDay.month && day.date >= currentDay.date || day.year >= currentDay.year && day.month > currentDay.month
            )
            cpSingleDayAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Changing month drops the selection and the shown list, so the add button cannot target a day
     * of the month that is no longer shown.
     */
    private val cpCalendarEventListener = object : CPCalendarEventListener {
        override fun onNextMonthClick() {
            cpCalendarLocationAdapter.locationList = null
            cpSingleDayAdapter.selectedDate = null
            binding.tvAddLocation.toggleVisibility(false)
        }

        override fun onPreviousMonthClick() {
            cpCalendarLocationAdapter.locationList = null
            cpSingleDayAdapter.selectedDate = null
            binding.tvAddLocation.toggleVisibility(false)
        }
    }

    private val activityClickListener = object : ActivityClickListener {
        override fun onAdd(day: CalDayVO) {
            // Adding needs both the GPS and the network provider on; if either is off, only a
            // dialog is shown.
            val manager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                AlertDialog.Builder(activity!!).setTitle("Location not found")
                    .setMessage("Please enable GPS on High Accuracy to continue")
                    .setPositiveButton("OK", null).show()
            } else {
                val destination = CampingLocationVO()
                // Month is zero-based, so it gets 1 added, and both parts are zero-padded. For
                // example, month 0 and date 5 give "-01-05" after the year.
                destination.proposedDate = day.year.toString() + "-" + String.format("%02d",day.month + 1) + "-" + String.format("%02d", day.date)
                destination.userId = promoter.userID.toLong()
                // false opens the assignment screen in add mode, and the current month list is
                // passed along.
                val fragment = CpLocationAssignmentFragment.getInstance(false, destination, binding.calendarView.monthList,promoterType)
                replaceFragment(fragment, true, CpLocationAssignmentFragment::class.java.name)
            }
        }

        override fun onDelete(location: CampingLocationVO) {
            // Nothing is sent unless "Yes" is pressed, and "Dismiss" just closes the dialog.
            AlertDialog.Builder(activity!!).setTitle("Are you sure?")
                .setPositiveButton("Yes") { dialog, which ->
                    val payload =
                        "users/campingLocations/remove/" + location.campingLocationKey
                    // The removal is sent as a GET on a path that ends with the location's
                    // campingLocationKey.
                    val request = GatewayConstants.getRequest(
                        PayloadType.BODY,
                        Request.Method.GET,
                        "application/json",
                        null,
                        PreferenceManager.getVerificationToken(activity!!),
                        userId,
                        DeleteResponseVO::class.java,
                        payload,
                        0
                    )
                    // A successful delete comes back as a DeleteResponseVO task, which shows a
                    // toast and reloads all locations.
                    val volleyRequest = PromoterBodyRequest<JSONObject>(request, apiResponseListener)

                    volleyRequest.setRetryPolicy(
                        DefaultRetryPolicy(
                            50000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                        )
                    )
                    VolleyLog.DEBUG = true
                    ProgressSheetHandler.getDefault()
                        .showProgressDialog(
                            activity!!,
                            DeleteResponseVO::class.java.name
                        )
                    VolleySingleton.getInstance().requestQueue.add(volleyRequest)
                }.setNegativeButton("Dismiss", null).show()
        }

        override fun onEdit(location: CampingLocationVO) {
            val manager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                AlertDialog.Builder(activity!!).setTitle("Location not found")
                    .setMessage("Please enable GPS on High Accuracy to continue")
                    .setPositiveButton("OK", null).show()
            } else {
                // Writes to the same object held in the day's prop list, not a copy, before
                // opening the screen in edit mode.
                location.userId = promoter.userID.toLong()
                val fragment = CpLocationAssignmentFragment.getInstance(true, location, binding.calendarView.monthList,promoterType)
                replaceFragment(fragment, true, CpLocationAssignmentFragment::class.java.name)
            }
        }

    }

    private val apiResponseListener = object : ApiResponseListener {
        override fun onSuccess(response: ResponseResource) {
            // Dismissed before the attach check, so the sheet closes even if the fragment has left
            // the screen.
            ProgressSheetHandler.getDefault().dismissDialog(response.taskName)
            // Without a view, binding cannot be used, so late responses are dropped.
            if (activity == null || view == null) return
            // taskName is asserted non-null here, so a success without a task name throws.
            if (response.taskName!! == CampingLocationResponseVO::class.java.name) {
                val CAL: Calendar = Calendar.getInstance()
                // A fresh month list is made on every fetch, so day prop lists from an earlier
                // load, such as one taken before a delete, are not carried over.
                binding.calendarView.monthList = CAL.getMonths(2)
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                val vo = response.data as CampingLocationResponseVO
                val calMonthVOS = binding.calendarView.monthList
                for (location in vo.campingLocations) {
                    // An unparseable proposedDate throws here and ends the loop for every
                    // remaining location.
                    val campingLocationDate = format.parse(location.proposedDate)
                    val campingLocationCal = Calendar.getInstance()
                    campingLocationCal.time = campingLocationDate
                    // Locations outside the loaded months are skipped
                    val campingMonth = calMonthVOS?.get(campingLocationCal[Calendar.MONTH]) ?: continue
                    // Each non-null cell whose date number matches receives the location, and its
                    // prop list is created on first use.
                    for (i in campingMonth.dayList.indices) {
                        val calDay = campingMonth.dayList[i] ?: continue
                        if (calDay.date == campingLocationCal[Calendar.DATE]) {
                            if (calDay.prop == null) calDay.prop =
                                ArrayList<CampingLocationVO>()
                            calDay.prop!!.add(location)
                        }
                    }
                }
                // Redraws only after every location has been attached.
                binding.calendarView.onBindCurrentMonth()
                // Cleared because, after a reload, no day's list is shown until a day is tapped
                // again.
                cpCalendarLocationAdapter.locationList = null
            } else if (response.taskName == DeleteResponseVO::class.java.name) {
                Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show()
                fetchData()
            }
        }

        override fun onError(response: ResponseResource?) {
            // response may be null, in which case a null task name is passed on and the toast gets
            // a null message.
            ProgressSheetHandler.getDefault().dismissDialog(response?.taskName)
            if (activity == null) return
            // Only a 401 ends the session, and it does so only when the dialog callback reports
            // true, by setting finishActivity and clearing the session. Any other error shows the
            // server message as a toast.
            if (response?.code == 401) {
                DialogHandler.showAlertDialog(activity!!,"Session invalid. Please login again","OK",null,{ isSession: Boolean ->
                    if (isSession) {
                        CommonUtility.finishActivity = true
                        CommonUtility.clearSession(activity)
                    }
                })
            } else Toast.makeText(activity!!, response?.message, Toast.LENGTH_SHORT).show()
        }
    }

}
