/*
 * Mutable data record of a file's name and summary text.
 */
package com.zalmevex.agile.learning.models.profile

data class FileData(var name: String, var summary: String)
