/*
 * Base fragment that inflates its subclass's layout and offers helpers for hiding the soft
 * keyboard and showing short toasts. Subclasses supply the layout and view model, and retry holds
 * a replaceable action that defaults to doing nothing.
 */
package com.zalmevex.promotersdk.v2.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

abstract class NewBaseFragment : Fragment() {

    abstract fun layoutId(): Int
    abstract fun provideBaseModel(): BaseViewModel?
    open fun onBackPressed() {

    }

    var retry: () -> Unit = {}

    fun hideKeyboard() {
        // Hide only when a view has focus
        val view = activity?.currentFocus
        view?.let { v ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The focused view's window token identifies the window whose keyboard is hidden.
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NewBaseActivity) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId(), container, false)
    }

    /**
     * Resolves the string resource and goes through the String overload, so a resource message
     * gets the same short toast.
     */
    fun showToast(@StringRes messageId: Int) {
        showToast(getString(messageId))
    }

    /**
     * A null message falls back to a generic text, so a toast is still shown.
     */
    fun showToast(message: String?) {
        if (message != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(
                context
                , "Something went wrong! Please try again later.",
                Toast.LENGTH_SHORT
            ).show()
    }

}
