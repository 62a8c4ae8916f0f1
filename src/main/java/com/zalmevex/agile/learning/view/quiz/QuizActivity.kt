/*
 * Hosts the quiz screen by passing the "data" bundle from the launching intent to a new
 * QuizFragment, which replaces the main container without a back-stack entry.
 */
package com.zalmevex.agile.learning.view.quiz

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.view.comman.BaseActivity

class QuizActivity : BaseActivity() {
    override fun getLayoutId(): Int =
        R.layout.lnd_quiz_layout

    override fun setView() {
        // If there are no extras or no "data" bundle, the fragment gets null arguments.
        navigateToQuizFragment(intent.extras?.getBundle("data"))
    }

    private fun navigateToQuizFragment(bundle: Bundle?) {
        // QuizFragment is shown here. It is registered under the tag "QuizQuestion".
        val fragment: Fragment = QuizFragment()
        fragment.arguments = bundle
        this.replaceFragment(
            fragment,
            isAddToBackStack = false,
            isReplace = true,
            tag = "QuizQuestion",
            container = R.id.lnd_base_main_container
        )
    }

}
