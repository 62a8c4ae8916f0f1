package com.zalmevex.promotersdk.v2.util

import android.view.View

/**
 * Interface class that will help in handle onclick of views
 */
interface OnItemClickListener {

    /**
     * This method will help to handle click of views
     */
    fun onItemClicked(view: View?, position: Int)

    /**
     * This method will help to pass data to base activity to handle click on views
     */
    fun onItemClicked(vararg baseData: Any)
}
