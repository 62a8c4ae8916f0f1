/*
 * Subtype of Cache that adds no members, only the compose operation.
 */
package com.zalmevex.agile.learning.data.persistence

interface DiskCache : Cache
