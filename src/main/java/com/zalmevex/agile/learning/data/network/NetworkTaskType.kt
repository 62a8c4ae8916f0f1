/*
 * Enum declared with no constants, so it has no values.
 */
package com.zalmevex.agile.learning.data.network

enum class NetworkTaskType
