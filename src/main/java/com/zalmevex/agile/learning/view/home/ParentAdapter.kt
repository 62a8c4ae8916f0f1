/*
 * Renders a list of courses, each row holding a header, a view-all link and a nested horizontal
 * RecyclerView of that course's modules. Binding a row gives the nested list a fresh
 * LinearLayoutManager and a new ChildAdapter sharing this adapter's token. The view-all link hands
 * a CommanModuleFragement, built with the course id and the courses tag, to
 * MainActivity.navigateModuleList along with the course name.
 */
package com.zalmevex.agile.learning.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.dashboard.CourseData
import com.zalmevex.agile.learning.view.coures.CommanModuleFragement
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.learning.widget.CustomTextView
import java.util.ArrayList

/**
 * @param parents is courseList
 */
class ParentAdapter(private val parents: ArrayList<CourseData>, private val token: String) :
    RecyclerView.Adapter<ParentAdapter.ViewHolder>() {

    private val viewPool = RecyclerView.RecycledViewPool()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_child)
        val textView: TextView = itemView.findViewById<CustomTextView>(R.id.header)
        val viewAll: TextView = itemView.findViewById<CustomTextView>(R.id.view_course_module)
    }


    override fun getItemCount(): Int = parents.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val data = parents[position]

        holder.textView.text = data.name
        holder.recyclerView.apply {
            // A new horizontal manager and ChildAdapter are created on every bind, because the row
            // may be recycled from another course and must show only this course's modules.
            layoutManager = LinearLayoutManager(
                holder.recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = ChildAdapter(data.learnerModuleList, token)
        }

        // Shows the full module list of this course
        holder.viewAll.setOnClickListener {
            // The cast requires the row's context to be a MainActivity; under any other host it
            // throws ClassCastException.
            val activity = context as MainActivity
            activity.navigateModuleList(fragement(data.id, context.getString(R.string.lnd_courses_tag)), data.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.lnd_parent_recycler, parent, false)
        )
    }

    /**
     * Packs the course id under "id" and the tag under "tag" in the fragment's arguments, the keys
     * CommanModuleFragement receives.
     */
    private fun fragement(i: Int, tag: String): Fragment {
        val fragment = CommanModuleFragement()
        val bundle = Bundle()
        bundle.putInt("id", i)
        bundle.putString("tag", tag)
        fragment.arguments = bundle
        return fragment
    }


}
