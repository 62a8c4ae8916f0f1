/*
 * Shows a dialog with a fixed radio-button layout, turns the checked button into 0, 1 or 2, and
 * returns that number under the "index" extra to the target fragment. onCreate reads the starting
 * index, and onCreateView checks the child at that position and wires the listeners. Apply sends
 * the current value, Clear All resets it to -1, and Close dismisses without a result.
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

class FilterDialogFragment : DialogFragment(), View.OnClickListener {

    private var content: String? = null
    private val EXTRA_MESSAGE = "index"
    /**
     * Nullable because it comes from arguments; -1 means no choice.
     */
    private var selectedIndex : Int? = -1

    private fun sendData(index: Int?) {
        val i = Intent().putExtra(EXTRA_MESSAGE, index)
        // Requires a target fragment set by the caller, or the !! throws.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, i)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt without a default returns 0 for an absent key, so a missing index
        // preselects the first child.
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
            // The stored number is used as a child position within the inflated group.
            val rb = selectedIndex?.let { radioGroup.getChildAt(it) } as RadioButton
            rb.isChecked = true
        }

        apply.setOnClickListener(this)
        close.setOnClickListener(this)
        clearAll.setOnClickListener(this)

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedIndex = when(checkedId) {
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
                // This may send -1 when nothing is checked.
                sendData(selectedIndex)
            }
            R.id.close -> {
                dismiss()
            }
        }
    }
}
