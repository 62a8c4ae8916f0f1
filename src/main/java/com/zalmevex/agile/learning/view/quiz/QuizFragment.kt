/*
 * Hosts a quiz inside R.id.container and swaps child fragments (info, question, result, view-quiz)
 * as QuizViewModel LiveData events arrive. onCreate builds the view model through the companion's
 * lazy chain (NetworkModule, then QuizRepository, then QuizQuestionFactory) and registers every
 * observer, and initialize copies the fragment arguments into the view model. A reattempt goes
 * straight to the info screen. Otherwise getQuizState starts the flow: its reply picks the info or
 * result screen, startQuiz loads questions, nextQuestion steps through them, and sendResult's
 * reply opens the result screen. The view model and its question list and questionNo are the
 * shared state.
 */
package com.zalmevex.agile.learning.view.quiz

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse
import com.zalmevex.agile.learning.models.quiz.ResultData
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity

class QuizFragment : BaseFragment() {

    /**
     * Read from the ARG_IS_MANDATE_WITH_TIMING argument in initialize, and false when the argument
     * or the bundle is absent.
     */
    private var isMandateTime: Boolean = false

    /**
     * Assigned in onCreate; initialize and every observer read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quizViewModel: QuizViewModel

    // Lazily builds the network module, repository and view-model factory from the attached context.
    companion object Injection {
        /**
         * Must be set through setActivity before service is first read, because the lazy block
         * dereferences it with !!. The lazy values are built once per process, so later
         * setActivity calls do not rebuild them.
         */
        var instance: Context? = null
        val service: NetworkModule by lazy {
            NetworkModule(instance!!)
        }
        val repository: QuizRepository by lazy {
            QuizRepository(service)
        }
        val viewModelFactory: QuizQuestionFactory by lazy {
            QuizQuestionFactory(repository)
        }

        /**
         * Returns the companion itself so a caller can chain straight to viewModelFactory.
         */
        fun setActivity(context: Context): Injection {
            // The application context is stored, so the process-wide lazy objects hold no
            // reference to a single activity.
            instance = context.applicationContext
            return this
        }
    }

    override fun getFragLayoutId() = R.layout.lnd_quiz_question_layout

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        quizViewModel.activityId = arguments?.getString("quizId")
        quizViewModel.moduleId = arguments?.getString("moduleId")
        quizViewModel.quizName = arguments?.getString("quizName")
        // The default of false plus the elvis operator keep reAttempt non-null even when arguments
        // is null, which the !! on the next check relies on.
        quizViewModel.reAttempt = arguments?.getBoolean("isReattempt",false)?: false
        isMandateTime = arguments?.getBoolean("ARG_IS_MANDATE_WITH_TIMING",false) ?: false
        // A reattempt skips the state request and opens the info screen with the same quiz and
        // module ids.
        if (quizViewModel.reAttempt!!) {
            val fragment = QuizInfoFragment()
            val bundle = Bundle().apply {
                putString("quizId", arguments?.getString("quizId"))
                putString("moduleId", arguments?.getString("moduleId"))
            }
            fragment.arguments = bundle
            replaceFragment(fragment, false, QuizInfoFragment::class.java.name,true,R.id.container)
        } else {
            // Nothing is requested without a quiz id; the reply is handled in observeAttemptLeft.
            quizViewModel.activityId?.let { quizViewModel.getQuizState(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached. The provider is scoped to this
        // fragment, so the factory only runs when no QuizViewModel exists yet for it.
        quizViewModel = ViewModelProviders.of(this, Injection.setActivity(activity!!).viewModelFactory).get(QuizViewModel::class.java)
        addObservers()
    }

    private fun addObservers() {
        // The status is compared ignoring case. Any status other than success or failure is
        // ignored, and the progress bar lookup needs the fragment's view to exist.
        quizViewModel.quizData.observe(this, Observer<BaseResponse<ResultData>> { response ->
            if (response.status?.statusCode.equals("success", true)) {
                setToolBar()
                hideProgressBar(view?.findViewById<ProgressBar>(R.id.loadingView)!!)
                setQuestionData(response)
            } else if (response.status?.statusCode.equals("failure", true)) {
                hideProgressBar(view?.findViewById<ProgressBar>(R.id.loadingView)!!)
                response.status?.statusMessage?.let {
                    showSnackBar(it)
                }
            }
        })
        // true shows the question at questionNo, which must be below the list size; false submits
        // the answers and shows the spinner until quizResultData replies.
        quizViewModel.nextQuestion.observe(this, Observer<Boolean> { status ->
            if (status) {
                val bundle = Bundle()
                val question= quizViewModel.quizQuestionList[quizViewModel.questionNo].apply {
                    // The list element itself is modified and gets a one-based number, so
                    // questionNo 2 is shown as question 3.
                    this.questionNumber=quizViewModel.questionNo + 1
                }
                bundle.putParcelable("question", question)
                val fragment = QuizQuestionFragment()
                fragment.arguments = bundle
                replaceFragment(fragment, false, QuizQuestionFragment::class.java.name,true,R.id.container)
            } else {
                quizViewModel.sendResult()
                showProgressBar(view?.findViewById<ProgressBar>(R.id.loadingView)!!)
            }
        })
        observeResult()
        observerOpenViewQuiz()
        observeAttemptLeft()
    }

    private fun observeAttemptLeft() {
        // A success whose result matches the not-started string, ignoring case, opens the info
        // screen, and any other result opens the result screen. A null resultData does nothing,
        // and a non-success shows the default error.
        quizViewModel.quizStateData.observe(this, Observer<BaseResponse<QuizResultResponse>> { response ->
            if (response.status?.statusCode.equals("success", true)) {
                response.result?.resultData?.let {
                    if (it.result.equals(getString(R.string.lnd_not_started), true)) {
                        val fragment = QuizInfoFragment()
                        val bundle = Bundle().apply {
                            putString("quizId", arguments?.getString("quizId"))
                            putString("moduleId", arguments?.getString("moduleId"))
                        }
                        fragment.arguments = bundle
                        replaceFragment(fragment, false, QuizInfoFragment::class.java.name,true,R.id.container)
                    } else {
                        val fragment = QuizResultFragment()
                        val bundle = Bundle().apply {
                            putString("quizId", arguments?.getString("quizId"))
                            putString("moduleId", arguments?.getString("moduleId"))
                        }
                        fragment.arguments = bundle
                        replaceFragment(fragment, false, QuizResultFragment::class.java.name,true,R.id.container)
                    }
                }
            } else {
                val errorMessage = getString(R.string.lnd_error_default)
                showSnackBar(errorMessage)
            }
        })
    }

    private fun observeResult() {
        // quizObserver is declared further down, but property initializers run at construction, so
        // it is already set when onCreate calls this.
        quizViewModel.quizResultData.observe(this, quizObserver)
    }

    private fun observerOpenViewQuiz() {
        quizViewModel.apply {
            // The pair carries the quiz id first and the module id second, as in the other pair
            // events below.
            openViewQuiz.observe(this@QuizFragment, Observer { pair ->
                val fragment = ViewQuizFragment()
                val bundle = Bundle().apply {
                    putString("quizId", pair.first)
                    putString("moduleId", pair.second)
                }
                fragment.arguments = bundle
                replaceFragment(fragment, true, ViewQuizFragment::class.java.name,true,R.id.container)
            })
            // Handled only when the host is ModuleDetailActivity. isReattempt set to true makes
            // the new fragment's initialize take the info-screen branch.
            reAttemptQuiz.observe(this@QuizFragment, Observer { pair ->
                if (activity is ModuleDetailActivity) {
                    val bundle = Bundle().apply {
                        putString("quizId", pair.first)
                        putString("moduleId", pair.second)
                        putBoolean("isReattempt", true)
                        putString("quizName", quizViewModel.quizName)
                    }
                    (activity as ModuleDetailActivity).navigateToQuizFragment(bundle)
                }
            })
            // The spinner stays until quizData delivers success or failure.
            startQuiz.observe(this@QuizFragment, Observer { pair ->
                quizViewModel.getQuiz(pair.first)
                showProgressBar(view?.findViewById<ProgressBar>(R.id.loadingView)!!)
            })
        }
    }

    /**
     * Unlike the other observers, this one compares the status exactly, so a differently cased
     * "success" takes the else branch. The ids go through toString, so a null id becomes the text
     * "null".
     */
    private val quizObserver = Observer<BaseResponse<QuizResultResponse>> { response ->
        if (response?.status?.statusCode == "success") {
            val fragment = QuizResultFragment()
            val bundle = Bundle()
            bundle.putParcelable("result", response.result?.resultData)
            bundle.putString("quizId", response.result?.resultData?.activityId.toString())
            bundle.putString("moduleId", response.result?.resultData?.moduleId.toString())
            fragment.arguments = bundle
            replaceFragment(fragment, false, QuizResultFragment::class.java.name,true,R.id.container)
            hideProgressBar(view?.findViewById<ProgressBar>(R.id.loadingView)!!)
        } else {
            // The spinner is hidden only when a status message exists.
            response?.status?.statusMessage?.let {
                showSnackBar(it)
                hideProgressBar(view?.findViewById<ProgressBar>(R.id.loadingView)!!)
            }
        }
    }

    private fun setQuestionData(response: BaseResponse<ResultData>) {
        // A null question list leaves the screen unchanged.
        val quizQuestions = response.result?.resultData?.quizContent?.quizQuestionList
        if (quizQuestions != null) {
            quizViewModel.quizQuestionList = quizQuestions
            // questionNo restarts at 0 on every load. An empty list makes the lookup below throw
            // IndexOutOfBoundsException.
            quizViewModel.questionNo = 0
            val bundle = Bundle()
            val question = quizViewModel.quizQuestionList[quizViewModel.questionNo].apply {
                this.questionNumber=quizViewModel.questionNo + 1
            }
            bundle.putParcelable("question", question)
            val fragment = QuizQuestionFragment()
            fragment.arguments = bundle
            replaceFragment(fragment, false, QuizQuestionFragment::class.java.name,true,R.id.container)
        }
    }

    private fun setToolBar() {
        // Other hosts get no toolbar request; ModuleDetailActivity receives the quiz name as title
        // with the show_toolbar action.
        if (activity is ModuleDetailActivity) {
                val bundle = Bundle()
                bundle.putString("ARG_SCREEN_TITLE", quizViewModel.quizName)
                bundle.putString("action", "show_toolbar")
            (activity as ModuleDetailActivity).onActionPerformed(bundle)
        }
    }

}
