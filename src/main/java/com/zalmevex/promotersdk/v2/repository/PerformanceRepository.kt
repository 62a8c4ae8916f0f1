/*
 * Declares one call that turns PerformanceUseCase's Param into an RxJava Observable of
 * PerformanceDetailDisplay.
 */
package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.v2.displaymodel.PerformanceDetailDisplay
import com.zalmevex.promotersdk.v2.usecase.PerformanceUseCase

import io.reactivex.Observable

interface PerformanceRepository {

    fun getPerformanceList(params: PerformanceUseCase.Param): Observable<PerformanceDetailDisplay>
}
