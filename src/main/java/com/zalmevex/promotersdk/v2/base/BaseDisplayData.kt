/*
 * Receives a response body through update; BaseMapFunction fills subclasses this way.
 */
package com.zalmevex.promotersdk.v2.base

abstract class BaseDisplayData<T> {

    abstract fun update(data : T)
}
