/*
 * Holds one stored-file record parsed by Gson. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor, and keys absent from the JSON keep their defaults:
 * null for most fields, false for localStoredRequired.
 */
package com.zalmevex.promotersdk.sdk.model

import com.google.gson.annotations.SerializedName

data class NewResult(
    @SerializedName("fileID")
    var fileID: String?=null,
    @SerializedName("taskId")
    var taskId: String?=null,
    @SerializedName("bucketName")
    var bucketName: String?=null,
    @SerializedName("fileName")
    var fileName: String?=null,
    @SerializedName("fileLocation")
    var fileLocation: String?=null,
    @SerializedName("fileSize")
    var fileSize: Long?=null,
    @SerializedName("localStoredRequired")
    var localStoredRequired: Boolean?=false,
    @SerializedName("createdDateTime")
    var createdDateTime: String?=null
) {
    /**
     * Prints all eight properties in declaration order, showing absent ones as null.
     */
    override fun toString(): String {
        return "NewResult(fileID=$fileID, taskId=$taskId, bucketName=$bucketName, fileName=$fileName, fileLocation=$fileLocation, fileSize=$fileSize, localStoredRequired=$localStoredRequired, createdDateTime=$createdDateTime)"
    }
}
