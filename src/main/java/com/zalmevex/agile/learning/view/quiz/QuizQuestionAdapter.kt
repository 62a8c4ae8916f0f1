/*
 * Pages through quiz reports, creating one ViewQuizQuestionFragment per position; a null list
 * gives zero pages.
 */
package com.zalmevex.agile.learning.view.quiz

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zalmevex.agile.learning.models.quiz.QuizReport

class QuizQuestionAdapter(
    private val questionList: ArrayList<QuizReport>?, fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return questionList?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The question gets a 1-based number before being bundled, so position 0 shows as question
        // 1; a report with no question leaves the bundle empty.
        questionList?.get(position)?.quizQuestion?.apply {
            questionNumber = position + 1
            bundle.putParcelable("question", this)
        }
        return ViewQuizQuestionFragment().apply {
            arguments = bundle
        }
    }
}
