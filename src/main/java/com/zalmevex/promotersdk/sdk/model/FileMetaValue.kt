/*
 * Holds the details of one file: where it is stored remotely and locally, an optional encoded
 * image, its URLs and a draft flag that defaults to true. It is the value carried inside FileMeta
 * and is Serializable along with it. The hand-written equals and hashCode use every constructor
 * property, unlike FileMeta, which compares by key alone.
 */
package com.zalmevex.promotersdk.sdk.model

import java.io.Serializable

data class FileMetaValue(val bucketName: String? = null,
                                 val fileId: String,
                                 val purpose: String? = null,
                                 val fileName: String? = null,
                                 val imageEncoded: String? = null,
                                 val filePath: String? = null,
                                 val key: String,
                                 val type: String? = null,
                                 val localPth: String? = null,
                                 val localName: String? = null,
                                 var url: String? = null,
                                 var thumbnailUrl: String? = null,
                                 var saveAsDraft:Boolean?=true): Serializable {
    /**
     * Compares all thirteen properties in declaration order and returns false at the first one
     * that differs; two nulls in the same property count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        // Same reference is equal at once and skips the property checks.
        if (this === other) {
            return true
        }

        if (other !is FileMetaValue) {
            return false
        }

        if (bucketName != other.bucketName) {
            return false
        }
        if (fileId != other.fileId) {
            return false
        }
        if (purpose != other.purpose) {
            return false
        }
        if (fileName != other.fileName) {
            return false
        }
        if (imageEncoded != other.imageEncoded) {
            return false
        }
        if (filePath != other.filePath) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (localPth != other.localPth) {
            return false
        }
        if (localName != other.localName) {
            return false
        }
        if (url != other.url) {
            return false
        }
        if (thumbnailUrl != other.thumbnailUrl) {
            return false
        }
        // A null saveAsDraft differs from both true and false.
        if (saveAsDraft != other.saveAsDraft) {
            return false
        }

        return true
    }

    /**
     * Folds each property into a running total as 31 * result + hash, and a null property adds 0.
     * For example, a null bucketName starts the total at 0, and a fileId of "a" then makes it 31 *
     * 0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = bucketName?.hashCode() ?: 0
        result = 31 * result + fileId.hashCode()
        result = 31 * result + (purpose?.hashCode() ?: 0)
        result = 31 * result + (fileName?.hashCode() ?: 0)
        result = 31 * result + (imageEncoded?.hashCode() ?: 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (localPth?.hashCode() ?: 0)
        result = 31 * result + (localName?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        // Boolean hashes to 1231 for true and 1237 for false. Because url, thumbnailUrl and
        // saveAsDraft are var and feed this hash, changing them changes the hash of an instance
        // already stored as a key.
        result = 31 * result + (saveAsDraft?.hashCode() ?: 0)
        return result
    }
}
