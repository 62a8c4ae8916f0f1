/*
 * A Timber tree whose log body is empty, so messages sent through it are dropped.
 */
package com.zalmevex.agile.learning.util

import timber.log.Timber

class TimberReleaseTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
