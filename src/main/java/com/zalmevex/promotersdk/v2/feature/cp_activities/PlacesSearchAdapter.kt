/*
 * Shows place results in one of two modes, chosen by isAutoCompleteRequest: autocomplete
 * recommendations show only a description, and search results show a name and an address.
 * Assigning list redraws every row. A tap calls onPlaceClick with one argument filled for the
 * current mode and the other null. The flag is read at bind time and again at click time, so
 * changing it without reassigning list leaves rows drawn in the old mode while clicks already
 * follow the new one.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.promotersdk.app.databinding.PromoterRowPlacesSearchBinding
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesItemVO

class PlacesSearchAdapter : RecyclerView.Adapter<PlacesSearchAdapter.VH>() {
    var list: List<PlacesItemVO>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isAutoCompleteRequest = false
    var onPlaceClick: OnPlaceClick? = null

    override fun getItemCount() = list?.size ?: 0

    override fun onBindViewHolder(vh: VH, position: Int) {
        val item = list?.get(position)
        // Rows are recycled, so both branches set the address visibility. Otherwise a row hidden
        // in autocomplete mode could stay hidden when reused for a search result.
        if (isAutoCompleteRequest) {
            vh.nameTv.text = item?.placeRecommendationItemVO?.description
            vh.addressTv.visibility = View.GONE
        } else {
            vh.nameTv.text = item?.placesSearchItemVO?.name
            vh.addressTv.text = item?.placesSearchItemVO?.address
            vh.addressTv.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            PromoterRowPlacesSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return  VH(binding)
    }

    inner class VH(binding: PromoterRowPlacesSearchBinding) : RecyclerView.ViewHolder(binding.root) {
        val nameTv: TextView = binding.tvName
        val addressTv: TextView = binding.tvAddress
        val container: CardView = binding.container
        init {
            container.setOnClickListener {
                // A row that has been removed, or whose data changed before the next layout,
                // reports NO_POSITION. Returning early keeps list.get from being called with -1.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (isAutoCompleteRequest) {
                    onPlaceClick?.onPlaceClick(
                        list?.get(adapterPosition)?.placeRecommendationItemVO,
                        null
                    )
                } else {
                    onPlaceClick?.onPlaceClick(null, list?.get(adapterPosition)?.placesSearchItemVO)
                }
            }
        }
    }
}
