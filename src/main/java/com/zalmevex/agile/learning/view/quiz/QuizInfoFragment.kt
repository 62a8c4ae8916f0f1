/*
 * Shows the quiz intro screen and starts the quiz when the start view is tapped. onCreate gets a
 * QuizViewModel scoped to the parent fragment through the Injection companion. initialize then
 * reads the timing flag, sends the quiz name to a hosting ModuleDetailActivity with a quiz_loaded
 * action, and attaches the click listener. onClick passes the quizId and moduleId arguments to
 * startQuiz.
 */
package com.zalmevex.agile.learning.view.quiz

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity
import com.zalmevex.agile.learning.widget.CustomTextView

class QuizInfoFragment : BaseFragment(), View.OnClickListener {
    private var isMandateTime = false
    lateinit var quizViewModel: QuizViewModel

    override fun getFragLayoutId(): Int {
        return R.layout.lnd_quiz_info_layout
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        isMandateTime = arguments?.getBoolean("ARG_IS_MANDATE_WITH_TIMING", false)
            ?: false

        setToolBar()
        (getView()?.findViewById<View>(R.id.start) as CustomTextView).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.start) {
            val quizId = arguments?.getString("quizId").toString()
            quizViewModel.startQuiz(
                quizId, arguments?.getString("moduleId").toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragment?.let {
            // Scoping to the parent fragment means other fragments under the same parent that ask
            // it for a QuizViewModel get this same instance and its quiz state.
            quizViewModel = ViewModelProviders.of(
                it, Injection.setActivity(activity!!).viewModelFactory
            ).get(QuizViewModel::class.java)
        }
    }

    fun setToolBar() {
        (activity as? ModuleDetailActivity)?.let {
            val bundle = Bundle().apply {
                putString("ARG_SCREEN_TITLE", quizViewModel.quizName)
                putString("action", "quiz_loaded")
            }
            it.onActionPerformed(bundle)
        }

    }

    // Lazily built dependencies shared by every quiz info screen; the context comes from setActivity.
    companion object Injection {
        var instance: Context? = null

        /**
         * The lazy delegate reads instance on first access, so setActivity must run before
         * service, repository or viewModelFactory is first touched; later setActivity calls
         * replace instance but leave the objects already built unchanged.
         */
        val service by lazy { NetworkModule(instance!!) }

        val repository by lazy {
            QuizRepository(service)
        }

        val viewModelFactory by lazy {
            QuizQuestionFactory(repository)
        }

        fun setActivity(context: Context): Injection {
            instance = context.applicationContext
            return this
        }
    }
}
