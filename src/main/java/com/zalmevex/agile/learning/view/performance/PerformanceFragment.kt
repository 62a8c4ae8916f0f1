/*
 * Shows counts of courses that are not started, in progress, completed and expired, as a donut
 * chart and two lines of icon-prefixed labels. initialize gets the ViewModel through the companion
 * object, which lazily builds a NetworkModule, a repository and a factory from the context stored
 * by setActivity. setActivity must run before any of those lazy values is first read. getData
 * checks connectivity, shows the loader and asks the ViewModel to load. The observer then hides
 * the loader and either draws the chart and labels on SUCCESS or passes the failure to
 * errorHandler on ERROR.
 */
package com.zalmevex.agile.learning.view.performance

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.PerformanceProgress
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.learning.widget.CustomTextView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.text.DecimalFormat

/**
 * The click listener is attached only to actionViewDetails, and only by getData after a load has
 * been started.
 */
class PerformanceFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PerformanceViewModel

    override fun getFragLayoutId(): Int {
        return R.layout.lnd_performance_fragment
    }

    /**
     * Members of the companion are shared by every fragment instance. Each lazy value is built
     * once and then kept, so a later setActivity with another context does not rebuild service,
     * repository or factory.
     */
    companion object Injection {
        var instance: Context? = null
        fun newInstance(): PerformanceFragment {
            return PerformanceFragment()
        }

        /**
         * Throws NullPointerException if first read while instance is still null, that is before
         * any setActivity call.
         */
        val service: NetworkModule by lazy {
            NetworkModule(instance!!)
        }

        val repository: PerformanceRepository by lazy {
            PerformanceRepository(service)
        }

        val viewModelFactory: PerformanceFactory by lazy {
            PerformanceFactory(repository)
        }

        /**
         * Returns the companion itself so the call can chain straight to viewModelFactory, as
         * initialize does.
         */
        fun setActivity(context: Context): Injection {
            instance = context
            return Injection
        }
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // ViewModelProviders keeps one PerformanceViewModel per fragment scope, so the factory is
        // only asked when none is stored yet, for example not after a configuration change.
        viewModel = ViewModelProviders.of(
            this, setActivity(activity!!.applicationContext).viewModelFactory
        )[PerformanceViewModel::class.java]
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
        // The observer is registered before getData starts the first load.
        addObserver()
        getData()
    }

    private fun addObserver() {
        viewModel.performanceProgress.observe(viewLifecycleOwner, Observer { resource ->
            // Hides the loader on every result, so it is cleared even when no SUCCESS arrives.
            hideProgressBar(requireView().findViewById<ProgressBar>(R.id.loadingView))
            // LOADING or any other status falls into the empty branch and leaves the screen
            // unchanged.
            when (resource.status) {
                StatusType.SUCCESS -> {
                    // A SUCCESS without data returns from the lambda, so the chart and labels keep
                    // their earlier content while the loader is already hidden.
                    val model: PerformanceProgress =
                        (resource.data as PerformanceProgress?) ?: return@Observer
                    showPieChart(model)
                    // Each count is truncated by toInt before formatting, so 2.9f is shown as 2.
                    // The resulting string carries its category icon at index 0.
                    var spanStr =
                        SpannableStringBuilder(
                            setSpanData(
                                getSpanStringText(
                                    R.string.lnd_not_started_text,
                                    model.notStarted.toInt()
                                ),
                                R.drawable.lnd_rectangle_not_start
                            )
                        )
                    val inProgressStr =
                        SpannableStringBuilder(
                            setSpanData(
                                getSpanStringText(
                                    R.string.lnd_in_progress_text,
                                    model.inProgress.toInt()
                                ),
                                R.drawable.lnd_rectangle_progress
                            )
                        )
                    val completedStr =
                        SpannableStringBuilder(
                            setSpanData(
                                getSpanStringText(
                                    R.string.lnd_completed_text,
                                    model.completed.toInt()
                                ),
                                R.drawable.lnd_rectangle_complete
                            )
                        )
                    val expireStr =
                        SpannableStringBuilder(
                            setSpanData(
                                getSpanStringText(
                                    R.string.lnd_expired_text,
                                    model.expired.toInt()
                                ),
                                R.drawable.lnd_rectangle_expired
                            )
                        )

                    // viewCourseProgress1 gets the in-progress label followed by the completed
                    // label. A layout without this view skips the step, but a view of another type
                    // would fail the cast.
                    if (requireView().findViewById<View>(R.id.viewCourseProgress1) != null) {
                        (requireView()
                            .findViewById<View>(R.id.viewCourseProgress1) as CustomTextView)
                            .setText(
                                SpannableStringBuilder(inProgressStr).append(
                                    completedStr
                                )
                            )
                    }
                    // viewCourseProgress gets the not-started label followed by the expired label.
                    if (requireView().findViewById<View>(R.id.viewCourseProgress) != null) {
                        (requireView()
                            .findViewById<View>(R.id.viewCourseProgress) as CustomTextView)
                            .setText(
                                SpannableStringBuilder(spanStr).append(
                                    expireStr
                                )
                            )
                    }
                }
                // The chart and labels keep whatever they showed before the error.
                StatusType.ERROR -> {
                    errorHandler(resource.message, resource.code)
                }
                else -> {
                }
            }
        })
    }

    private fun getData() {
        // Returns without doing anything when the fragment is not attached to an activity.
        val context: Context = activity?.applicationContext ?: return
        // With no connection this returns before the loader is shown, so no loader is left
        // spinning. The click listener is also not set in that case.
        if (!NetworkInterceptor(context).isConnectionOn()) {
            showSnackBar(getString(R.string.lnd_no_internet_message))
            return
        }
        showProgressBar((requireView().findViewById<ProgressBar>(R.id.loadingView)))
        viewModel.getProgressData()
        // The listener is attached only after a load has started, so with no connection the
        // details text stays unclickable until a later getData gets past the check.
        requireView().findViewById<CustomTextView>(R.id.actionViewDetails).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    inner class MyValueFormatter : ValueFormatter() {
        /**
         * Groups thousands and keeps no decimals, so 1234.6f formats as "1,235" under
         * DecimalFormat's default half-even rounding.
         */
        private val mFormat: DecimalFormat = DecimalFormat("###,###,##0")
        override fun getFormattedValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return mFormat.format(value) + ""
        }
    }

    /**
     * Any click, whatever v is, calls addBundleData with the all-module tag. Hosting this fragment
     * in another activity would throw ClassCastException here.
     */
    override fun onClick(v: View?) {
        (activity as MainActivity).addBundleData(getString(R.string.lnd_all_module_tag))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Empties the menu, including items added before this call, so this screen shows no option
        // items.
        menu.clear()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as MainActivity).hideShowToolBar(false)
    }

    /**
     * Formats textRes with value as its argument, for example 3 for the not-started string. The
     * resources are read through viewCourseProgress, so that view must exist here or the call
     * throws, unlike the null-checked lookups in the observer.
     */
    private fun getSpanStringText(textRes: Int, value: Int): SpannableString {
        // Three spaces pad each side, the leading ones no-break. setSpanData draws its icon over the
        // first space, so the label text never sits under the icon, and a line never ends on the
        // icon (a line's trailing spaces are not drawn).
        val text = "\u00A0\u00A0\u00A0${
            requireView().findViewById<CustomTextView>(R.id.viewCourseProgress).resources.getString(textRes, value)
        }   "
        return SpannableString(text)
    }

    /**
     * Puts the drawable over the first character of text and returns the same object. The !!
     * throws if the drawable resource cannot be loaded.
     */
    private fun setSpanData(text: SpannableString, drawableRes: Int): SpannableString {
        val d = AppCompatResources.getDrawable(activity!!, drawableRes)!!
        // ImageSpan draws the drawable within its bounds, so without this line the icon would have
        // zero size and not appear.
        d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
        val span = ImageSpan(d, ImageSpan.ALIGN_BOTTOM)
        // The span covers only index 0, the first no-break space. INCLUSIVE_EXCLUSIVE makes text
        // inserted at the start join the span, while text appended after it stays plain.
        text.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return text
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the shared preferences report a status update. The first load comes
        // from initialize, not from here.
        if (sharedPrefs.isStatusUpdated()) {
            getData()
        }
    }

    /**
     * Only non-zero categories become slices. Each slice's colour is added in the same branch, so
     * entries and colorArray stay index-aligned. For example, notStarted 0, inProgress 2,
     * completed 5 and expired 0 give entries [2, 5] with the in-progress and completed colours. If
     * all four counts are zero, the data set is empty.
     */
    private fun showPieChart(performanceProgress: PerformanceProgress) {
        val entries: ArrayList<PieEntry> = ArrayList()
        val colorArray: ArrayList<Int> = ArrayList()

        if (performanceProgress.notStarted != 0f) {
            entries.add(PieEntry(performanceProgress.notStarted, ""))
            colorArray.add(
                ContextCompat.getColor(
                    requireView().findViewById<PieChart>(R.id.performanceBar).context,
                    R.color.lnd_not_started_indicator
                )
            )
        }
        if (performanceProgress.inProgress != 0f) {
            entries.add(PieEntry(performanceProgress.inProgress, ""))
            colorArray.add(
                ContextCompat.getColor(
                    requireView().findViewById<PieChart>(R.id.performanceBar).context,
                    R.color.lnd_in_progress_indicator
                )
            )
        }
        if (performanceProgress.completed != 0f) {
            entries.add(PieEntry(performanceProgress.completed, ""))
            colorArray.add(
                ContextCompat.getColor(
                    requireView().findViewById<PieChart>(R.id.performanceBar).context,
                    R.color.lnd_completed_indicator
                )
            )
        }
        if (performanceProgress.expired != 0f) {
            entries.add(PieEntry(performanceProgress.expired, ""))
            colorArray.add(
                ContextCompat.getColor(
                    requireView().findViewById<PieChart>(R.id.performanceBar).context,
                    R.color.lnd_expired_indicator
                )
            )
        }

        // This label is not shown on screen because the legend is disabled further down.
        val dataSet = PieDataSet(entries, "caascas")
        requireView().findViewById<PieChart>(R.id.performanceBar).isUsePercentValues = false
        requireView().findViewById<PieChart>(R.id.performanceBar).description.isEnabled = false
        dataSet.sliceSpace = 0f
        dataSet.selectionShift = 0f
        // Values are drawn outside their slices on leader lines. valueTextColors reuses
        // colorArray, so each number takes its slice's colour.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueLinePart1Length = 0.2f
        dataSet.valueLinePart2Length = 0.01f
        dataSet.valueLineColor = 0xFF112233.toInt()
        dataSet.valueTypeface = Const.getFont(activity)
        dataSet.valueTextColors = colorArray

        val data: PieData = PieData(dataSet)
        // Zero decimal places, so a count of 5.0f is drawn as "5".
        data.setValueFormatter(DefaultValueFormatter(0))

        // Applied after PieData was built from dataSet, which works because PieData holds this
        // same dataSet object.
        dataSet.colors = colorArray
        requireView().findViewById<PieChart>(R.id.performanceBar).isRotationEnabled = false;
        requireView().findViewById<PieChart>(R.id.performanceBar).setHoleColor(ContextCompat.getColor(requireView().findViewById<PieChart>(R.id.performanceBar).context,
           R.color.lnd_black))
        requireView().findViewById<PieChart>(R.id.performanceBar).setCenterTextColor(ContextCompat.getColor(requireView().findViewById<PieChart>(R.id.performanceBar).context,
            R.color.lnd_white))
        requireView().findViewById<PieChart>(R.id.performanceBar).data = data
        requireView().findViewById<PieChart>(R.id.performanceBar).description.text = ""
        // 85 leaves only a thin ring around the black hole. The centre text in that hole shows
        // totalProgress after "Total: ".
        requireView().findViewById<PieChart>(R.id.performanceBar).holeRadius = 85f
        requireView().findViewById<PieChart>(R.id.performanceBar).setCenterTextTypeface(Const.getFont(activity?.applicationContext))
        requireView().findViewById<PieChart>(R.id.performanceBar)
            .setCenterText("Total: " + performanceProgress.totalProgress)
        requireView().findViewById<PieChart>(R.id.performanceBar).legend.isEnabled = false
        requireView().findViewById<PieChart>(R.id.performanceBar).setCenterTextSize(13f)
        requireView().findViewById<PieChart>(R.id.performanceBar)
            .setExtraOffsets(17f, 10f, 17f, 10f)
        data.setValueTextSize(13f)
        // invalidate redraws the chart with the new data. animateXY then runs the X and Y entry
        // animations for 250 ms each.
        requireView().findViewById<PieChart>(R.id.performanceBar).invalidate()
        requireView().findViewById<PieChart>(R.id.performanceBar).animateXY(250, 250)
    }
}
