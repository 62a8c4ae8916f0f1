/*
 * Describes one file attached to a process step, with the login number, organization, process and
 * key it belongs to, optional task, location and timestamp fields, and a nested FileMetaValue with
 * the file's own details. It is Serializable so it can be passed as one object. Equality and
 * hashing look only at key, so sets and maps hold at most one entry per key.
 */
package com.zalmevex.promotersdk.sdk.model

import java.io.Serializable

data class FileMeta(var action: String,
                            var fileId: String,
                            var taskId: String? = null,
                            val loginMsisdn: String,
                            val org: String,
                            val process: String,
                            val key: String,
                            var value: FileMetaValue?,
                            var url: String? = null,
                            var type: String? = null,
                            var fileName: String? = null,
                            var latitude: String? = null,
                            var longitude: String? = null,
                            var createDateTime: String? = null): Serializable {

    // Two FileMeta entries are considered equal when they share the same key
    override fun equals(other: Any?): Boolean {
        if (other is FileMeta)
        {
            return other.key == key
        }
        // Reached only when other is not a FileMeta; Any.equals compares identity, so this returns
        // false.
        return super.equals(other)

    }

    /**
     * Uses key alone, matching equals, so changing the var fields never moves an entry already
     * stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        return key.hashCode()
    }


}
