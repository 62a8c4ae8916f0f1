package com.zalmevex.agile.learning.view.quiz

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around each answer option of a quiz question: horizontal on its left and right, vertical
 * above and below, both in dp.
 */
class OptionItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val h = (horizontal * density).toInt()
        val v = (vertical * density).toInt()
        outRect.set(h, v, h, v)
    }
}
