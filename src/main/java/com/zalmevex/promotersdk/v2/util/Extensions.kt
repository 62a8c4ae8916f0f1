package com.zalmevex.promotersdk.v2.util

/**
 * Runs block only when the receiver is not null.
 */
inline fun <T : Any> T?.notNull(block: (T) -> Unit) {
    if (this != null) block(this)
}
