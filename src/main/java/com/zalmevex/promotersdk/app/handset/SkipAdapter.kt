/*
 * Shows skip reasons as a single-choice RecyclerView list and stores the chosen text in a shared
 * companion field. A tap on a row or its radio button runs updateList, which saves that reason,
 * flags only that item as selected and rebinds all rows so onBindViewHolder redraws the checks.
 */
package com.zalmevex.promotersdk.app.handset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.v2.displaymodel.HandSetSkipModel

class SkipAdapter (private val handsetList: List<HandSetSkipModel>?)
    : RecyclerView.Adapter<SkipAdapter.SkipViewHolder>() {
    /**
     * Static and shared by all adapter instances, so the last chosen reason persists until a later
     * tap overwrites it.
     */
    companion object {
        @JvmStatic
        var skipReason=""
    }


    inner class SkipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.name)
        var radiobutton: RadioButton = itemView.findViewById(R.id.radiobutton)
    }

    override fun getItemCount(): Int {
        return handsetList?.size?:0
    }

    fun updateList(position: Int) {
        skipReason= handsetList?.get(position)?.skipReasons!!
        // Clearing every other flag keeps at most one row checked; for example, tapping position 2
        // of three items yields false, false, true.
        handsetList?.forEachIndexed { index, handsetModel -> handsetModel.radioButton = index==position }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SkipViewHolder, position: Int) {
        holder.name.text=handsetList?.get(position)?.skipReasons
        holder.radiobutton.isChecked=handsetList?.get(position)?.radioButton!!
        holder.radiobutton.setOnClickListener { updateList(position) }
        holder.itemView.setOnClickListener { updateList(position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkipViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.promoter_skip_item, parent, false)
        return SkipViewHolder(v)
    }
}
