/*
 * Shows the outcome of a quiz attempt and records the quiz as completed. onCreate gets a
 * QuizViewModel scoped to the parent fragment and a QuizResultViewModel scoped to this fragment,
 * then registers observers. initialize reads the quiz and module ids from the arguments and asks
 * the shared QuizViewModel to load the quiz. When the load succeeds, the observer stores the
 * result, renders the pass or fail state, wires the buttons and sends a completion update. The
 * Injection companion lazily builds the network module, repositories and factories from the
 * application context that setActivity stores.
 */
package com.zalmevex.agile.learning.view.quiz

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.dashboard.LearnerActivityProgress
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity
import com.zalmevex.agile.learning.widget.CustomTextView

class QuizResultFragment : BaseFragment(), View.OnClickListener {

    /**
     * Holds the current result plus the pass flag, colours, drawables and score text that the
     * observer renders.
     */
    private lateinit var quizResultViewModel: QuizResultViewModel
    /**
     * Shared through the parent fragment, so ids set here are visible to whatever else uses that
     * fragment's QuizViewModel. If there is no parent fragment, this is never assigned.
     */
    private lateinit var quizViewModel: QuizViewModel

    override fun getFragLayoutId(): Int = R.layout.lnd_quiz_result_layout

    /**
     * Uses requireView(), so this must run once the fragment's view exists. It also relies on
     * onCreate having already assigned both view models.
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        quizViewModel.activityId = arguments?.getString("quizId")
        quizViewModel.moduleId = arguments?.getString("moduleId")
        // Without a quizId argument, no request is made and the loading view is never shown.
        quizViewModel.activityId?.let {
            quizViewModel.getViewQuiz(it)
            showProgressBar(requireView().findViewById(R.id.loadingView))
        }
        // The toolbar request is sent only when the host is a ModuleDetailActivity. Other hosts
        // get no title change.
        when (activity) {
            is ModuleDetailActivity -> (activity as ModuleDetailActivity).onActionPerformed(
                Bundle().apply {
                    putString("ARG_SCREEN_TITLE", "Result")
                    putString("action", "show_toolbar")
                })
        }
    }

    /**
     * Does nothing while the result is null. Otherwise it reports the result's activity as
     * COMPLETED through the result view model.
     */
    private fun updateQuizCompleteStatus() {
        val result = quizResultViewModel.result
        result?.let { response ->
            quizResultViewModel.updateLearnerActivityProgress(
                LearnerActivityProgress(response.activityId, 0, "COMPLETED")
            )
        }
    }

    /**
     * If result is null, the safe call yields null and toString() turns it into the text "null"
     * for both ids.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_answer -> {
                val result = quizResultViewModel.result
                quizViewModel.openViewQuiz(
                    result?.activityId.toString(),
                    result?.moduleId.toString())
            }

            R.id.action_button -> {
                val result = quizResultViewModel.result
                quizViewModel.reAttemptQuiz(
                    result?.activityId.toString(),
                    result?.moduleId.toString())
            }
        }
    }

    @SuppressLint("NewApi")
    private fun addObservers() {
        quizResultViewModel.learnerActivityProgressData.observe(this, Observer { response ->
            when (response.status?.statusCode) {
                "success" -> {
                }
                "failure" -> {
                }
            }
        })
        // Bound to this fragment's lifecycle, so updates stop when the fragment is destroyed.
        quizViewModel.quizViewData.observe(this, Observer { response ->
            if (response.status?.statusCode == "success") {
                with(requireView()) {
                    findViewById<LinearLayout>(R.id.result).visibility = View.VISIBLE
                    // A nullable cast: a null resultData leaves result null, but resultData of any
                    // other type throws ClassCastException.
                    quizResultViewModel.result =
                        response.result?.resultData as QuizResultResponse?
                    if (quizResultViewModel.isPassed) {
                        findViewById<ImageView>(R.id.quiz_result).background =
                            ResourcesCompat.getDrawable(
                                this@QuizResultFragment.resources,
                                quizResultViewModel.successDrawable,
                                null)
                        findViewById<CustomTextView>(R.id.gesture).text =
                            this@QuizResultFragment.resources.getString(R.string.lnd_congrats)
                        findViewById<CustomTextView>(R.id.score).apply {
                            setTextColor(quizResultViewModel.successColor)
                            text = quizResultViewModel.scoreText
                        }
                        findViewById<ImageView>(R.id.success_exp).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.failure_exp).visibility = View.GONE
                    } else {
                        findViewById<ImageView>(R.id.quiz_result).background =
                            ResourcesCompat.getDrawable(
                                this@QuizResultFragment.resources,
                                quizResultViewModel.failureDrawable,
                                null)
                        // Only the failure branch sets an image resource. The success branch keeps
                        // whatever image the layout already has.
                        findViewById<ImageView>(R.id.quiz_result).setImageResource(R.drawable.lnd_ic_fail)
                        findViewById<CustomTextView>(R.id.gesture).text =
                            this@QuizResultFragment.resources.getString(R.string.lnd_sorry)
                        findViewById<CustomTextView>(R.id.score).apply {
                            setTextColor(quizResultViewModel.failureColor)
                            text = quizResultViewModel.scoreText
                        }
                        findViewById<ImageView>(R.id.success_exp).visibility = View.GONE
                        findViewById<ImageView>(R.id.failure_exp).visibility = View.VISIBLE
                    }
                    findViewById<LinearLayout>(R.id.action).visibility = View.VISIBLE
                    val result = quizResultViewModel.result
                    // A null result makes both comparisons false, so both buttons are hidden.
                    when {
                        result?.reattemptAllowed == true -> findViewById<CustomTextView>(R.id.action_button).visibility =
                            View.VISIBLE
                        else -> findViewById<CustomTextView>(R.id.action_button).visibility =
                            View.GONE
                    }
                    when {
                        result?.allowCorrectAnswerView == true -> findViewById<CustomTextView>(R.id.view_answer).visibility =
                            View.VISIBLE
                        else -> findViewById<CustomTextView>(R.id.view_answer).visibility =
                            View.GONE
                    }
                    // Hides the separator unless both buttons are shown. For example, reattempt
                    // true with answer view false hides it, and reattempt false hides it whatever
                    // the other flag is. When both flags are true, or result is null, the
                    // separator keeps its current visibility.
                    if (result != null) {
                        when {
                            result.reattemptAllowed -> when {
                                !result.allowCorrectAnswerView -> findViewById<View>(R.id.separator).visibility =
                                    View.GONE
                            }
                            else -> findViewById<View>(R.id.separator).visibility = View.GONE
                        }
                    }
                    // Click listeners are attached only after a successful load, so the buttons do
                    // nothing before then.
                    findViewById<CustomTextView>(R.id.view_answer).setOnClickListener(this@QuizResultFragment)
                    findViewById<CustomTextView>(R.id.action_button).setOnClickListener(this@QuizResultFragment)
                    // Runs on every success emission, so a repeated emission sends the completion
                    // update again.
                    updateQuizCompleteStatus()
                    hideProgressBar(findViewById(R.id.loadingView))
                }
            } else if (response.status?.statusCode == "failure") {
                // On failure, only the loading view is hidden. The result and action sections keep
                // their previous visibility.
                hideProgressBar(requireView().findViewById(R.id.loadingView))
            }
        })
    }

    /**
     * Observers are registered here rather than in initialize, so they are attached exactly once
     * per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragment?.run {
            quizViewModel = ViewModelProviders
                .of(this, Injection.setActivity(this@QuizResultFragment.activity!!).quizQuestionFactory)
                .get(QuizViewModel::class.java)

        }
        quizResultViewModel = ViewModelProviders
            .of(this, Injection.setActivity(activity!!).viewModelFactory)
            .get(QuizResultViewModel::class.java)
        addObservers()
    }

    /**
     * Each lazy value is built on first access and then kept for the process. A later setActivity
     * changes only instance, not anything already built. The !! throws if a service is first read
     * before setActivity has stored a context.
     */
    companion object Injection {
        var instance: Context? = null
        val service: NetworkModule by lazy { instance?.let { NetworkModule(it) }!! }
        val repository: QuizResultRepository by lazy { QuizResultRepository(this.service) }
        val viewModelFactory: QuizResultFactory by lazy { QuizResultFactory(this.repository) }
        // Quiz
        val serviceResult: NetworkModule by lazy { instance?.let { NetworkModule(it) }!! }
        val repositoryResult: QuizRepository by lazy { QuizRepository(this.serviceResult) }
        val quizQuestionFactory: QuizQuestionFactory by lazy { QuizQuestionFactory(this.repositoryResult) }

        /**
         * Stores the application context rather than the activity, and returns the companion so
         * calls can be chained into a factory lookup.
         */
        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }
    }
}
