/*
 * Looks up the lnd_activity_row views once per holder, so that ModuleListAdapter's binding reuses
 * them instead of searching the view tree again.
 */
package com.zalmevex.agile.learning.view.moduelDetail

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.widget.CustomTextView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val moduleType  = view.findViewById<CustomTextView>(R.id.moduleType)
        val status  = view.findViewById<CustomTextView>(R.id.status)
        val imageView : ImageView = view.findViewById<ImageView>(R.id.icon)
        /**
         * The adapter casts this bar's progressDrawable to LayerDrawable, so the layout must give
         * it a layered drawable.
         */
        val moduleProgress : ProgressBar = view.findViewById(R.id.determinateBar)
}
