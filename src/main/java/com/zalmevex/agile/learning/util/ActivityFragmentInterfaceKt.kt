/*
 * Defines Bundle keys and action values, such as ARG_DATA and NAVIGATE_TO_QUIZ, seen from Java as
 * static fields of ActivityFragmentInterfaceKt.
 */
@file:JvmName("ActivityFragmentInterfaceKt")

package com.zalmevex.agile.learning.util

const val ARG_DATA = "data"
const val ARG_ACTION = "action"
const val ARG_IS_MANDATE_WITH_TIMING = "ARG_IS_MANDATE_WITH_TIMING"
const val NAVIGATE_TO_WEB_VIEW = "navigate_to_web_view"
const val NAVIGATE_TO_QUIZ = "navigate_to_quiz"
const val QUIZ_LOADED = "quiz_loaded"
const val MEDIA_LOADED = "media_loaded"
const val NOT_MANDATE_WITH_TIME = "not_mandate_with_time"
