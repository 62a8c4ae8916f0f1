/*
 * Toggles only between VISIBLE and GONE; an INVISIBLE view is left unchanged.
 */
package com.zalmevex.promotersdk.v2.util

import android.view.View

fun View.toggleVisibility(showView: Boolean) {
    if (showView) {
        if (visibility == View.GONE)
            visibility = View.VISIBLE
    } else {
        if (visibility == View.VISIBLE)
            visibility = View.GONE
    }
}
