/*
 * Holds one shared, nullable attendance image URL, exposed statically to Java callers.
 */
package com.zalmevex.promotersdk.sdk

object AttendanceImageData {
    @JvmStatic
    var imageUrl: String? = null
}
