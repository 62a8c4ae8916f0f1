/*
 * Holds a fragment, its tag and a back-icon flag that defaults to false.
 */
package com.zalmevex.agile.learning.models

import androidx.fragment.app.Fragment

class FragAndTag (private val shouldVisibleBackIcon: Boolean, val fragment: Fragment, val tag: String){

    constructor(fragment: Fragment, tag:String): this(false, fragment, tag)

    fun shouldVisibleBackIcon() = shouldVisibleBackIcon
}
