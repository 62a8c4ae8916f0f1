/*
 * Shows modules from the given list in rows of the lnd_latest_view_row layout, each with a name
 * and a thumbnail drawn through Const.loadRoundImage with the constructor token. It differs from
 * InProgressModuleAdapter only in that layout and image call; binding and the tap that opens the
 * module detail screen work the same way.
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

class LatestModuleAdapter(private val moduleList: ArrayList<ModuleData>, private val token: String) :
    RecyclerView.Adapter<LatestModuleAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Nullable lookup: a layout without R.id.title leaves this null, and the safe call at bind
         * time then sets no text.
         */
        val title: CustomTextView? = view.findViewById(R.id.title)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
    }

    override fun getItemCount(): Int = moduleList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val data = moduleList[position]

        holder.title?.text = data.moduleName


        Const.loadRoundImage(context, data.thumbnail, token, holder.imageView)

        // Opens the module detail screen for the tapped module
        holder.itemView.setOnClickListener {
            val intent = Intent(holder.itemView.context, ModuleDetailActivity::class.java)
            // The bound module travels under the key "data" in the intent extras.
            intent.putExtra("data", data)
            holder.itemView.context.startActivity(intent)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lnd_latest_view_row, parent, false)
        )
    }

}
