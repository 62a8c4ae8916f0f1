/*
 * Binds one course's modules into the horizontal rows that ParentAdapter nests in each course
 * card, and opens the module detail screen on tap. Each bind loads the thumbnail through
 * Const.loadImage with the constructor token, sets the name and replaces the click listener, so a
 * recycled row never keeps an earlier module.
 */
package com.zalmevex.agile.learning.view.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity
import com.zalmevex.agile.learning.widget.CustomTextView
import java.util.ArrayList

class ChildAdapter(private val children: ArrayList<ModuleData>, private val token: String) :
    RecyclerView.Adapter<ChildAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<CustomTextView>(R.id.title)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun getItemCount(): Int = children.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val data = children[position]


        Const.loadImage(context, data.thumbnail, token, holder.imageView)
        holder.textView.text = data.moduleName

        // Opens the module detail screen for the tapped module
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, ModuleDetailActivity::class.java)
            // The module goes in under the key "data", so ModuleData must be Parcelable or
            // Serializable and the detail screen has to read that same key.
            intent.putExtra("data", data)
            holder.itemView.context.startActivity(intent)
        }

        // Clips the thumbnail to the view's outline, so a rounded background shape also shapes the
        // image; it is set on every bind rather than once in onCreateViewHolder.
        holder.imageView.clipToOutline = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lnd_progress_view_row, parent, false)
        )
    }
}
