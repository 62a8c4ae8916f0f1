package com.zalmevex.agile.learning.view.dialog

/**
 * These keys are file-private. EXTRA_MESSAGE is the same "index" key the dialogs use.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val EXTRA_MESSAGE = "index"
