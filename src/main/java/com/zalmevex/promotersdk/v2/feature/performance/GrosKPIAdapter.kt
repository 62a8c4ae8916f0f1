/*
 * Shows each PerformanceKPIList entry as a cell with its KPI name and mtd value. The width of each
 * cell is fixed when its holder is created, from the parent's measured width and the current item
 * count. A single item takes the full width, two items each take half, and more than two each take
 * half minus 20 pixels.
 */
package com.zalmevex.promotersdk.v2.feature.performance

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.promotersdk.app.databinding.PromoterAdapterGrosKpiBinding
import com.zalmevex.promotersdk.app.vo.PerformanceKPIList

class GrosKPIAdapter(private val performanceKPIList: List<PerformanceKPIList>) :
    RecyclerView.Adapter<GrosKPIAdapter.GrosKPIHolder>() {
    override fun getItemCount(): Int {
        // The isNotEmpty branch gives the same result as returning size directly; an empty list
        // yields 0.
        return if (performanceKPIList.isNotEmpty()) {
            performanceKPIList.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: GrosKPIHolder, position: Int) {
        // A null entry, name or mtd shows as an empty string.
        holder.tvGrosName.text = performanceKPIList[position]?.performanceKPIName ?: ""
        holder.tvGrossValue.text = performanceKPIList[position]?.mtd ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GrosKPIHolder {
        val binding = PromoterAdapterGrosKpiBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Uses the parent's width at the moment the holder is created; with a width of 1080, one
        // item gets 1080, two items get 540 each, and three or more get 520 each.
        var measuredWidth = parent.measuredWidth
        if (itemCount == 2) {
            measuredWidth /= 2
        } else if (itemCount > 2) {
            measuredWidth = (measuredWidth / 2) - 20
        }
        // Inflating against the parent with attachToRoot false gives the root RecyclerView layout
        // params that can be resized here.
        val params =
            binding.root.layoutParams as RecyclerView.LayoutParams
        params.width = measuredWidth
        binding.root.layoutParams = params
        return GrosKPIHolder(binding)
    }

    class GrosKPIHolder(binding: PromoterAdapterGrosKpiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tvGrosName: TextView = binding.tvGrosName
        val tvGrossValue: TextView = binding.tvGrossCount
    }
}
