/*
 * Lists modules from the given list in rows of the same layout ChildAdapter inflates, each with a
 * name and a thumbnail fetched by Const.loadImage with the constructor token. onCreateViewHolder
 * inflates the row, onBindViewHolder fills it for its position, and a tap starts the module detail
 * screen with that module attached.
 */
package com.zalmevex.agile.learning.view.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity
import com.zalmevex.agile.learning.widget.CustomTextView
import java.util.ArrayList

class InProgressModuleAdapter(private val moduleList: ArrayList<ModuleData>, private val token: String) :
    RecyclerView.Adapter<InProgressModuleAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable lookup: if the inflated layout has no R.id.title view, this stays null and the
         * safe call in onBindViewHolder sets no text.
         */
        val title: CustomTextView? = view.findViewById(R.id.title)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
    }

    override fun getItemCount(): Int = moduleList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val data = moduleList[position]

        holder.title?.text = data.moduleName

        Const.loadImage(context, data.thumbnail, token, holder.imageView)

        // Opens the module detail screen for the tapped module
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, ModuleDetailActivity::class.java)
            // The module is passed under the key "data", which the detail screen must read; each
            // bind replaces the previous listener, so a recycled row opens its current module.
            intent.putExtra("data", data)
            holder.itemView.context.startActivity(intent)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lnd_progress_view_row, parent, false)
        )
    }
}
