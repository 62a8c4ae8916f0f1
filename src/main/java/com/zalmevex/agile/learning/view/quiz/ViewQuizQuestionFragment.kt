/*
 * Shows one quiz question with its options, taking the question from the fragment arguments and
 * leaving out the submit button, timer text and progress bar. onCreate gets the QuestionViewModel
 * through the companion's shared factory, which also records the application context. initialize
 * then reads the "question" parcelable and stores it in that view model. It fills the question
 * text and builds a two-column option grid. onCreate has to run before initialize, because
 * questionViewModel is lateinit and is read there.
 */
package com.zalmevex.agile.learning.view.quiz

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.models.quiz.QuizQuestion
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.widget.CustomTextView

class ViewQuizQuestionFragment : BaseFragment() {

    /**
     * Set only in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var questionViewModel: QuestionViewModel
    private lateinit var optionsAdapter: OptionsAdapter

    override fun getFragLayoutId(): Int  = R.layout.lnd_quiz_question

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // Without a "question" argument nothing below runs, and the views keep their layout
        // defaults.
        val quizQuestion: QuizQuestion? = arguments?.getParcelable<QuizQuestion>("question")
        if (quizQuestion != null) {
            questionViewModel.quizQuestion = quizQuestion
            // For example, questionNumber 3 and question "What is a sprint?" give "Question 3 :
            // What is a sprint?".
            requireView().findViewById<CustomTextView>(R.id.question).text = "Question ${quizQuestion.questionNumber} : ${quizQuestion.question}"

            // make the question text scrollable
            requireView().findViewById<CustomTextView>(R.id.question).movementMethod = ScrollingMovementMethod.getInstance()

            setOptions(quizQuestion)

            // hide the submit button
            requireView().findViewById<CustomTextView>(R.id.submit).visibility = View.GONE

            // remove the visibility of timer text
            requireView().findViewById<CustomTextView>(R.id.timer_text).visibility = View.GONE

            // remove the visibility of progress bar
            requireView().findViewById<android.widget.ProgressBar>(R.id.progress_bar).visibility = View.GONE

        }
    }

    private fun setOptions(quizQuestion: QuizQuestion) {
        val options = quizQuestion.options
        val questionType = quizQuestion.questionType

        // activity!! throws if the fragment is not attached to an activity.
        optionsAdapter = OptionsAdapter(options, questionType,true, questionViewModel.getToken(activity!!))
        // Two columns, so four options are laid out as two rows of two.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        // RecyclerView keeps every decoration it is given, so calling this again on the same view
        // would stack another one.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(OptionItemDecoration(0, 5))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = optionsAdapter
    }


    // Lazily created dependencies shared by all instances of this fragment
    companion object Injection {

        /**
         * Shared by all instances and holds the application context of whichever context was passed last.
         */
        var instance : Context? =  null

        /**
         * Reads instance only on first access, so setActivity must have run before that or the !!
         * throws; later context changes are not picked up.
         */
        val service : NetworkModule by lazy {
            NetworkModule(instance!!)
        }

        /**
         * Created once and shared by every fragment instance, so all view models made through
         * viewModelFactory use this one repository.
         */
        val repository : QuestionRepository by lazy {
            QuestionRepository()
        }

        val viewModelFactory : QuizFactory by lazy {
            QuizFactory(repository)
        }

        /**
         * Returns the companion itself so the caller can chain straight to viewModelFactory, as
         * onCreate does.
         */
        fun setActivity(context: Context) : Injection {
            instance = context.applicationContext
            return this
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory is only used when this fragment's ViewModelStore has no QuestionViewModel
        // yet; otherwise the existing one is returned.
        questionViewModel = ViewModelProviders.of(this, Injection.setActivity(activity!!).viewModelFactory)
            .get(QuestionViewModel::class.java)
    }


}
