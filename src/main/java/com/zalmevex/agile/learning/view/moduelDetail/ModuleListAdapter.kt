/*
 * Binds each ActivityData to one lnd_activity_row, showing the activity's name, an icon picked by
 * its type, its duration in minutes and a tinted progress bar. The bar's value and tint come from
 * activityProgressStatus. The bar is hidden when moduleStatus equals the expired string. Views are
 * found once in ViewHolder and reused.
 */
package com.zalmevex.agile.learning.view.moduelDetail

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.dashboard.ActivityData
import com.zalmevex.agile.learning.util.Const

/**
 * activityList is nullable, but getItemCount uses !!, so a null list throws as soon as
 * RecyclerView asks for the count.
 */
class ModuleListAdapter(internal val activityList: ArrayList<ActivityData>?,val moduleStatus: String?) : RecyclerView.Adapter<ViewHolder>() {
    override fun getItemCount(): Int {
        return activityList!!.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val item = if (activityList == null) null else activityList[position]
        // The status view ends up showing the duration, which is set at the end of this method.
        holder.moduleType?.text = item?.activityName
        holder.status?.text = item?.activityProgressStatus
        // The icon resource id is also stored as the row's tag, so code holding the view can read
        // which icon it shows.
        val activityItemId = Const.getIconType(item!!.activityType)
        holder.imageView.setImageResource(activityItemId)
        holder.itemView.tag = activityItemId
        //for expired module to hide progress bar
        if (!moduleStatus.equals(context.getString(R.string.lnd_expired),false)) {
            // The bar's drawable must be a LayerDrawable with at least three layers; only layer
            // index 2 is tinted.
            val progressBackground = holder.moduleProgress.progressDrawable as LayerDrawable
            val progress =
                progressBackground.getDrawable(2)
            // Any status other than the three handled here leaves the value this recycled holder
            // last held.
            if (item.activityProgressStatus == null || item.activityProgressStatus == "NOT_STARTED") {
                holder.moduleProgress.progress = 100
                progress.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.lnd_not_started_indicator
                    ), PorterDuff.Mode.SRC_IN
                )
            } else if (item.activityProgressStatus == "IN_PROGRESS") {
                holder.moduleProgress.progress = 50
            } else if (item.activityProgressStatus == "COMPLETED") {
                holder.moduleProgress.progress = 100
            }
            // The tint follows the value. For example, IN_PROGRESS sets 50, which gives the
            // in-progress colour. COMPLETED sets 100 and gets the completed colour only if the
            // status equals the lnd_completed string exactly; otherwise the layer keeps its
            // previous filter.
            if (holder.moduleProgress.progress == 0) {
                progress.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.lnd_not_started_indicator
                    ), PorterDuff.Mode.SRC_IN
                )
            } else if (holder.moduleProgress.progress == 50) {
                progress.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.lnd_in_progress_indicator
                    ), PorterDuff.Mode.SRC_IN
                )

            } else if (holder.moduleProgress.progress == 100 && item.activityProgressStatus.equals(
                    context.getString(R.string.lnd_completed),
                    false
                )
            ) {
                progress.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.lnd_completed_indicator
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        } else {
            // For expired modules, the bar is removed from the layout rather than just hidden.
            holder.moduleProgress.visibility = View.GONE
        }
        // The time is divided by 60 to show minutes; for example, 120 gives 2.
        val activityTime = item.activityTime / 60
        holder.status.text = "$activityTime min"
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.lnd_activity_row, parent, false)
        return ViewHolder(v)
    }
}
