/*
 * Middle level holding one FileMedia under self, between _links and href.
 */
package com.zalmevex.agile.learning.models.profile

data class MediaPath(
    val self: FileMedia
)
