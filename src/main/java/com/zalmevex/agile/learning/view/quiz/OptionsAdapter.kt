/*
 * Binds a quiz question's answer options into rows of the lnd_option layout. A radio button shows
 * for SINGLE_ANSWER_MCQ and a checkbox for any other type, each ticked from option.selected. In
 * review mode (viewQuiz) each row is also colored by comparing selected with correct, using three
 * tint lists built once in the init block. Image options load through Const.loadImage with the
 * token, while the rest show as scrollable text whose touches stop parent views from intercepting.
 */
package com.zalmevex.agile.learning.view.quiz

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.quiz.Option
import com.zalmevex.agile.learning.util.Const

class OptionsAdapter(
    val optionList: List<Option>,
    val questionType: String,
    val viewQuiz: Boolean = false,
    val token: String?
) :
    RecyclerView.Adapter<OptionsAdapter.MyViewHolder>() {
    /**
     * Checked green, unchecked dark gray; used for right picks and for wrong options left
     * unpicked.
     */
    var selectedColorStateList: ColorStateList
    /**
     * Green in both states, so a correct option the user did not pick still shows a green button.
     */
    var correctUnselectedColorStateList: ColorStateList
    /**
     * Checked turns red, so a wrong pick stands out, while unchecked stays dark gray.
     */
    var unSelectedColorStateList: ColorStateList

    override fun getItemCount(): Int {
        return optionList.size
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val option = optionList[position]
        // Exact, case-sensitive match; any other type string falls to the checkbox branch.
        if (questionType == "SINGLE_ANSWER_MCQ") {
            holder.singleCheck.visibility = View.VISIBLE
            holder.multiCheck.visibility = View.GONE
            holder.singleCheck.isChecked = option.selected
            holder.singleCheck.isChecked = option.selected
        } else {
            holder.singleCheck.visibility = View.GONE
            holder.multiCheck.visibility = View.VISIBLE
            holder.multiCheck.isChecked = option.selected
        }
        // When viewQuiz is false, this block is skipped and no text, tint or background color is
        // set here.
        if (viewQuiz) {
            // Example: selected and wrong gives red text, a red checked button and a red image
            // background; unselected and wrong gives gray text, a dark gray button and a
            // transparent background.
            if (option.selected) {
                if (option.correct) {
                    holder.textOption.setTextColor(-0xff0100)//green
                    holder.singleCheck.buttonTintList = selectedColorStateList
                    holder.multiCheck.buttonTintList = selectedColorStateList
                    holder.imageOption.setBackgroundColor(Color.parseColor("#00FF00"))
                } else {
                    holder.textOption.setTextColor(-0x10000)//red
                    holder.singleCheck.buttonTintList = unSelectedColorStateList
                    holder.multiCheck.buttonTintList = unSelectedColorStateList
                    holder.imageOption.setBackgroundColor(Color.parseColor("#FF0000"))
                }
            } else {
                if (option.correct) {
                    holder.textOption.setTextColor(-0xff0100)//green
                    holder.singleCheck.buttonTintList = correctUnselectedColorStateList
                    holder.multiCheck.buttonTintList = correctUnselectedColorStateList
                    holder.imageOption.setBackgroundColor(Color.parseColor("#00FF00"))
                } else {
                    holder.textOption.setTextColor(-0x777778)//gray
                    holder.singleCheck.buttonTintList = selectedColorStateList
                    holder.multiCheck.buttonTintList = selectedColorStateList
                    holder.imageOption.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
        // Both spellings of image are accepted; any other value is shown as text.
        when (option.optionType) {
            "IMAGE", "image" -> {
                // With a null token the load is skipped, but the image view is still made visible.
                token?.let { Const.loadImage(holder.imageOption.context, option.optionValue, it, holder.imageOption) }
                holder.imageOption.visibility = View.VISIBLE
                holder.textOption.visibility = View.GONE
            }
            else -> {
                // Handle any other cases
                holder.textOption.movementMethod = ScrollingMovementMethod.getInstance()
                holder.textOption.text = option.optionValue
                holder.imageOption.visibility = View.GONE
                holder.textOption.visibility = View.VISIBLE
            }
        }
        // Set on every bind, so a recycled row gets the same listener again.
        holder.textOption.setOnTouchListener { v, event ->
            handleTouchDisallowIntercept(
                v,
                event
            )
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.lnd_option, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Looks up the four views once per created row, so binding does not search the layout again.
     */
    inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var singleCheck: RadioButton
        var multiCheck: CheckBox
        var textOption: TextView
        var imageOption: ImageView

        init {
            singleCheck = view.findViewById(R.id.radioButton)
            multiCheck = view.findViewById(R.id.checkbox)
            textOption = view.findViewById(R.id.text_option)
            imageOption = view.findViewById(R.id.image_option)
        }
    }

    companion object {
        /**
         * Returns whatever requestDisallowIntercept returns, which is false.
         */
        private fun handleTouchDisallowIntercept(view: View, event: MotionEvent): Boolean {
            return requestDisallowIntercept(view, event)
        }

        private fun requestDisallowIntercept(view: View, event: MotionEvent): Boolean {
            // Asks the parent chain not to intercept this gesture, so scrolling the text is not
            // taken over by an enclosing scrolling view; returning false lets the TextView still
            // handle the event.
            view.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    /**
     * Runs at construction, assigning the three lists before any row can be bound.
     */
    init {
        // Define the state lists for different color states
        val stateList = arrayOf(
            intArrayOf(
                -android.R.attr.state_checked
            ), // Unchecked state
            intArrayOf(
                android.R.attr.state_checked
            ) // Checked state
        )
        // Pairs by index with stateList: index 0 is unchecked and index 1 is checked, and
        // ColorStateList uses the first spec that matches the view's state.
        val colorList = intArrayOf(
            Color.DKGRAY,  // Color for unchecked state
            Color.GREEN // Color for checked state
        )
        selectedColorStateList = ColorStateList(stateList, colorList)

        correctUnselectedColorStateList = ColorStateList(stateList, intArrayOf(Color.GREEN, Color.GREEN))

        unSelectedColorStateList = ColorStateList(stateList, intArrayOf(Color.DKGRAY, -65536))//red
    }
}
