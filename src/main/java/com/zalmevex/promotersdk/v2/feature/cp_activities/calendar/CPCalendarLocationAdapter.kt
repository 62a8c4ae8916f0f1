/*
 * Lists a calendar's camping locations, each with its name and its proposed start and end times
 * turned from 24-hour "HH:mm:ss" text into 12-hour form. Each row has edit and delete icons shown
 * according to isEditable. A tap on either icon passes that row's location to the listener given
 * to the constructor. Assigning locationList redraws every row.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationVO
import com.zalmevex.promotersdk.v2.util.toggleVisibility
import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat

class CPCalendarLocationAdapter(var activityClickListener: ActivityClickListener) :
    RecyclerView.Adapter<CPCalendarLocationAdapter.VH>() {

    var locationList: List<CampingLocationVO>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * One pair of formatters is shared by all rows and used only from onBindViewHolder. Both use
     * the default locale, so the AM/PM marker follows it.
     */
    private val parseFormat = SimpleDateFormat("HH:mm:ss")
    private val displayFormat = SimpleDateFormat("hh:mm a")

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val locationTv: TextView = itemView.findViewById(R.id.tv_location)
        val startTimeTv: TextInputEditText = itemView.findViewById(R.id.et_start_time)
        val endTimeTv: TextInputEditText = itemView.findViewById(R.id.et_end_time)
        val editIv: ImageView = itemView.findViewById(R.id.iv_edit)
        val deleteTv: ImageView = itemView.findViewById(R.id.iv_delete)

        init {
            editIv.setOnClickListener {
                // Taps on a row that is waiting to be removed are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    activityClickListener.onEdit(locationList?.get(adapterPosition)!!)
                }
            }
            deleteTv.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    activityClickListener.onDelete(locationList?.get(adapterPosition)!!)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return locationList?.size ?: 0
    }

    override fun onBindViewHolder(vh: VH, pos: Int) {
        // RecyclerView binds only positions below getItemCount, which is 0 while the list is null,
        // so the list is set here.
        val item = locationList!![pos]
        vh.locationTv.text = item.campingLocationName

        // a time that does not parse is shown as "-"
        vh.startTimeTv.setText(getDisplayFormattedTime(item.proposedStartTime).ifEmpty { "-" })
        // Same rule as the start time.
        vh.endTimeTv.setText(getDisplayFormattedTime(item.proposedEndTime).ifEmpty { "-" })

        // visibility
        vh.editIv.toggleVisibility(item.isEditable)
        vh.deleteTv.toggleVisibility(item.isEditable)
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.promoter_row_cp_calendar_location, container, false)
        return VH(view)
    }

    /**
     * For example, "14:30:00" becomes "02:30 PM" in an English locale. A null time is parsed as an
     * empty string, which throws ParseException, so the result is "". Text after a valid time
     * prefix is ignored by parse.
     */
    private fun getDisplayFormattedTime(time: String?): String {
        return try {
            displayFormat.format(parseFormat.parse(time ?: ""))
        } catch (e: ParseException) {
            ""
        }
    }
}
