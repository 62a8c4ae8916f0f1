/*
 * Contract for a cache whose one operation, compose, takes another Cache.
 */
package com.zalmevex.agile.learning.data.persistence

interface Cache {

    fun compose(cache: Cache)
}
