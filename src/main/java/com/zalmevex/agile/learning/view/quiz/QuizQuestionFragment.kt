/*
 * Shows one quiz question taken from the fragment arguments, lists its options in a two-column
 * grid and runs a countdown that fills a progress bar once per second. onCreate gets the parent's
 * QuizViewModel and this fragment's QuestionViewModel from factories built lazily in the
 * companion, then registers observers; initialize fills the view afterwards and relies on both
 * view models being present. Tapping a row toggles it through the question view model, whose
 * checkUncheckOption stream updates the matching adapter row. Submit or the end of the timer asks
 * for a report, which the report observer passes to the quiz view model before it moves on to the
 * next question.
 */
package com.zalmevex.agile.learning.view.quiz

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.quiz.Option
import com.zalmevex.agile.learning.models.quiz.QuizQuestion
import com.zalmevex.agile.learning.models.quiz.QuizReport
import com.zalmevex.agile.learning.util.OnItemClickListener
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.widget.CustomTextView

class QuizQuestionFragment : BaseFragment(), OnItemClickListener, View.OnClickListener {

    private var animation: ObjectAnimator? = null
    private lateinit var quizViewModel: QuizViewModel
    private lateinit var questionViewModel: QuestionViewModel
    private lateinit var optionsAdapter: OptionsAdapter
    private var isAutosubmit = false
    override fun getFragLayoutId(): Int {
        return R.layout.lnd_quiz_question
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // If the "question" argument is missing, nothing below runs: no text, no options, no timer
        // and no submit listener.
        val quizQuestion = arguments?.getParcelable<QuizQuestion>("question")
        quizQuestion?.let {
            questionViewModel.quizQuestion = it
            requireView().findViewById<CustomTextView>(R.id.question)
                .text =
                "Question ${quizQuestion.questionNumber} : ${quizQuestion.question}"

            requireView().findViewById<CustomTextView>(R.id.question).movementMethod =
                ScrollingMovementMethod.getInstance()
            setOptions(quizQuestion = quizQuestion)
            startTimer(quizQuestion)
            requireView().findViewById<CustomTextView>(R.id.submit).setOnClickListener(this)
        }
    }

    private fun addObservers() {
        questionViewModel.optionsSelected.observe(this, Observer<ArrayList<String>> { options ->
        })
        // The report is merged into the shared quiz view model before nextQuestion, so the next
        // question starts after this answer has been recorded.
        questionViewModel.quizReport.observe(this, Observer<QuizReport> { quizReport ->
            this.quizViewModel.augmentQuizReport(quizReport = quizReport)
            quizViewModel.nextQuestion()
        })
        // Reflects a selection change made in the view model on the matching option row
        questionViewModel.checkUncheckOption.observe(this, Observer<Pair<Int, Boolean>> { pair ->
            if (this.optionsAdapter.optionList.size > pair.first) {
                // Positions at or past the adapter list size are ignored, so a stale index cannot
                // throw here.
                this.optionsAdapter.optionList[pair.first].selected = pair.second
                this.optionsAdapter.notifyItemChanged(pair.first)
            }
        })
    }

    /**
     * These lazy singletons are shared by every instance of this fragment. setActivity must store
     * a context before service is first read, because instance!! throws while it is still null.
     */
    companion object Injection {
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

        val questionRepositoryResult: QuestionRepository by lazy {
            QuestionRepository()
        }
        val quizFactoryResult: QuizFactory by lazy {
            QuizFactory(questionRepositoryResult)
        }

        fun setActivity(context: Context): Injection = apply { instance = context.applicationContext }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.submit) {
            this.questionViewModel.generateQuizReport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the parent fragment makes all question fragments under one parent share a
        // single QuizViewModel. Without a parent, quizViewModel stays uninitialized and the
        // getToken call in setOptions throws.
        parentFragment?.let {
            this.quizViewModel = ViewModelProviders.of(
                it,
                setActivity(activity!!).viewModelFactory
            ).get(QuizViewModel::class.java)
        }

        this.questionViewModel =
            ViewModelProviders.of(
                this,
                setActivity(activity!!).quizFactoryResult
            ).get(QuestionViewModel::class.java)

        // Observers are tied to the fragment lifecycle rather than the view lifecycle, so they are
        // registered once per fragment instance.
        addObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further ticks, which would otherwise call requireView after the view is
        // gone.
        countDownTimer?.cancel()
    }

    private fun setOptions(quizQuestion: QuizQuestion) {
        val optionsList = quizQuestion.options
        val questionType = quizQuestion.questionType

        this.optionsAdapter = OptionsAdapter(
            optionsList,
            questionType,
            false,
            quizViewModel.getToken(activity!!)
        )

        // Two options per row.
        val layoutManager = GridLayoutManager(activity, 2)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(OptionItemDecoration(0, 5))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator =
            DefaultItemAnimator()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            optionsAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnItemClickListener(this)
    }

    // Sets a click listener on each attached row and reports its adapter position
    private fun RecyclerView.addOnItemClickListener(onClickListener: OnItemClickListener) {
        this.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The listener is set on attach and cleared on detach, so a recycled row always
                // reports its current adapter position.
                view.setOnClickListener {
                    val adapterPosition =
                        this@addOnItemClickListener.getChildViewHolder(it).adapterPosition
                    // NO_POSITION is returned while a row is being removed or rebound; such clicks
                    // are dropped.
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        onClickListener.onItemClicked(adapterPosition, it)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
    }

    override fun onItemClicked(position: Int, view: View) {
        // Selection state is read from the view model's copy of the options, and the position
        // indexes that same list, since the adapter was built from quizQuestion.options.
        if (this.questionViewModel.quizQuestion.options[position].selected)
            this.questionViewModel.unSelectAnswer(option = this.questionViewModel.quizQuestion.options[position])
        else
            this.questionViewModel.selectAnswer(this.questionViewModel.quizQuestion.options[position])
    }

    private var countDownTimer: CountDownTimer? = null
    private fun startTimer(quizQuestion: QuizQuestion) {
        try {
            // The bar's max equals the question time in seconds, and each one-second tick adds 1,
            // so the bar fills as the time runs out.
            requireView().findViewById<ProgressBar>(R.id.progress_bar).max =
                quizQuestion.time
            startTimer(quizQuestion.time)
        } catch (e: Exception) {

        }
    }

    private fun startTimer(secound: Int) {
        // For example, a 30-second question gives 30000 ms with a 1000 ms interval, which produces
        // about one tick per second until onFinish.
        val time_in_milli_second: Long = (secound * 1000).toLong()
        try {
            countDownTimer = object : CountDownTimer(time_in_milli_second, 1000) {
                override fun onTick(leftTimeInMilliseconds: Long) {
                    // The bar shows elapsed seconds rather than remaining time. After 5 ticks on a
                    // 30-second question, the progress is 5 and the timer text reads "5".
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).progress =
                        requireView().findViewById<ProgressBar>(R.id.progress_bar).progress + 1
                    requireView().findViewById<CustomTextView>(R.id.timer_text)
                        .text = requireView().findViewById<ProgressBar>(R.id.progress_bar).progress.toString()
                }

                override fun onFinish() {
                    // When time expires, the same report path is used as for the submit button, so
                    // the answer is sent automatically.
                    this@QuizQuestionFragment.questionViewModel.generateQuizReport()
                }
            }.start()
        } catch (e: Exception) {

        }
    }
}
