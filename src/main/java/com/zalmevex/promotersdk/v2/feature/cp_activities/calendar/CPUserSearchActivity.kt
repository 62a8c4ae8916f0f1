/*
 * Search screen that returns one entry from a hierarchy list. onCreate reads the list and the
 * promoterType string from the launching intent and hands them to a HierarchyAdapter. Typed text
 * goes to that adapter's filter. A click puts the chosen HierarchyData into the result intent
 * under its class name, sets RESULT_OK and finishes.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalmevex.promotersdk.v2.feature.cp_activities.HierarchyAdapter
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.BundleListVO
import com.zalmevex.promotersdk.v2.model.cp_activities.HierarchyData
import com.zalmevex.promotersdk.v2.util.OnItemClickListener
import java.io.Serializable

class CPUserSearchActivity : BaseSearchActivity() {

    private lateinit var adapter: HierarchyAdapter
    private lateinit var userList: List<HierarchyData>

    override fun onSearchTextChanged(str: CharSequence?) {
        adapter.filter.filter(str)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userBundle = intent.getSerializableExtra(BundleListVO::class.java.name) as BundleListVO
        val promoterHierarchy = intent.getStringExtra("promoterType")

        // Kept so the position-based click can look entries up, which means it must be set here
        // before any click arrives.
        userList = userBundle.list as List<HierarchyData>

        adapter = HierarchyAdapter(clickListener, promoterHierarchy!!, this)
        adapter.setUsers(userList)
        binding.rvSearch.adapter = adapter
    }

    /**
     * This is a property initializer, so it runs during construction and already exists when
     * onCreate passes it to the adapter.
     */
    private val clickListener = object : OnItemClickListener {
        override fun onItemClicked(view: View?, position: Int) {
            val intent = Intent()
            intent.putExtra(HierarchyData::class.java.name, userList[position] as Serializable)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun onItemClicked(vararg objects: Any) {
            val intent = Intent()
            intent.putExtra(HierarchyData::class.java.name, objects[0] as HierarchyData)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
