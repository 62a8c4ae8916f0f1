/*
 * Plain value holding a display name, an icon int and progress text.
 */
package com.zalmevex.agile.learning.models.common

data class Item(
        val name:String,
        val icon:Int,
        val progress:String
)
