/*
 * Declares two calls that take no arguments, each returning an RxJava Observable of
 * AppDetailDisplay for callers to subscribe to.
 */
package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay

import io.reactivex.Observable

interface AppRepository {
    fun getAppDetails(): Observable<AppDetailDisplay>
    fun getPromoterConfigDetails(): Observable<AppDetailDisplay>
}
