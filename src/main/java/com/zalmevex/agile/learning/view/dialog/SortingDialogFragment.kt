/*
 * Shows a dialog with a fixed radio-button layout, turns the checked button into 0, 1 or 2, and
 * hands that number to the target fragment under the "index" extra. onCreate takes the starting
 * index from the arguments, and onCreateView checks the child at that position and attaches the
 * listeners. Apply reports the current value, Clear All resets it to -1, and Close dismisses
 * without reporting.
 */
package com.zalmevex.agile.learning.view.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalmevex.agile.learning.R

class SortingDialogFragment : DialogFragment(), View.OnClickListener {

    private var content: String? = null
    private val EXTRA_MESSAGE = "index"
    /**
     * Nullable because it is read from arguments; -1 stands for no choice.
     */
    private var selectedIndex : Int? = -1

    private fun sendData(index: Int?) {
        val i = Intent().putExtra(EXTRA_MESSAGE, index)
        // The caller must set a target fragment first, or the !! throws.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, i)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no "index" key, getInt yields 0, so the first child starts checked.
        selectedIndex = arguments?.getInt(EXTRA_MESSAGE)
        setStyle(STYLE_NO_FRAME, R.style.Lnd_DefaultDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.lnd_layout_dialog, container, false)

        val apply = view.findViewById<View>(R.id.apply) as Button
        val close = view.findViewById<View>(R.id.close) as Button
        val clearAll = view.findViewById<View>(R.id.clearAll) as TextView
        val radioGroup = view.findViewById<View>(R.id.radioGroup) as RadioGroup

        if(selectedIndex != -1) {
            // The starting number is treated as a child position, not a view id.
            val rb = selectedIndex?.let { radioGroup.getChildAt(it) } as RadioButton
            rb.isChecked = true
        }


        apply.setOnClickListener(this)
        close.setOnClickListener(this)
        clearAll.setOnClickListener(this)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->

            selectedIndex =  when(checkedId) {
                R.id.dueDate -> {
                    0
                }
                R.id.alphabet -> {
                    1
                }
                R.id.pubDate -> {
                    2
                }
                else -> -1
            }

        }

        return view
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clearAll -> {
                view?.findViewById<RadioGroup>(R.id.radioGroup)!!.clearCheck()
                selectedIndex = -1
            }
            R.id.apply -> {
                // The sent value may be -1 if nothing is checked.
                sendData(selectedIndex)
            }
            R.id.close -> {
                dismiss()
            }
        }
    }
}
