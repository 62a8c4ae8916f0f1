/*
 * Carries the FileMeta array for a file upload as a Serializable request.
 */
package com.zalmevex.promotersdk.sdk.model

import java.io.Serializable

data class FileUploadServiceRequest(
    val files: Array<FileMeta>
) : Serializable
