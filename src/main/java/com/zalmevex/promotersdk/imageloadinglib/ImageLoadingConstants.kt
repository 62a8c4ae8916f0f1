/*
 * Holds the Glide request timeout, in milliseconds, used for profile approval image loads.
 */
package com.zalmevex.promotersdk.imageloadinglib

object ImageLoadingConstants {
    const val PROFILE_APPROVAL_TIMEOUT = 5000
}
