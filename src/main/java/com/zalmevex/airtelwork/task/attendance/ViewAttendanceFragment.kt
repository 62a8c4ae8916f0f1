/*
 * Shows a bottom sheet with a paged month calendar of attendance and the log for a chosen day. On
 * start it reads a month key from the "edge" argument and asks ImageUploadViewModel for the
 * calendar months and that month's logs. The month list feeds a ScreenSlidePagerAdapter whose
 * pages are CalendarFragment instances, and a date picked in a page comes back through getLogs.
 * CalendarPageChangeCallback calls getFurtherCalendarData when the first or last page is selected,
 * which grows the same list and rebuilds the adapter over it. The view model's today field holds
 * the index of the starting month and is shifted whenever earlier months are prepended.
 */
package com.zalmevex.airtelwork.task.attendance

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalmevex.airtelwork.task.R
import com.zalmevex.airtelwork.task.attendance.adapters.LogAdapter
import com.zalmevex.airtelwork.task.databinding.FragmentAttendanceViewBinding
import com.zalmevex.airtelwork.task.domain.entity.AttendanceLogResult
import com.zalmevex.airtelwork.task.domain.entity.CalenderAttendanceResponse
import com.zalmevex.airtelwork.task.domain.entity.Edge
import com.zalmevex.airtelwork.task.uiengine.ui.ImageUploadViewModel
import com.zalmevex.airtelwork.task.view.TaskActivity
import com.zalmevex.airtelwork.util.analytics.Analytics
import com.zalmevex.kcore.entity.ApiResponse
import com.zalmevex.kcore.entity.StatusType
import com.zalmevex.kcore.view.BaseBottomSheetFragment
import com.airtelxlab.ui_components.hide
import com.airtelxlab.ui_components.show
import com.airtelxlab.utility.di.ViewModelFactory
import com.google.gson.Gson
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class ViewAttendanceFragment : BaseBottomSheetFragment(), View.OnClickListener {

  /**
   * Set by the injection in onAttach, which runs before onCreate reads it to build the view model.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  /**
   * Created in onCreate, so any use before onCreate throws.
   */
  private lateinit var imageUploadViewModel: ImageUploadViewModel
  /**
   * Set in onCreateView and cleared in onDestroyView, so binding is null outside the view's
   * lifetime and every access below is null-safe.
   */
  private var _binding: FragmentAttendanceViewBinding? = null

  private val binding get() = _binding

  companion object {

    /**
     * Expects a non-null list with at least two months: the !! and the read of index 1 throw
     * otherwise.
     */
    private fun onCalenderDataLoaded(
      self: ViewAttendanceFragment,
      attendanceDataList: ArrayList<CalenderAttendanceResponse?>?
    ) {
      self.binding?.dateRange?.text = "-"
      self.activity?.let {
        val pagerAdapter = self.ScreenSlidePagerAdapter(it, attendanceDataList!!)
        self.binding?.calenderPager?.adapter = pagerAdapter
        // Starting on index 1 leaves index 0 as an earlier month, and showing index 0 is what
        // makes the callback load more months.
        self.binding?.calenderPager?.setCurrentItem(1, false)
        // Header and stats for the first page are set directly here, before the page callback is
        // registered.
        attendanceDataList[1]?.attendanceStartDate?.let { date ->
          self.setMonthHeader(date)
          self.setMonthlyStats(1)
          // The today button returns to this index. Prepending months later moves it along.
          self.imageUploadViewModel.today = 1
        }

        // The callback keeps this adapter. getFurtherCalendarData grows this same data list in
        // place, so adapter.data in the callback still sees the added months after the adapter is
        // replaced.
        self.binding?.calenderPager?.registerOnPageChangeCallback(
          CalendarPageChangeCallback(pagerAdapter, self)
        )

        self.binding?.backward?.setOnClickListener(self)
        self.binding?.forward?.setOnClickListener(self)
        self.binding?.today?.setOnClickListener(self)
      }
    }

    /**
     * LOADING shows only the spinner and ERROR shows only noLogs. Any other status casts result to
     * AttendanceLogResult. A null remarks or shiftTimings skips its let, so that view keeps its
     * last visibility.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onLogsLoaded(
      self: ViewAttendanceFragment,
      apiResponse: ApiResponse
    ) {
      val viewBinding = self.binding
      when (apiResponse.statusType) {
        StatusType.LOADING -> {
          viewBinding?.apply {
            loading.show()
            noLogs.hide()
            separator.hide()
            workingHrs.hide()
            date.hide()
            managerOverwrite.hide()
            attendanceLogRecycler.hide()
            separator.hide()
            shift.hide()
            viewMore.hide()
            managerOverwriteRemark.hide()
          }
        }
        StatusType.ERROR -> {
          viewBinding?.apply {
            loading.hide()
            noLogs.show()
            separator.hide()
            workingHrs.hide()
            date.hide()
            attendanceLogRecycler.hide()
            separator.hide()
            viewMore.hide()
            shift.hide()
            managerOverwrite.hide()
            managerOverwriteRemark.hide()
          }
        }
        else -> {
          (apiResponse.result as AttendanceLogResult?)?.let { logResponse ->
            if (logResponse.overwrite) viewBinding?.managerOverwrite?.show()
            else viewBinding?.managerOverwrite?.hide()
          }

          (apiResponse.result as AttendanceLogResult?)?.remarks?.let { remarks ->
            if (remarks.isNotEmpty()) {
              viewBinding?.managerOverwriteRemark?.show()
              viewBinding?.managerOverwriteRemark?.text = remarks
            } else viewBinding?.managerOverwriteRemark?.hide()
          }

          (apiResponse.result as AttendanceLogResult?)?.shiftTimings?.let { data ->
            if (data.isNotEmpty()) {
              viewBinding?.shift?.show()
              viewBinding?.shift?.text = data
            } else viewBinding?.shift?.hide()
          }

          viewBinding?.loading?.hide()
          viewBinding?.noLogs?.hide()
          viewBinding?.workingHrs?.show()
          viewBinding?.date?.show()
          viewBinding?.attendanceLogRecycler?.show()
          val logAdapter =
            LogAdapter(
              (apiResponse.result as AttendanceLogResult?)?.attendanceData
            )

          // The separator and "view more" appear only for more than one entry, for example 3
          // entries. A null list or a single entry hides them.
          if ((apiResponse.result as AttendanceLogResult?)?.attendanceData?.size != null &&
            (apiResponse.result as AttendanceLogResult?)?.attendanceData?.size!! > 1
          ) {
            viewBinding?.separator?.show()
            viewBinding?.viewMore?.show()
          } else {
            viewBinding?.separator?.hide()
            viewBinding?.viewMore?.hide()
          }

          val workDuration =
            (apiResponse.result as AttendanceLogResult?)?.workDuration ?: ""
          // A null workDuration leaves the text as "Working hours : " with nothing after it.
          viewBinding?.workingHrs?.text = "Working hours : $workDuration"
          // A null date or day prints as "null" in the text.
          viewBinding?.date?.text =
            "${(apiResponse.result as AttendanceLogResult?)?.date}, ${(apiResponse.result as AttendanceLogResult?)?.day}"
          viewBinding?.attendanceLogRecycler?.adapter = logAdapter
          // Each successful response replaces this listener, so it always acts on the latest
          // response and adapter.
          viewBinding?.viewMore?.setOnClickListener {
            showAllLogs(apiResponse, self, logAdapter)
          }
        }
      }
    }

    /**
     * A null log list does nothing, so "view more" stays visible.
     */
    private fun showAllLogs(
      apiResponse: ApiResponse,
      self: ViewAttendanceFragment,
      logAdapter: LogAdapter
    ) {
      val logListSize = (apiResponse.result as AttendanceLogResult?)?.attendanceData?.size
      if (logListSize != null) {
        logListSize.let {
          self.binding?.separator?.hide()
          self.binding?.viewMore?.hide()
          // viewAll is set before the notify so the rebound rows see it.
          logAdapter.viewAll = true
          // This rebinds every row after the first. For 4 logs it starts at position 1 with a
          // count of 3.
          logAdapter.notifyItemRangeChanged(1, logListSize - 1)
        }
      }
    }
  }

  /**
   * Every emission runs onCalenderDataLoaded, which builds a new adapter and registers another
   * page callback.
   */
  private fun getCalenderData(edgeMonth: String?) {
    imageUploadViewModel.getAttendanceCalender(edgeMonth).observe(this) {
      onCalenderDataLoaded(this, it)
    }
  }

  /**
   * Each call observes a new LiveData from attendanceLog. A null start and end is what the today
   * button sends.
   */
  private fun getLogs(startDate: String?, endDate: String?) {
    imageUploadViewModel.attendanceLog(startDate, endDate).observe(this) {
      onLogsLoaded(this, it)
    }
  }

  /**
   * With previous true the new months are prepended and today moves by their count, so a today of
   * 1 with 3 months prepended becomes 4. Otherwise they are appended.
   */
  fun getFurtherCalendarData(date: String?, previous: Boolean) {
    imageUploadViewModel.getAttendanceCalenderData(date, previous).observe(this) {
      activity?.let { activity ->
        var attendanceDataList =
          (binding?.calenderPager?.adapter as? ScreenSlidePagerAdapter)?.data ?: return@let
        if (previous) {
          attendanceDataList.addAll(0, it)
          imageUploadViewModel.today += it.size
        } else {
          attendanceDataList.addAll(it)
        }
        // The new adapter wraps the same grown list, so the old adapter held by the callback sees
        // the same data.
        val pagerAdapter = ScreenSlidePagerAdapter(activity, attendanceDataList)
        binding?.calenderPager?.adapter = pagerAdapter

        if (previous) {
          // After prepending, the pager lands on index 1, which keeps index 0 as the next earlier
          // edge.
          binding?.calenderPager?.setCurrentItem(1, false)
        } else {
          // After appending, it lands one before the end. With 5 pages that is index 3.
          binding?.calenderPager?.adapter?.let { binding?.calenderPager?.setCurrentItem(it.itemCount - 2, false) }
        }
      }
    }
  }

  /**
   * monthYear must be a non-null yyyy-MM-dd string, since parse throws otherwise. The outer
   * date?.let checks the binding's date view, and the parsed date inside shadows it.
   */
  internal fun setMonthHeader(monthYear: String?) {
    binding?.apply {
      date?.let {
        val formatter = SimpleDateFormat("yyyy-MM-dd")

        val date = formatter.parse(monthYear)
        val calendar = Calendar.getInstance()
        calendar.time = date

        // Date.month is zero-based, so 2 picks the third name from DateFormatSymbols in the
        // default locale.
        val actualMonth = date.month;
        val month_name =
          if (actualMonth in 0..11) DateFormatSymbols().months[actualMonth] else ""
        this@ViewAttendanceFragment.binding?.month?.text =
          "${month_name} ${calendar.get(Calendar.YEAR)}"
      }
    }
  }

  /**
   * The hard cast throws if the pager has no ScreenSlidePagerAdapter, and position must be a valid
   * index into its data.
   */
  internal fun setMonthlyStats(position: Int) {
    binding?.apply {
      date?.let {
        val calendarAttendanceList =
          (binding?.calenderPager?.adapter as ScreenSlidePagerAdapter).data
        val calendarAttendanceData =
          calendarAttendanceList[position]

        // A count of 1 gives "1 day". Every other count gets an "s", and a null count prints
        // "null".
        this@ViewAttendanceFragment.binding?.presentDays?.text =
          "${calendarAttendanceData?.totalPresent} day${if (calendarAttendanceData?.totalPresent == 1) "" else "s"}"

        this@ViewAttendanceFragment.binding?.absentDays?.text =
          "${calendarAttendanceData?.totalAbsent} day${if (calendarAttendanceData?.totalAbsent == 1) "" else "s"}"

        // Uses the same rule as the day counts, so a range of 0 shows "0 days".
        this@ViewAttendanceFragment.binding?.dateRange?.text =
          "${calendarAttendanceData?.range} day${if (calendarAttendanceData?.range == 1) "" else "s"}"
      }
    }
  }

  /**
   * Injection happens before super.onAttach. The unconditional cast throws if the host is not a
   * TaskActivity.
   */
  override fun onAttach(context: Context) {
    (activity as TaskActivity).taskComponent.inject(this@ViewAttendanceFragment)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The toolbar stays hidden while this sheet's view exists and is shown again in onDestroyView.
    if (activity is TaskActivity) {
      (activity as TaskActivity).showToolBar(false)
    }

    binding?.attendanceLogRecycler?.layoutManager = LinearLayoutManager(context)

    // API 33 and later use the typed getParcelable. Older versions use the untyped one with a safe
    // cast, so a wrong type gives null.
    val edges = arguments?.let {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
        "edge", Edge::class.java
      ) else it.getParcelable<android.os.Parcelable>(
        "edge"
      ) as? Edge
    }

    // The key is decoded by Gson as a JSON string. A missing edge or key passes null as the month
    // to both loads.
    val key = edges?.data?.get("key") as String?
    val edgeMonth = key?.let { Gson().fromJson(it, String::class.java) }
    getCalenderData(edgeMonth)
    getLogs(edgeMonth, null)

    binding?.back?.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    // Animated page changes here also reach CalendarPageChangeCallback, which updates the header
    // and stats and may load more months.
    when (v?.id) {
      R.id.backward -> {
        val index = (binding?.calenderPager?.currentItem ?: 0) - 1
        // Backward stops at index 0.
        if (index >= 0) {
          binding?.calenderPager?.setCurrentItem(index)
        }
      }
      R.id.forward -> {
        val index = (binding?.calenderPager?.currentItem ?: 0) + 1
        binding?.calenderPager?.adapter?.let {
          // Forward never reaches the last page: with 6 pages, moving from 4 to 5 fails 5 < 5.
          // Only swiping gets there.
          if (index < it.itemCount - 1) {
            binding?.calenderPager?.setCurrentItem(index)
          }
        }
      }
      R.id.today -> {
        // today tracks prepends, so this returns to the starting month. Logs are then reloaded
        // with null bounds.
        binding?.calenderPager?.setCurrentItem(imageUploadViewModel.today)
        getLogs(null, null)
      }
      R.id.back -> {
        activity?.onBackPressedDispatcher?.onBackPressed()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    imageUploadViewModel =
      ViewModelProviders.of(this, viewModelFactory).get(ImageUploadViewModel::class.java)
    // viewModelFactory is already injected here, since onAttach runs first.
    observeViewState(imageUploadViewModel)
    Analytics.SocketBox.logScreen(ViewAttendanceFragment::class.java, "ViewAttendancePage")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The view is inflated without attaching, and the sheet container adds it.
    _binding = FragmentAttendanceViewBinding.inflate(inflater, container, false)
    return (binding)?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, observers that are still pending see a null binding and skip all view updates.
    _binding = null

    if (activity is TaskActivity) {
      (activity as TaskActivity).showToolBar(true)
    }

  }

  /**
   * This is an inner class so createFragment can route picks to the fragment's getLogs. data is
   * the shared mutable list that getFurtherCalendarData grows.
   */
  inner class ScreenSlidePagerAdapter(
    fa: FragmentActivity,
    val data: ArrayList<CalenderAttendanceResponse?>
  ) :
    FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
      val bundle = Bundle()
      bundle.putParcelable("calendarData", data[position])
      val f = CalendarFragment()
      // A date and month picked in a page are passed straight to getLogs as its start and end.
      f.setListener { date, month ->
        getLogs(
          date,
          month
        )
      }
      f.arguments = bundle
      return f
    }
  }
}
