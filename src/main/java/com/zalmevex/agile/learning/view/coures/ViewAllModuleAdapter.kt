/*
 * Binds module rows from a list owned by the caller, which keeps changing that list and calling
 * notifyDataSetChanged. Each row shows the course, module name, activity count, publish date and
 * status text, and it loads a thumbnail with the token. Tapping a row opens ModuleDetailActivity
 * with that module. The progressStatus sets the bar length, whether the due text shows, and the
 * bar tint.
 */
package com.zalmevex.agile.learning.view.coures

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity
import com.zalmevex.agile.learning.widget.CustomTextView

class ViewAllModuleAdapter(
    private val dataList: ArrayList<ModuleData>?,
    private val token: String,
) : RecyclerView.Adapter<ViewAllModuleAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        // dataList must not be null or this throws; the list screen passes its sortedList.
        return dataList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context

        val primeData =
            dataList?.get(position)
        holder.name?.text = "Course : ${primeData?.courseName}"
        holder.dueDay?.text = "Due in ${primeData?.expiryDays} d"
        holder.moduleName?.text = primeData?.moduleName
        holder.moduleCount?.text = "Module | ${primeData?.activityCount} Activity"
        holder.date?.text =
            "Published on ${Const.getDateFormat(primeData?.assignmentDate, true)}"
        holder.status?.text =
            primeData?.let { if (it.progressStatus != null) Const.getStatusType(it.progressStatus!!) else null }

        Const.loadImage(context, primeData?.thumbnail, token, holder.courseImage)

        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, ModuleDetailActivity::class.java)
            // The whole ModuleData goes in as an extra, so it must be Parcelable or Serializable
            // for this putExtra call to compile.
            intent.putExtra("data", primeData)
            holder.itemView.context.startActivity(intent)
        }

        // An unknown status is shown like an expired one.
        if (primeData?.progressStatus == PROGRESS_NOT_STARTED) {
            holder.moduleProgress.progress = 100
            holder.dueDay.visibility = View.VISIBLE

        } else if (primeData?.progressStatus == PROGRESS_IN_PROGRESS) {
            holder.moduleProgress.progress = 50
            holder.dueDay.visibility = View.VISIBLE
        } else if (primeData?.progressStatus == PROGRESS_COMPLETED) {
            holder.moduleProgress.progress = 100
            holder.dueDay.visibility = View.GONE
        } else {
            holder.moduleProgress.progress = 100
            holder.dueDay.visibility = View.GONE
        }

        // Layer 2 of the progress bar's layer list is the filled progress part
        val drawable =
            (holder.moduleProgress.progressDrawable as LayerDrawable).getDrawable(2)

        // The tint comes from the bar value together with the status, compared without regard to
        // case against string resources; a full bar whose status matches neither resource falls
        // through to the expired tint.
        if (holder.moduleProgress.progress == 100 && primeData?.progressStatus.equals(context.getString(R.string.lnd_not_started),ignoreCase = true)) {
            drawable.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.lnd_not_started_indicator
                ), PorterDuff.Mode.SRC_IN
            )
        } else if (holder.moduleProgress.progress == 50) {
            drawable.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.lnd_in_progress_indicator
                ), PorterDuff.Mode.SRC_IN
            )
        } else if (holder.moduleProgress.progress == 100 && primeData?.progressStatus.equals(context.getString(R.string.lnd_completed),ignoreCase = true)) {
            drawable.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.lnd_completed_indicator
                ), PorterDuff.Mode.SRC_IN
            )
        } else {
            // Expired rows, unknown statuses and full bars that matched neither resource get the
            // expired tint.
            drawable.setColorFilter(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.lnd_expired_indicator
                ), PorterDuff.Mode.SRC_IN
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.lnd_module_row, parent, false)
        )
    }

    /**
     * Looks up each row view once, when the row is inflated, so binding only sets values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<CustomTextView>(R.id.course_name)
        val dueDay = view.findViewById<CustomTextView>(R.id.days)
        val moduleName = view.findViewById<CustomTextView>(R.id.moduleName)
        val moduleCount = view.findViewById<CustomTextView>(R.id.moduleCount)
        val date = view.findViewById<CustomTextView>(R.id.date)
        val status = view.findViewById<CustomTextView>(R.id.status)
        val courseImage = view.findViewById<ImageView>(R.id.courseImage)
        val moduleProgress: ProgressBar = view.findViewById(R.id.determinateBar)

    }
}
