/*
 * Callback contract that reports a click with the item's position and the clicked view.
 */
package com.zalmevex.agile.learning.util

import android.view.View

interface OnItemClickListener{
    fun onItemClicked(position:Int,view:View)
}
