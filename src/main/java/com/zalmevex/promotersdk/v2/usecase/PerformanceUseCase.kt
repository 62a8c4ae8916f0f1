/*
 * Asks for performance dashboard details by passing the wrapped request to the performance
 * repository's getPerformanceList. It returns that Observable without validating or transforming
 * anything.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.UPPerformance.PerformanceDashRequestVO
import com.zalmevex.promotersdk.v2.displaymodel.PerformanceDetailDisplay
import com.zalmevex.promotersdk.v2.repository.PerformanceRepository

import io.reactivex.Observable

class PerformanceUseCase(private val repository: PerformanceRepository) :
    UseCase<PerformanceDetailDisplay, PerformanceUseCase.Param>() {

    override fun run(params: Param): Observable<PerformanceDetailDisplay> {
        return repository.getPerformanceList(params)
    }

    data class Param(val performanceDashRequestVO: PerformanceDashRequestVO)
}
