package com.zalmevex.agile.learning.view.moduelDetail

/**
 * Top-level constant, so any class can share this key string.
 */
const val ARG_POSITION = "position"
