/*
 * Shows a calendar in a bottom sheet where the user picks several days for a camping location,
 * then sends one modify request to the server. getInstance must build the sheet: it stores the new
 * and old locations and a private copy of the month map, and parseExistingLocationIds marks which
 * days already hold a matching location. While the sheet is open, day taps move each day between
 * two sets: existing location records, tracked by selection flags in existingLocationMap, and new
 * date strings in addList. Submit turns the selected records into existingList keys and posts both
 * lists through Volley. The response listener closes the sheet, or lists the dates the server
 * could not change.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.databinding.PromoterBottomSheetCpCalendarMultiSelectBinding
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest
import com.zalmevex.promotersdk.app.network.VolleySingleton
import com.zalmevex.promotersdk.app.otp.GatewayConstants
import com.zalmevex.promotersdk.v2.feature.cp_activities.DayClickListener
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalMonthVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationRequestVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.LocationEditResponse
import com.zalmevex.promotersdk.v2.model.cp_activities.EditLocationRequestVO
import com.zalmevex.promotersdk.v2.util.ApiResponseListener
import com.zalmevex.promotersdk.v2.util.DialogHandler
import com.zalmevex.promotersdk.v2.util.ProgressSheetHandler
import com.zalmevex.promotersdk.v2.util.ResponseResource
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class CPCalendarMultiSelectBottomSheet : BottomSheetDialogFragment() {

    /**
     * Called after a successful submit, or when the user dismisses the dialog listing failed
     * dates; Cancel closes the sheet without calling it.
     */
    interface BottomSheetDismissListener {
        fun onDismiss()
    }

    var bottomSheetListener: BottomSheetDismissListener? = null

    companion object {

        /**
         * The only way to get a usable sheet: it sets the lateinit fields that onViewCreated
         * checks before the view exists.
         */
        fun getInstance(
            newLocation: CampingLocationVO,
            oldLocation: CampingLocationVO,
            monthList: HashMap<Int, CalMonthVO>,
        ): CPCalendarMultiSelectBottomSheet {
            val sheet = CPCalendarMultiSelectBottomSheet()
            sheet.newLocation = newLocation

            sheet.oldLocation = oldLocation

            // deep copy of the month list so selections here don't touch the caller's data
            val gson = Gson()
            sheet.monthList = gson.fromJson<Any>(
                gson.toJson(monthList),
                object : TypeToken<HashMap<Int, CalMonthVO>>() {}.type
            ) as HashMap<Int, CalMonthVO>

            // Runs on the copied months before any view exists, so the calendar opens with the old
            // location's days already selected.
            sheet.parseExistingLocationIds(oldLocation)

            return sheet
        }
    }

    private var TAG: String = "CPCalendarMultiSelectBottomSheet"
    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: PromoterBottomSheetCpCalendarMultiSelectBinding? = null

    private lateinit var newLocation: CampingLocationVO
    private lateinit var oldLocation: CampingLocationVO
    private lateinit var cpMultiDayAdapter: CPMultiDayAdapter
    private lateinit var monthList: HashMap<Int, CalMonthVO>

    /**
     * Filled only at submit, with the keys of existing location records that are still selected.
     */
    private val existingList = ArrayList<String>()
    /**
     * Maps a "date/month/year" key, built from the raw day fields, to the existing location record
     * found on that day.
     */
    private val existingLocationMap = HashMap<String, CampingLocationVO>()
    /**
     * Days with no existing record, held as yyyy-MM-dd strings and sent as new dates.
     */
    private val addList = ArrayList<String>()

    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PromoterBottomSheetCpCalendarMultiSelectBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user closes the sheet only through Cancel, Submit or the result dialog, never by
        // tapping outside or pressing back.
        isCancelable = false

        // A sheet the system recreated (rotation, process death) came through the empty
        // constructor without what getInstance sets, and nothing can rebuild it, so it closes.
        if (!::monthList.isInitialized) {
            dismiss()
            return
        }

        binding.calendarView.monthList = monthList

        cpMultiDayAdapter = CPMultiDayAdapter(
            requireActivity(),
            dayClickListener
        )

        binding.calendarView.dayAdapter = cpMultiDayAdapter
        // Needs monthList and dayAdapter set first, so the grid draws with the selections made in
        // parseExistingLocationIds.
        binding.calendarView.onBindCurrentMonth()

        binding.bSubmit.setOnClickListener { submitNewDatesForLocation() }
        // Closes the sheet without calling bottomSheetListener, so the caller gets no callback on
        // cancel.
        binding.bCancel.setOnClickListener { dialog?.dismiss() }
    }

    /**
     * Walks every day of every month once, and every location on a day, deciding which days start
     * selected and what goes into addList and existingLocationMap.
     */
    private fun parseExistingLocationIds(selectedLocation: CampingLocationVO) {

        this.monthList.forEach { monthVO ->
            monthVO.value.dayList.forEach { dayVO ->
                if (dayVO == null) {
                    return@forEach
                }
                // The month is stored zero-based, so month 2 with date 5 gives a "-03-05" suffix,
                // the same form as proposedDate.
                val dates =
                    dayVO.year.toString() + "-" + "%02d".format(dayVO.month + 1) + "-" + "%02d".format(
                        dayVO.date
                    )
                // A day with no locations can only become selected by matching the old location's
                // own date, and then counts as a new date.
                if (dayVO.prop == null) {
                    if (dates == selectedLocation.proposedDate) {
                        if(!dayVO.isSelected){
                            addList.add(dates)
                        }
                        dayVO.isSelected = true
                    }
                    return@forEach
                }

                dayVO.prop?.forEach { locationVO ->
                    // locationVO.proposedDate is formatted as yyyy-MM-dd

                    val splitDateList = locationVO.proposedDate.split("-")
                    val selectedYear = splitDateList[0].toInt()
                    val selectedMonth = splitDateList[1].toInt()
                    val selectedDate = splitDateList[2].toInt()

                    // A location counts as the same activity only if its times, coordinates,
                    // radius and type all equal the old location's, and the clause comparing the
                    // year, month and day parsed from its date with the day's year, month and date
                    // fields also holds.
                    if (locationVO.proposedStartTime == selectedLocation.proposedStartTime
                        && locationVO.proposedEndTime == selectedLocation.proposedEndTime
                        && locationVO.latitude == selectedLocation.latitude
                        && locationVO.longitude == selectedLocation.longitude
                        && locationVO.campingRadius == selectedLocation.campingRadius
                        && locationVO.locationType == selectedLocation.locationType
                        && ((selectedYear >= dayVO.year && selectedMonth > dayVO.month) || (selectedYear >= dayVO.year && selectedMonth == dayVO.month && selectedDate >= dayVO.date))
                    ) {
                        locationVO.isSelected = true
                        dayVO.isSelected = true
                        // Later taps on this day toggle this record's flag instead of adding a
                        // date string.
                        existingLocationMap["${dayVO.date}/${dayVO.month}/${dayVO.year}"] =
                            locationVO
                    }
                }
                // The old location's own date is added as a new date only if no matching record
                // already selected the day.
                if (dates == selectedLocation.proposedDate) {
                    if(!dayVO.isSelected){
                        addList.add(dates)
                    }
                    dayVO.isSelected = true
                }
            }
        }
    }

    private val dayClickListener = object : DayClickListener {

        override fun onDayClick(day: CalDayVO?) {
            // The adapter is expected to pass a non-null day; null throws here.
            if (day!!.isSelected) {
                removeLocationFromDay(day)
            } else {
                addLocationToDay(day)
            }
        }
    }

    /**
     * A day with a known record flips that record's flag; any other day adds its date string, so
     * toggling never creates a duplicate record entry.
     */
    private fun addLocationToDay(day: CalDayVO) {
        day.isSelected = true
        if (existingLocationMap["${day.date}/${day.month}/${day.year}"] == null) {
            addList.add(
                day.year.toString() + "-" + "%02d".format(day.month + 1) + "-" + "%02d".format(day.date)
            )
        } else {
            existingLocationMap["${day.date}/${day.month}/${day.year}"]?.isSelected = true
        }
    }

    private fun removeLocationFromDay(day: CalDayVO) {
        day.isSelected = false
        if (existingLocationMap["${day.date}/${day.month}/${day.year}"] == null) {
            // Removes the first equal string, undoing the add made when this day was selected.
            addList.remove(
                day.year.toString() + "-" + "%02d".format(day.month + 1) + "-" + "%02d".format(day.date)
            )
        } else {
            existingLocationMap["${day.date}/${day.month}/${day.year}"]?.isSelected = false
        }
    }

    /**
     * Reads the selection flags only now, so a record selected and then deselected before submit
     * is left out.
     */
    private fun submitNewDatesForLocation() {
        try {
            existingLocationMap.forEach { (_, locationVO) ->
                if (locationVO.isSelected) {
                    existingList.add(locationVO.campingLocationKey)
                }
            }

            // Any exception thrown while building or queuing the request is caught and no request
            // is sent.
            submitNewLocation()
        } catch (e: Exception) {
        }

    }

    private fun submitNewLocation() {
        val locationRequest = EditLocationRequestVO()
        val campingLocationRequestVO = CampingLocationRequestVO()

        with(campingLocationRequestVO) {
            this.campingLocationName = newLocation.campingLocationName
            this.campingRadius = newLocation.campingRadius
            this.latitude = newLocation.latitude
            this.longitude = newLocation.longitude
            this.locationType = newLocation.locationType
            this.proposedStartTime = newLocation.proposedStartTime
            this.proposedEndTime = newLocation.proposedEndTime
            this.userId = newLocation.userId
        }

        locationRequest.location = campingLocationRequestVO
        // Existing records are named by key, while new days go as plain date strings, both under
        // the MODIFY operation.
        locationRequest.campingKeys = existingList
        locationRequest.dates = addList
        locationRequest.operationType = "MODIFY"


        // The request's task name is the LocationEditResponse class name, which the progress sheet
        // and onSuccess also use to pair this call with its response.
        val request = GatewayConstants.getRequest(
            requireActivity(),
            Request.Method.POST,
            locationRequest,
            LocationEditResponse::class.java,
            "users/campingLocations/addOrUpdate"
        )

        val myRequest = PromoterBodyRequest<JSONObject>(
            request,
            apiResponseListener
        )
        // A 50 000 ms timeout with one retry.
        myRequest.retryPolicy = DefaultRetryPolicy(
            50000, 1,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Shown before queuing and keyed by the same class name that onSuccess and onError pass to
        // dismissDialog.
        ProgressSheetHandler.getDefault()
            .showProgressDialog(
                requireActivity(),
                LocationEditResponse::class.java.name
            )

        VolleySingleton.getInstance().requestQueue.add(myRequest)
    }

    private val apiResponseListener = object : ApiResponseListener {

        override fun onSuccess(response: ResponseResource) {

            // Dismissed by task name before any branch runs, so the spinner closes even when the
            // name matches nothing below.
            ProgressSheetHandler.getDefault().dismissDialog(response.taskName)

            when {
                (response.taskName.equals(LocationEditResponse::class.java.name, true)) -> {
                    response.data?.run {
                        val locationEditResponse = this as LocationEditResponse
                        // A null or empty dateList means every date was applied.
                        if (locationEditResponse.dateList == null || locationEditResponse.dateList!!.isEmpty()) {
                            dialog?.dismiss()
                            Toast.makeText(activity, "Successful", Toast.LENGTH_SHORT).show()
                            bottomSheetListener?.onDismiss()
                        } else {

                            // Each failed date is appended on its own line after the heading, for
                            // example two dates give three lines.
                            var datesNotModified = "Couldn't modify for:"
                            locationEditResponse.dateList?.forEach { date ->
                                datesNotModified = "$datesNotModified\n$date"
                            }

                            activity?.run {
                                AlertDialog.Builder(this)
                                    .setTitle("Modify Activity")
                                    .setMessage(datesNotModified)
                                    .setPositiveButton("Dismiss") { _, _ ->
                                        this@CPCalendarMultiSelectBottomSheet.dialog?.dismiss()
                                        // The sheet closes only when the user presses Dismiss, and
                                        // the caller is notified then, as on full success.
                                        this@CPCalendarMultiSelectBottomSheet.bottomSheetListener?.onDismiss()
                                    }.show()
                            }
                        }
                    }
                }
            }
        }

        override fun onError(response: ResponseResource?) {
            ProgressSheetHandler.getDefault().dismissDialog(response?.taskName)
            // A null code, or a null response, falls through to a plain toast of the message.
            if (response?.code != null) {
                when (response.code) {
                    // An HTTP 401 asks the user to log in again; only a confirmed choice sets the
                    // finish flag and clears the session.
                    401 -> DialogHandler.showAlertDialog(
                        activity!!
                        , "Session invalid. Please login again"
                        , "OK"
                        , null
                        , { confirmed ->
                            if (confirmed) {
                                CommonUtility.finishActivity = true
                                CommonUtility.clearSession(activity)
                            }
                        })
                    else ->
                        Toast.makeText(activity!!, response.message, Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(activity!!, response?.message, Toast.LENGTH_SHORT).show()
            }

        }

    }
}
