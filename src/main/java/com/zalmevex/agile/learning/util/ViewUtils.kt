@file:JvmName("ViewUtils")

package com.zalmevex.agile.learning.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * View helpers shared by the learning screens. The loading spinner is shown while a request runs
 * and hidden when its result arrives.
 */
fun ProgressBar.showProgressBar() {
    visibility = View.VISIBLE
}

fun ProgressBar.hideProgressBar() {
    visibility = View.GONE
}

@JvmName("showProgressBarOf")
fun showProgressBar(progressBar: ProgressBar) = progressBar.showProgressBar()

@JvmName("hideProgressBarOf")
fun hideProgressBar(progressBar: ProgressBar) = progressBar.hideProgressBar()

/**
 * The list is shown and its "no data" text hidden, or the other way round.
 */
fun RecyclerView.showRecycleView(noData: TextView) {
    visibility = View.VISIBLE
    noData.visibility = View.GONE
}

fun RecyclerView.hideRecycleView(noData: TextView) {
    visibility = View.GONE
    noData.visibility = View.VISIBLE
}

@JvmName("showRecycleViewOf")
fun showRecycleView(recyclerView: RecyclerView, noData: TextView) = recyclerView.showRecycleView(noData)

@JvmName("hideRecycleViewOf")
fun hideRecycleView(recyclerView: RecyclerView, noData: TextView) = recyclerView.hideRecycleView(noData)

fun TextView.hideTextView() {
    visibility = View.GONE
}

fun show(view: View?) {
    view?.visibility = View.VISIBLE
}

fun hide(view: View?) {
    view?.visibility = View.GONE
}

/**
 * Closes the soft keyboard opened for this view's window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Fragment.hideKeyboard() {
    view?.hideKeyboard()
}

/**
 * Uses the focused view, or the window's root when nothing has focus.
 */
fun hideKeyboard(activity: Activity) {
    (activity.currentFocus ?: activity.window.decorView).hideKeyboard()
}

fun showToast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Pops the top back stack entry at once instead of scheduling it.
 */
fun popFragmentSync(activity: AppCompatActivity) {
    activity.supportFragmentManager.popBackStackImmediate()
}

fun Any.toJson(): String = Gson().toJson(this)

fun <T : Any> Observable<T>.observe(observer: Observer<T>) {
    subscribe(observer)
}
