/*
 * Callbacks a calendar raises: add an entry to a day, or edit or delete a camping location.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar

import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CampingLocationVO

interface ActivityClickListener {
    fun onAdd(day: CalDayVO)
    fun onEdit(location: CampingLocationVO)
    fun onDelete(location: CampingLocationVO)
}
