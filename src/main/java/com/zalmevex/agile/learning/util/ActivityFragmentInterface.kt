/*
 * Declares callbacks for Bundle actions, defaulting to back stack without replace, and positions.
 */
package com.zalmevex.agile.learning.util

import android.os.Bundle

interface ActivityFragmentInterface {
    fun onActionPerformed(bundle: Bundle, isAddToBackStack : Boolean = true, isReplace: Boolean = false)
    fun navigate(position: Int)
}
