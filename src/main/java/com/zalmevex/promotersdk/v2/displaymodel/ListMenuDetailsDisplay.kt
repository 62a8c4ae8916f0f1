/*
 * Turns a list of MenuDetailsResponse into a list of MenuDetailsDisplay, one per entry and in the
 * same order.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.MenuDetailsDisplay
import com.zalmevex.promotersdk.app.vo.MenuDetailsResponse
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class ListMenuDetailsDisplay : BaseDisplayData<List<MenuDetailsResponse>>() {
    var list: List<MenuDetailsDisplay>? = null

    override fun update(t: List<MenuDetailsResponse>) {
        // A new list is built on every call, so an empty input yields an empty list rather than
        // null; list is null only until the first update.
        val _listMenuDetailsDisplay = arrayListOf<MenuDetailsDisplay>()
        t.forEach {
            val menuDetailResponse = MenuDetailsDisplay()
            menuDetailResponse.update(it)
            _listMenuDetailsDisplay.add(menuDetailResponse)
        }
        list = _listMenuDetailsDisplay
    }
}
