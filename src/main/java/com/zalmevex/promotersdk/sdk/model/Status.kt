/*
 * Holds a required status code and an optional message, named for Gson and Java-serializable.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Status(
        @SerializedName("code")
        val code: String,
        @SerializedName("message")
        val message: String?
): Serializable
