/*
 * Defines the bundle keys and action values that PlayerFragment and its host exchange, plus the
 * single callback the host implements. The ARG_ACTION entry of each bundle holds one of the action
 * strings.
 */
package com.zalmevex.agile.learning.exoplayer

import android.os.Bundle

const val ARG_ACTION = "action"
const val ARG_DATA = "data"
const val ARG_SCREEN_TITLE = "ARG_SCREEN_TITLE"
const val ARG_SEEK = "seek"
const val ARG_URL = "url"
const val AUTHORIZATION = "Authorization"
const val IS_FORWARD_SEEK_DISABLED = "is_forward_seek_disabled"
const val MEDIA_COMPLETED = "media_completed"
const val MEDIA_LOADED = "MEDIA_LOADED"
const val NAVIGATE_TO_PLAYER = "navigate_to_player"
const val NOT_MANDATE_WITH_TIME_PLAYER = "not_mandate_with_time"
const val SETUP_TOOLBAR = "setup_toolbar"
const val SHOW_TOOLBAR = "show_toolbar"
const val UPDATE_PROGRESS = "update_progress"

interface PlayerInterface {
    fun onPlayerActionPerformed(bundle: Bundle, isAddToBackStack: Boolean = false)
}
