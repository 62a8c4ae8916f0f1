/*
 * Shows a dialog with one radio button per string passed in its arguments, preselects a starting
 * index, and reports the chosen index and the title back to the target fragment. newInstance packs
 * the title, the array and the index into the arguments. onCreate reads the index and sets the
 * frame style, and onCreateView then builds the buttons, checks the starting one and wires the
 * listeners. The checked-change listener keeps selectedTypeIndex equal to the checked button's id,
 * which is its array position. Clear All resets it to -1, Apply sends it through the target's
 * onActivityResult, and Close dismisses without sending anything.
 */
package com.zalmevex.agile.learning.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.widget.CustomTextView

class FilterAndSortFragment : DialogFragment(), View.OnClickListener {

    private var content: String? = null
    private lateinit var title: CustomTextView
    /**
     * -1 means nothing is selected; the missing-argument default, Clear All and an empty check all
     * use this value.
     */
    private var selectedTypeIndex: Int = -1

    companion object {
        @JvmStatic
        fun newInstance(title: String, array: Array<String>?, index: Int) =
            FilterAndSortFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_SCREEN_TITLE", title)
                    putStringArray("ARG_FILTER_SORT_TYPE", array)
                    // Read back in onCreate; it must be -1 or a valid position in the array, or
                    // the preselection in onCreateView fails.
                    putInt("index", index)
                }
            }
    }

    @SuppressLint("NewApi")
    private fun addRadioButton(radioGroup: RadioGroup, stringArray: Array<String>?) {

        // The array must be non-null; an empty array adds no buttons.
        for (i in stringArray!!.indices) {
            val rdbtn = RadioButton(context)
            // The button id is its index in the array, used as the selected index
            rdbtn.id = i
            val radioGroupParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            rdbtn.text = stringArray[i]
            rdbtn.buttonDrawable =
                ResourcesCompat.getDrawable(resources, R.drawable.lnd_checkbox_bg, null)
            context?.let {ctx->
                if(ctx.resources != null){
                    rdbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    rdbtn.setTextColor(ContextCompat.getColor(ctx,R.color.lnd_light_grey))
                    rdbtn.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                    rdbtn.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    rdbtn.typeface = Const.getFont((context?.applicationContext))
                    rdbtn.setTextColor(ContextCompat.getColor(ctx,R.color.lnd_light_grey))
                    // setPadding takes raw pixels, so this spacing does not scale with screen
                    // density.
                    rdbtn.setPadding(0, 16,0, 16)
                }
            }
            rdbtn.layoutParams = radioGroupParams
            radioGroup.addView(rdbtn)
        }
    }

    private fun sendData(index: Int) {
        // The result carries the index, which may be -1 when nothing is chosen, and the title
        // shown in the dialog.
        val i = Intent().putExtra("index", index)
            .putExtra("ARG_SCREEN_TITLE", title.text)
        // The caller must have set a target fragment, or this throws before dismiss runs.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, i)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument and a missing key both give -1, so no button starts checked.
        selectedTypeIndex = arguments?.getInt("index", -1) ?: -1
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Lnd_DefaultDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.lnd_fragment_filter_and_sort, container, false)

        title = view.findViewById(R.id.title)
        title.text = arguments?.getString("ARG_SCREEN_TITLE")
        val apply = view.findViewById<View>(R.id.apply) as Button
        val close = view.findViewById<View>(R.id.close) as Button
        val clearAll = view.findViewById<View>(R.id.clearAll) as TextView
        val radioGroup = view.findViewById<View>(R.id.radioGroup) as RadioGroup

        // This must run before the preselection below, which looks up a child at
        // selectedTypeIndex.
        addRadioButton(radioGroup, arguments?.getStringArray("ARG_FILTER_SORT_TYPE"))

        if (selectedTypeIndex != -1) {
            // For example, index 2 checks the third button added. The listener is attached only
            // afterwards, but selectedTypeIndex already holds 2 from onCreate.
            val rb = radioGroup.getChildAt(selectedTypeIndex) as RadioButton
            rb.isChecked = true
        }

        apply.setOnClickListener(this)
        close.setOnClickListener(this)
        clearAll.setOnClickListener(this)

        // RadioGroup reports -1 here after clearCheck, so clearing also leaves the sentinel in
        // place.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedTypeIndex = checkedId
        }

        return view
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clearAll -> {
                // clearCheck also fires the listener with -1; the next line sets the same value
                // directly.
                view?.findViewById<RadioGroup>(R.id.radioGroup)!!.clearCheck()
                selectedTypeIndex = -1
            }
            R.id.apply -> {
                sendData(selectedTypeIndex)
            }
            R.id.close -> {
                dismiss()
            }
        }
    }
}
