package com.zalmevex.agile.learning.view.coures

const val ARG_FILTER_SORT_TYPE = "ARG_FILTER_SORT_TYPE"
/**
 * These must match ModuleData.progressStatus exactly, because the adapter compares them with ==.
 */
const val PROGRESS_EXPIRED = "EXPIRED"
const val PROGRESS_NOT_STARTED = "NOT_STARTED"
const val PROGRESS_IN_PROGRESS = "IN_PROGRESS"
const val PROGRESS_COMPLETED = "COMPLETED"
const val FILTER_TITLE = "Filter"
const val SORT_TITLE = "Sort"
