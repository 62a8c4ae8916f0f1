/*
 * Three fixed states whose ordinals follow declaration order: SUCCESS 0, ERROR 1, LOADING 2.
 */
package com.zalmevex.promotersdk.sdk.model

enum class StatusType {
    SUCCESS,
    ERROR,
    LOADING
}
