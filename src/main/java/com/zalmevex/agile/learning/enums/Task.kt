package com.zalmevex.agile.learning.enums

/**
 * Task kinds, each carrying its name as a string; FETCH_DATA is the only one.
 */
enum class Task(val task: String) {
    FETCH_DATA("FETCH_DATA")
}
