/*
 * Base fragment that inflates its view binding through the inflate function given to its
 * constructor. It routes its view model's ViewStatus stream into the host BaseActivity's shared
 * observer. The binding lives from onCreateView to onDestroyView. The host reference is set in
 * onAttach, and onActivityCreated needs it.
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
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    private val inflateMethod: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> VB
) : Fragment() {

    /**
     * Reading binding before onCreateView or after onDestroyView throws a NullPointerException.
     */
    private var _binding: VB? = null

    abstract fun provideBaseModel(): BaseViewModel?

    val binding: VB
        get() = _binding!!

    /**
     * This is assigned only when the host is a BaseActivity; with any other host,
     * onActivityCreated fails when it reads this uninitialized property.
     */
    lateinit var baseActivity: BaseActivity<*>

    lateinit var viewModelFactory: ViewModelProvider.Factory

    var retry: () -> Unit = {}

    fun hideKeyboard() {
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = activity?.currentFocus
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (view != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not register a duplicate.
        provideBaseModel()?.error?.observe(viewLifecycleOwner, baseActivity.observer)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity<*>)
            baseActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager adds the returned root to the container.
        _binding = inflateMethod.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun onBackPressed() {}

    fun showToast(@StringRes stringResourceId: Int) {
        showToast(getString(stringResourceId))
    }

    fun showToast(message: String?) {

        // A null message falls back to a generic error text.
        message?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        } ?: run {
            Toast.makeText(context,"Something went wrong! Please try again later.",Toast.LENGTH_SHORT).show()
        }
    }
}
