/*
 * Shows a quiz's report pages in a ViewPager with previous and next buttons. In onCreate the
 * companion object gets the application context, and its lazily built factory supplies a
 * QuizViewModel scoped to the parent fragment; addObservers then subscribes to quizViewData.
 * initialize reads quizId and moduleId from the arguments, asks the view model to load the quiz
 * and shows the spinner. When a response arrives, handleQuizResponse installs QuizQuestionAdapter,
 * sets up the buttons and hides the spinner, and setNextPreviousVisibility greys out whichever
 * button has no page beyond it.
 */
package com.zalmevex.agile.learning.view.quiz

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity
import com.zalmevex.agile.learning.widget.CustomTextView

class ViewQuizFragment : BaseFragment(), View.OnClickListener {

    /**
     * The lazy values here are built once and then shared by every ViewQuizFragment, so later
     * calls to setActivity change instance but not an already built service.
     */
    companion object Injection {
        private var instance: Context? = null

        /**
         * Returns the companion itself so onCreate can chain straight into viewModelFactory.
         */
        private fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }

        /**
         * Built on first read from instance, so setActivity must run before this is first touched
         * or instance!! throws.
         */
        internal val service: NetworkModule by lazy {
            NetworkModule(instance!!)
        }

        internal val repositoryResult: QuizRepository by lazy {
            QuizRepository(service)
        }

        private val viewModelFactory: QuizQuestionFactory by lazy {
            QuizQuestionFactory(repositoryResult)
        }

        /**
         * If any link in the result chain is null, the pager is left untouched but the spinner is
         * still hidden below.
         */
        private fun handleQuizResponse(fragment: ViewQuizFragment, response: BaseResponse<QuizResultResponse>) {
            val quizReportList = response.result?.resultData?.userQuizReport?.quizReportList
            if (quizReportList != null) {
                fragment.requireView().findViewById<ViewPager>(R.id.view_quiz_pager).adapter =
                    QuizQuestionAdapter(quizReportList, fragment.childFragmentManager)
                // Navigation controls appear only with two or more pages; with a single page,
                // previous, next and the divider are all hidden.
                if (quizReportList.size > 1) {
                    fragment.requireView().findViewById<CustomTextView>(R.id.previous).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<CustomTextView>(R.id.next).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.divider_view).visibility =
                        View.VISIBLE
                } else {
                    fragment.requireView().findViewById<CustomTextView>(R.id.previous).visibility =
                        View.GONE
                    fragment.requireView().findViewById<CustomTextView>(R.id.next).visibility =
                        View.GONE
                    fragment.requireView().findViewById<View>(R.id.divider_view).visibility =
                        View.GONE
                }
                fragment.requireView().findViewById<CustomTextView>(R.id.previous)
                    .setOnClickListener(fragment)
                fragment.requireView().findViewById<CustomTextView>(R.id.next)
                    .setOnClickListener(fragment)
                // Puts the buttons into the state for page 0, the page the new adapter starts on.
                fragment.setNextPreviousVisibility(0)
                // Keeps button colours and clickability in step with swipes as well as with taps
                // on previous and next.
                fragment.requireView().findViewById<ViewPager>(R.id.view_quiz_pager)
                    .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }

                        override fun onPageSelected(position: Int) {
                            fragment.setNextPreviousVisibility(position)
                        }
                    })
            }
            hideProgressBar(fragment.requireView().findViewById<ProgressBar>(R.id.loadingView))
        }
    }

    lateinit var quizViewModel: QuizViewModel

    private fun addObservers() {
        quizViewModel.quizViewData.observe(this, Observer { handleQuizResponse(this, it) })
    }

    override fun getFragLayoutId(): Int {
        return R.layout.lnd_view_quiz
    }

    /**
     * Example with 3 pages: position 0 greys previous and whitens next, position 2 does the
     * reverse, and with 1 page both are grey. The cast relies on handleQuizResponse having set a
     * QuizQuestionAdapter first.
     */
    private fun setNextPreviousVisibility(position: Int) {
        if (position == 0) {
            requireView().findViewById<CustomTextView>(R.id.previous).setTextColor(Color.GRAY)
            requireView().findViewById<CustomTextView>(R.id.previous).isClickable = false
        } else {
            requireView().findViewById<CustomTextView>(R.id.previous).setTextColor(Color.WHITE)
            requireView().findViewById<CustomTextView>(R.id.previous).isClickable = true
        }

        if ((position + 1) == ((requireView().findViewById<ViewPager>(R.id.view_quiz_pager).adapter as QuizQuestionAdapter).count)) {
            requireView().findViewById<CustomTextView>(R.id.next).setTextColor(Color.GRAY)
            requireView().findViewById<CustomTextView>(R.id.next).isClickable = false
        } else {
            requireView().findViewById<CustomTextView>(R.id.next).setTextColor(Color.WHITE)
            requireView().findViewById<CustomTextView>(R.id.next).isClickable = true
        }
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The toolbar title comes from quizViewModel.quizName, and it is only sent when the host
        // is ModuleDetailActivity.
        if (activity is ModuleDetailActivity) {
            val bundle = Bundle()
            bundle.putString("ARG_SCREEN_TITLE", quizViewModel.quizName)
            bundle.putString("action", "show_toolbar")
            (activity as ModuleDetailActivity).onActionPerformed(bundle)
        }
        quizViewModel.activityId = arguments?.getString("quizId")
        quizViewModel.moduleId = arguments?.getString("moduleId")
        // Without a quizId no load is requested and the spinner is never shown.
        quizViewModel.activityId?.let { quizId ->
            quizViewModel.getViewQuiz(quizId)
            showProgressBar(requireView().findViewById(R.id.loadingView))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.previous -> {
                val viewPager = requireView().findViewById<ViewPager>(R.id.view_quiz_pager)
                // Stops at the first page, so a tap on page 0 does nothing.
                if ((viewPager.currentItem - 1) >= 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true)
                }
            }
            R.id.next -> {
                val viewPager = requireView().findViewById<ViewPager>(R.id.view_quiz_pager)
                // Example with 3 pages on item 2: 3 <= 2 is false, so the pager stays on the last
                // page.
                if ((viewPager.currentItem + 1) <= (viewPager.adapter!!.count - 1)) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // quizViewModel is only assigned when a parent fragment exists, and addObservers reads it
        // right after, so this fragment must be nested in another fragment.
        parentFragment?.let {
            quizViewModel = ViewModelProviders
                .of(it, Injection.setActivity(activity!!).viewModelFactory)
                .get(QuizViewModel::class.java)
        }
        // Observes with the fragment as lifecycle owner, so updates stop being delivered once it
        // is destroyed.
        addObservers()
    }
}
