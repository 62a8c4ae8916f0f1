/*
 * Hands the user parameter to the home repository's getPriorityDetails and returns its Observable
 * unchanged.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.DGEngagmentProductivityDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository

import io.reactivex.Observable

class PriorityDetailsUseCase(private val repository: HomeRepository) :
    UseCase<DGEngagmentProductivityDisplay, PriorityDetailsUseCase.Param>() {

    override fun run(params: Param): Observable<DGEngagmentProductivityDisplay> {
        return repository.getPriorityDetails(params)
    }

    /**
     * userId is a var, so it can be changed after construction.
     */
    data class Param(var userId: String)
}
